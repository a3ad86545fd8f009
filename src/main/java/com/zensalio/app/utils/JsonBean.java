/*
 * Holds the success flag and message of a server reply; they are false and null until the setters
 * are called.
 */
package com.zensalio.app.utils;

/**
 * 服务端返回的状态：是否成功和提示信息
 */
public class JsonBean {

	/** 是否成功 **/
	private boolean mSuccess;
	/** 提示信息 **/
	private String mMessage;

	public boolean isSuccess() {
		return mSuccess;
	}

	public void setSuccess(boolean success) {
		mSuccess = success;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}
}
