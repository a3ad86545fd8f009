/*
 * Turns an image Uri into a file path. File Uris give their path directly, content Uris are
 * resolved by reading the DATA column through the content resolver, and a null Uri or any other
 * scheme gives null.
 */
package com.zensalio.app.commons.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri转文件路径
 */
public class UriUtil {

	/**
	 * file:// 取路径；content:// 查询媒体库的 _data 列；取不到时返回null
	 */
	public static String getImageAbsolutePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equals(uri.getScheme())) {
			// The result is null when the provider returns no cursor or no rows. The cursor is
			// closed in finally, even when a value is returned.
			Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		}
		return null;
	}
}
