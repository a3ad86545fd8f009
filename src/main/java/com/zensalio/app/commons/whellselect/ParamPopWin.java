/*
 * A bottom pop-up that shows a list of strings on a wheel and reports the chosen one when OK is
 * pressed. The constructor seeds the selection from the default index, and the wheel callback
 * overwrites it as the user scrolls. The OK click hands the last stored index and text to the
 * listener and then closes the pop-up. Touches above the panel also close it, without calling the
 * listener.
 */
package com.zensalio.app.commons.whellselect;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zensalio.judicialzjm.R;

import java.util.List;

/**
 * 对话框选择弹出框
 */
public class ParamPopWin extends PopupWindow implements View.OnClickListener {
	
	@SuppressWarnings("unused")
	private final static String TAG = "ParamPopWin";
	
	/** 选择的索引 */
	private int selectIndex;
	/** 选择的文本 */
	private String selectText;
	/** 滚轮控件 */
	private WheelView wv;
	/** 筛选对话框View */
	private View selectView;
	/** 回调接口 */
	private ParamPopWinListener mListener;

	/**
	 * 创建筛选 popWinSelect
	 * 
	 * @param context
	 *            Activity Context
	 * @param parentView
	 *            Activity 最外层的 ViewGroup
	 * @param params
	 *            选择条件
	 * @param listener
	 *            确定按钮回调监听
	 * @param defaultSeletion
	 *            默认选择条件
	 */
	public ParamPopWin(Activity context, View parentView,
			List<String> params,
			final ParamPopWinListener listener, int defaultSeletion) {
		
		selectView = LayoutInflater.from(context).inflate(R.layout.wheel_select_view, null);
		wv = (WheelView) selectView.findViewById(R.id.wheel_view_wv);
		wv.setItems(params);
		wv.setSeletion(defaultSeletion);
		
		wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			
			@Override
            public void onSelected(int selectedIndex, String item) {
				// 减去滚轮的偏移量得到实际索引
                selectIndex = selectedIndex - wv.getOffset();
                selectText = item;
            }
		});
		
		// Seed both values so that OK still reports the default if the wheel never calls back;
		// defaultSeletion is stored as given, with no offset subtracted.
		selectIndex = defaultSeletion;
		selectText = wv.getSeletedItem();
		
		Button btnOk = (Button) selectView.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
		mListener = listener; //设置回调监听
		setContentView(selectView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable lets the pop-up take focus, so it can get key input such as back.
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// The background is drawn as a translucent black layer behind the panel.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		selectView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Both values are in selectView's coordinates: the panel's top edge and the touch
				// point, so y < height means the touch landed in the dimmed area above the panel.
				int height = selectView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						ParamPopWin.this.dismiss();
					}
				}
				// Every touch is consumed, including those inside the panel that do not dismiss.
				return true;
			}
		});
	}

	/**
	 * 弹出框监听
	 */
	public interface ParamPopWinListener {
		public void onOkClick(int selectIndex, String selectText);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_ok:
			if (null != mListener) {
				mListener.onOkClick(selectIndex, selectText);
			}
			break;
		}

		// Runs on every click after the listener, so the pop-up closes even when no listener is
		// set.
		dismiss();
	}

}
