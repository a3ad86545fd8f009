/*
 * Builds a full-width bottom popup from the camera_popup_window layout. The take-photo and
 * pick-photo buttons go to the caller's listener, while cancel only dismisses the popup; the
 * caller still has to show it.
 */
package com.zensalio.app.commons.camera;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zensalio.judicialzjm.R;

/**
 * 拍照/相册/取消的底部弹出框
 */
public class CameraPopupWindow extends PopupWindow {

	public CameraPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		View view = context.getLayoutInflater().inflate(R.layout.camera_popup_window, null);
		// 拍照、相册交给调用者处理
		view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_camera_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable so the popup receives key events such as back while it is open.
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// 有背景时点击外部可关闭
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
