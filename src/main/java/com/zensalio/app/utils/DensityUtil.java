/*
 * Converts dp to pixels, rounding half up: at density 2.75, 70dp gives 192.5 + 0.5 = 193.
 */
package com.zensalio.app.utils;

import android.content.Context;

/**
 * 尺寸转换工具类
 */
public class DensityUtil {

	/**
	 * dp 转为像素
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
