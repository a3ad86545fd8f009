/*
 * Null and zero-length checks; a string made only of spaces counts as not empty.
 */
package com.zensalio.app.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 是否为空：null或""
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 是否不为空
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
