/*
 * Tests decoded text for replacement-type characters. isChineseCharacter scans every char, and
 * isSpecialCharacter looks for one fixed three-character sequence.
 */
package com.zensalio.app.commons.zxing.controller;

/**
 * 中文工具类
 */
class IsChineseOrNot {
	
	/**
	 * 
	 * 判断字符串中是否不含 U+FFFD、U+FFFF 字符
	 */
	public static final boolean isChineseCharacter(String chineseStr) {
		char[] charArray = chineseStr.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			// Passes each char except 0xFFFD and 0xFFFF. An empty string returns true, and a null
			// string throws on toCharArray.
			if ((charArray[i] >= 0 && charArray[i] < 0xFFFD)
					|| (charArray[i] > 0xFFFD && charArray[i] < 0xFFFF)) {
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * 判断是否存在特殊字符
	 */
	public static final boolean isSpecialCharacter(String text) {
		return text.contains("\u00ef\u00bf\u00bd");
	}

}
