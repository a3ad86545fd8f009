package com.zensalio.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtil {

	/**
	 * <p>Toast 弹出框</p>
	 * 
	 * @param context 上下文
	 * @param content 显示内容
	 */
	public static void makeText(Context context, String content) {
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Here content is a string resource id. Both overloads show a short toast.
	 */
	public static void makeText(Context context, int content) {
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}
}
