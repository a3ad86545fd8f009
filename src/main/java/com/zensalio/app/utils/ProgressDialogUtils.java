package com.zensalio.app.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度对话框
 */
public class ProgressDialogUtils {

	/**
	 * 显示进度对话框
	 * @param context 上下文
	 * @param title 标题
	 * @param message 提示信息
	 * @return 显示中的对话框
	 */
	public static ProgressDialog showProgressDialog(Context context, String title, String message) {
		return ProgressDialog.show(context, title, message);
	}
}
