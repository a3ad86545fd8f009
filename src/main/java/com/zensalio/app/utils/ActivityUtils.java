/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the focused view,
 * or of the decor view when nothing has focus; both belong to the same window.
 */
package com.zensalio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Activity工具类
 */
public class ActivityUtils {

	/**
	 * 隐藏软键盘；没有焦点控件时按窗口的根视图隐藏
	 */
	public static void hideInputMethod(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
