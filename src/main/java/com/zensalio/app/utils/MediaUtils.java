/*
 * Returns "photo" when the extension matches one of six image extensions, ignoring case, and
 * "file" for anything else, including null.
 */
package com.zensalio.app.utils;

/**
 * 媒体类型工具类
 */
public class MediaUtils {

	/** 图片格式 */
	private static final String[] PHOTO_FORMATS = { "jpg", "jpeg", "png", "gif", "bmp", "webp" };

	/**
	 * 按扩展名取内容类型：图片为 "photo"，其他为 "file"
	 */
	public static String getContentType(String format) {
		if (format != null) {
			for (String f : PHOTO_FORMATS) {
				if (f.equalsIgnoreCase(format)) {
					return "photo";
				}
			}
		}
		return "file";
	}
}
