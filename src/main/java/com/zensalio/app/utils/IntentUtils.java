/*
 * Starts an activity of the given class with an explicit Intent built from the calling activity.
 */
package com.zensalio.app.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 界面跳转工具类
 */
public class IntentUtils {

	/**
	 * 打开另一个界面
	 */
	public static void startActivity(Activity activity, Class<?> clazz) {
		activity.startActivity(new Intent(activity, clazz));
	}
}
