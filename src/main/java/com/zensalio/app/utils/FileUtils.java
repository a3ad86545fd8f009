/*
 * Splits a path on its last '/' or '.' to get the file name or extension; null or empty input
 * gives "".
 */
package com.zensalio.app.utils;

/**
 * 文件名工具类
 */
public class FileUtils {

	/**
	 * 文件扩展名（不含点），没有扩展名时返回空串
	 */
	public static String getFileFormat(String filePath) {
		if (StringUtils.isEmpty(filePath)) {
			return "";
		}
		int dot = filePath.lastIndexOf('.');
		// A dot before the last slash belongs to a folder, so "a.b/c" has no extension and gives
		// "".
		if (dot < 0 || dot < filePath.lastIndexOf('/')) {
			return "";
		}
		return filePath.substring(dot + 1);
	}

	/**
	 * 路径中的文件名
	 */
	public static String getFileName(String filePath) {
		if (StringUtils.isEmpty(filePath)) {
			return "";
		}
		return filePath.substring(filePath.lastIndexOf('/') + 1);
	}
}
