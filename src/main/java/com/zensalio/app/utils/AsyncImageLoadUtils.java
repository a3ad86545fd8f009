/*
 * Loads an image URL into an ImageView without blocking the main thread, reusing a file in the app
 * cache's "imgcache" folder named after the URL's MD5 hex and downloading it only when that file
 * is absent. Reading and decoding run on a new thread, and only setImageBitmap is posted to the
 * main looper. deleteCacheDirByDay prunes cached files last modified more than a day ago.
 */
package com.zensalio.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

/**
 * 异步加载网络图片，缓存在本地
 */
public class AsyncImageLoadUtils {

	/** 缓存保留时长：一天 */
	private static final long CACHE_TIME = 24L * 60 * 60 * 1000;

	/** 缓存目录 */
	private File mCacheDir;

	/** 主线程Handler，用于设置图片 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public AsyncImageLoadUtils(Context context) {
		this.mCacheDir = new File(context.getCacheDir(), "imgcache");
	}

	/**
	 * 后台读取缓存或下载图片，在主线程设置到imageView
	 */
	public void asyncImageLoad(final String imageUrl, final ImageView imageView) {
		new Thread() {
			@Override
			public void run() {
				// The same URL always maps to the same file name, so a later load skips the
				// download.
				String name = MD5.getMD5(imageUrl);
				File file = new File(mCacheDir, name);
				if (!file.exists()) {
					file = AsyncFileDownLoadUtils.fetch(imageUrl, mCacheDir, name, null);
				}
				// If the fetch returns null or the file cannot be decoded, nothing is posted and
				// the ImageView keeps its current content.
				final Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
				if (bitmap != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 删除一天以前的缓存图片
	 */
	public void deleteCacheDirByDay() {
		// listFiles gives null when the folder does not exist yet.
		File[] files = mCacheDir.listFiles();
		if (files == null) {
			return;
		}
		long now = System.currentTimeMillis();
		for (File f : files) {
			if (now - f.lastModified() > CACHE_TIME) {
				f.delete();
			}
		}
	}
}
