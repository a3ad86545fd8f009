package com.zensalio.app.commons.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zensalio.judicialzjm.R;

/**
 * 框架的提示对话框
 */
public class DialogUtils {

	/**
	 * 显示提示信息，只有确定按钮
	 * @param context 上下文
	 * @param msg 提示信息在字符串资源中的标识
	 */
	public static void showDialog(Context context, int msg) {
		showDialog(context, context.getString(msg));
	}

	/**
	 * 显示提示信息，只有确定按钮
	 * @param context 上下文
	 * @param msg 提示信息
	 */
	public static void showDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.txbase_dialog_ok, null).show();
	}

	/**
	 * 显示确认对话框：确定执行监听事件，取消关闭
	 * @param context 上下文(Activity)
	 * @param msg 提示信息在字符串资源中的标识
	 * @param positiveButtonListener 确定按钮的监听事件
	 */
	public static void showDialog(Context context, int msg, DialogInterface.OnClickListener positiveButtonListener) {
		com.zensalio.judicialzjm.common.DialogUtils.showDialog((Activity) context, true, msg, positiveButtonListener);
	}

	/**
	 * 显示提示信息，确定后关闭当前界面
	 * @param activity 当前界面
	 * @param msg 提示信息在字符串资源中的标识
	 */
	public static void showDialogViewFinish(final Activity activity, int msg) {
		new AlertDialog.Builder(activity).setMessage(msg)
				.setPositiveButton(R.string.txbase_dialog_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}
}
