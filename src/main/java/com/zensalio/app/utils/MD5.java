/*
 * Hashes the string's UTF-8 bytes with MD5 and writes each byte as two lowercase hex digits,
 * giving 32 characters.
 */
package com.zensalio.app.utils;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class MD5 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * 取字符串(UTF-8)的MD5，32位小写十六进制
	 */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0x0f drops the sign extension of negative bytes: a byte of -1
				// becomes 15 for both nibbles, giving "ff".
				sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
