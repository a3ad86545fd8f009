/*
 * Shows a vertical list of equal-height text rows in a ScrollView that is exactly 2×offset+1 rows
 * tall. Offset blank rows pad each end, so every real item can sit in the middle row.
 * mSelectedIndex counts rows including the top padding, so real item i is index i+offset. Scroll
 * changes update it and recolor the rows. After a finger lift, a polling Runnable waits for
 * scrolling to stop, snaps to a whole row and reports the selection. setItems must run before
 * setSeletion or getSeletedItem so that mItems holds the padded rows.
 */
package com.zensalio.app.commons.whellselect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向滚动的文本列表，上下各留offset个空行，
 * 中间一行为选中项；滚动停下时对齐到最近一行并通知监听
 */
public class WheelView extends ScrollView {

	/** 检查滚动是否停止的间隔（毫秒） **/
	private static final int CHECK_DELAY = 50;

	/** 选中项上下的空行数 **/
	private int mOffset = 1;
	/** 每行高度 **/
	private int mItemHeight;
	/** 含空行的全部条目 **/
	private List<String> mItems = new ArrayList<String>();
	/** 选中的索引（含偏移量） **/
	private int mSelectedIndex = 1;
	private LinearLayout mContainer;
	private OnWheelViewListener mOnWheelViewListener;
	private int mLastScrollY;

	/**
	 * 滚轮选中监听
	 */
	public interface OnWheelViewListener {
		public void onSelected(int selectedIndex, String item);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		// Each row is 40 dp. With density 3.0 that is 120 px, and with offset 1 the view is 360 px
		// tall.
		mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
		mContainer = new LinearLayout(context);
		mContainer.setOrientation(LinearLayout.VERTICAL);
		addView(mContainer);
	}

	/** 等滚动停下后对齐到最近一行，再通知选中 */
	private final Runnable mScrollChecker = new Runnable() {
		@Override
		public void run() {
			int y = getScrollY();
			// The view has moved since the check 50 ms ago, so it checks again later.
			if (y != mLastScrollY) {
				mLastScrollY = y;
				postDelayed(this, CHECK_DELAY);
				return;
			}
			// Rounds to the nearest row boundary. For example, with 120 px rows, y 170 becomes 120
			// and y 190 becomes 240.
			int target = Math.round((float) y / mItemHeight) * mItemHeight;
			if (target != y) {
				// While the smooth scroll runs, the next check sees y changing and keeps waiting
				// until it settles on the target.
				smoothScrollTo(0, target);
				postDelayed(this, CHECK_DELAY);
				return;
			}
			// The top visible row is y divided by the row height, and the middle row is offset
			// below it. With y 240 and 120 px rows the selection is index 3, which is the item at
			// list position 2.
			mSelectedIndex = y / mItemHeight + mOffset;
			if (mOnWheelViewListener != null) {
				mOnWheelViewListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
			}
		}
	};

	public void setItems(List<String> list) {
		mItems.clear();
		mContainer.removeAllViews();
		for (int i = 0; i < mOffset; i++) {
			mItems.add("");
		}
		// Blank rows on both sides let the first and the last real item scroll into the middle
		// row.
		mItems.addAll(list);
		for (int i = 0; i < mOffset; i++) {
			mItems.add("");
		}
		for (String item : mItems) {
			TextView tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine(true);
			tv.setText(item);
			mContainer.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight);
		}
		refreshItemColor();
	}

	/** 设置选中项（不含偏移量的索引） */
	public void setSeletion(int position) {
		// The highlight changes at once, but the scroll is posted so it runs after the pending
		// layout gives the rows their height.
		mSelectedIndex = position + mOffset;
		refreshItemColor();
		// Scrolling down by position rows puts that item in the middle row, since offset blank
		// rows sit above it.
		final int y = position * mItemHeight;
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, y);
			}
		});
	}

	public String getSeletedItem() {
		return mItems.get(mSelectedIndex);
	}

	public int getOffset() {
		return mOffset;
	}

	public void setOnWheelViewListener(OnWheelViewListener listener) {
		mOnWheelViewListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度固定为显示的行数
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Rounds rather than floors, so during a scroll the highlight moves to a row once that row
		// is more than halfway to the middle.
		mSelectedIndex = Math.round((float) t / mItemHeight) + mOffset;
		refreshItemColor();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Stop checks start only when the finger lifts; a fling keeps moving after ACTION_UP,
			// and the checker polls until it ends.
			mLastScrollY = getScrollY();
			postDelayed(mScrollChecker, CHECK_DELAY);
		}
		return super.onTouchEvent(ev);
	}

	/** 选中行高亮 */
	private void refreshItemColor() {
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			TextView tv = (TextView) mContainer.getChildAt(i);
			// Only the selected index gets the highlight color. The blank padding rows get the
			// grey color but show no text.
			tv.setTextColor(i == mSelectedIndex ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
		}
	}
}
