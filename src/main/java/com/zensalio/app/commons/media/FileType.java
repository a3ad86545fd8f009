/*
 * Lists file types by a regex that the hex-encoded start of a file must match; OTHER has no
 * pattern and so never matches.
 */
package com.zensalio.app.commons.media;

/**
 * 文件类型，按文件头(十六进制)识别
 */
public enum FileType {
	JPEG("FFD8FF"),
	PNG("89504E470D0A1A0A"),
	RM("2E524D46"),
	/** RIFF....AVI */
	AVI("52494646.{8}41564920"),
	/** MPEG 节目流或视频流 */
	MPG("000001B[A3]"),
	RAM("2E7261FD"),
	/** 其他内容 */
	OTHER(null);

	/** 文件头的正则 */
	private String mHeader;

	private FileType(String header) {
		this.mHeader = header;
	}

	/**
	 * 文件头是否属于本类型
	 */
	boolean matches(String hexHeader) {
		// Anchors the pattern at offset 0. In AVI, .{8} skips any four bytes, written as eight hex
		// digits.
		return mHeader != null && hexHeader.matches("^" + mHeader + ".*");
	}
}
