/*
 * Shared test helpers: a fake media provider, a writer for real decodable images, and a polling
 * wait that drains the main looper. Tests sync with background threads through await.
 * Media.install must run before the code under test touches the media authority.
 */
package com.zensalio.app.commons.media;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** 图片与媒体测试的公用部分：生成图片，等待后台线程（测试用）. */
public final class MediaFixtures {

	private MediaFixtures() {
	}

	/**
	 * 代替设备的媒体库（authority "media"）：查询答出 rows 的路径（_data），
	 * 扫描文件（相机输出前系统做的）原样答回文件Uri.
	 */
	public static class Media extends ContentProvider {
		/**
		 * rows is static, so a value set by one test carries into later tests in the same JVM; the
		 * empty default makes every query return no rows.
		 */
		public static String[] rows = {};

		public static void install() {
			// Registers the provider under MediaStore.AUTHORITY, so ContentResolver calls to that
			// authority reach this class.
			Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
			for (String row : rows) {
				cursor.addRow(new Object[] { row });
			}
			return cursor;
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** 在file生成一张真实的图片. */
	public static File image(File file, Bitmap.CompressFormat format) throws Exception {
		file.getParentFile().mkdirs();
		// A 400x300 solid-colour bitmap, so decoding the written file gives real bounds.
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(format, 90, out);
		out.close();
		return file;
	}

	/** 反复处理主线程消息，直到条件成立（10秒为限）. */
	public static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws an AssertionError, which ends the loop after ten seconds.
				fail("等待超时");
			}
			// The 20 ms sleep gives background threads time to progress between drains.
			Thread.sleep(20);
		}
	}
}
