/*
 * Holds the four values for one file field of an upload form: the file, the form field name, the
 * file name sent and its content type. The constructor sets them once, and afterwards they are
 * only read.
 */
package com.zensalio.app.commons.http.service;

import java.io.File;

/**
 * 上传文件的表单项
 */
public class FormFile {

	/** 上传的文件 */
	private File mFile;
	/** 表单字段名 */
	private String mParameterName;
	/** 文件名 */
	private String mFilename;
	/** 内容类型 */
	private String mContentType;

	public FormFile(File file, String parameterName, String filename, String contentType) {
		this.mFile = file;
		this.mParameterName = parameterName;
		this.mFilename = filename;
		this.mContentType = contentType;
	}

	public File getFile() {
		return mFile;
	}

	public String getParameterName() {
		return mParameterName;
	}

	public String getFilename() {
		return mFilename;
	}

	public String getContentType() {
		return mContentType;
	}
}
