/*
 * Image helpers built on BitmapFactory sampling. loadImgThumbnail first reads only the bounds,
 * then decodes at the largest power-of-two sample that keeps both sides at or above the requested
 * size. createImageThumbnail calls it, scales the result so the longest side fits, and writes a
 * JPEG. The thumbnail size comes from 70dp through DensityUtil, and the other helpers turn a file
 * Uri into a path or ask the media scanner to index a file.
 */
package com.zensalio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zensalio.app.commons.media.UriUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtils {

	/** 缩略图边长(dp) */
	private static final int THUMB_DP = 70;

	/**
	 * 缩略图宽度(像素)
	 */
	public static int getImageWidth(Context context) {
		return DensityUtil.dip2px(context, THUMB_DP);
	}

	/**
	 * 缩略图高度(像素)
	 */
	public static int getImageHeight(Context context) {
		return DensityUtil.dip2px(context, THUMB_DP);
	}

	/**
	 * 非标准Uri(file://)的绝对路径，其他Uri返回null
	 */
	public static String getAbsolutePathFromNoStandardUri(Uri uri) {
		if (uri != null && "file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/**
	 * 标准Uri(content://)的图片绝对路径
	 */
	public static String getAbsoluteImagePath(Activity activity, Uri uri) {
		return UriUtil.getImageAbsolutePath(activity, uri);
	}

	/**
	 * 按目标尺寸采样读取图片，读不出时返回null
	 */
	public static Bitmap loadImgThumbnail(String filePath, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);
		// In bounds-only mode, decodeFile fills only outWidth and outHeight, and a missing or
		// non-image file leaves them non-positive.
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		// Example: a 400x300 file with a 100x100 target reaches sample 2 (200x150), then stops
		// because 300/4 = 75 < 100.
		while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(filePath, opts);
	}

	/**
	 * 通知媒体库扫描新图片
	 */
	public static void scanPhoto(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath)));
		context.sendBroadcast(intent);
	}

	/**
	 * 生成最长边不超过size的JPEG缩略图
	 * 
	 * @param context
	 *            未使用，可为null
	 * @param largeImagePath
	 *            原图路径
	 * @param thumbfilePath
	 *            缩略图路径
	 * @param squareSize
	 *            最长边(像素)
	 * @param quality
	 *            压缩质量
	 */
	public static void createImageThumbnail(Context context, String largeImagePath, String thumbfilePath, int squareSize, int quality)
			throws IOException {
		Bitmap bitmap = loadImgThumbnail(largeImagePath, squareSize, squareSize);
		if (bitmap == null) {
			throw new IOException("无法读取图片：" + largeImagePath);
		}
		int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longSide > squareSize) {
			// Example: a 200x150 decode with squareSize 100 scales to 200*100/200 = 100 by
			// 150*100/200 = 75, so the aspect ratio is kept.
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * squareSize / longSide, bitmap.getHeight() * squareSize / longSide, true);
		}
		File thumb = new File(thumbfilePath);
		// Creates missing parent folders so FileOutputStream can open the file.
		thumb.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(thumb);
		try {
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
				throw new IOException("无法写入缩略图：" + thumbfilePath);
			}
		} finally {
			// The stream is closed even when compress fails and the IOException is thrown.
			out.close();
		}
	}
}
