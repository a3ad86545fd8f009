/*
 * Reads up to the first 28 bytes of a file, turns them into uppercase hex and returns the first
 * FileType, in declaration order, whose header pattern matches, or OTHER.
 */
package com.zensalio.app.commons.media;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 按文件内容判断文件类型
 */
public class FileTypeJudge {

	/** 读取的文件头长度 */
	private static final int HEADER_SIZE = 28;

	/**
	 * 读取文件头判断类型，不能识别时为 FileType.OTHER
	 * 
	 * @throws IOException
	 *             文件不可读
	 */
	public static FileType getType(String filePath) throws IOException {
		byte[] buf = new byte[HEADER_SIZE];
		int len;
		InputStream in = new FileInputStream(filePath);
		try {
			// A single read may return fewer than 28 bytes, or -1 for an empty file; in that case
			// the loop appends nothing and the result is OTHER.
			len = in.read(buf);
		} finally {
			in.close();
		}
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < len; i++) {
			// Masking with 0xFF keeps negative bytes as two digits, so -1 becomes FF.
			hex.append(String.format("%02X", buf[i] & 0xFF));
		}
		for (FileType type : FileType.values()) {
			if (type.matches(hex.toString())) {
				return type;
			}
		}
		return FileType.OTHER;
	}
}
