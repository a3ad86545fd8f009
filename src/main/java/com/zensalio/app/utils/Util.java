package com.zensalio.app.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 位图工具类
 */
public class Util {

	/**
	 * <p>把位图压缩为 PNG 字节（如微信分享的缩略图）</p>
	 * 
	 * @param bmp 位图
	 * @param needRecycle 转换后是否回收位图
	 * @return PNG 字节
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
