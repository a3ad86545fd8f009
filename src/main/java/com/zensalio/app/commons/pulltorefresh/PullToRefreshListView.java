/*
 * Uses a plain ListView as the refreshable child and registers itself as the list's scroll
 * listener. A pull is allowed when the list is empty or its first row sits fully at the top. The
 * last-item listener fires once each time the final row comes into view.
 */
package com.zensalio.app.commons.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新列表：列表在顶部时下拉刷新，滚动到最后一行时通知监听
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	private OnLastItemVisibleListener mOnLastItemVisibleListener;
	/** 最后一行是否可见 **/
	private boolean mLastItemVisible;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getRefreshableView().setOnScrollListener(this);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		// An empty list can always be pulled.
		if (listView.getCount() == 0) {
			return true;
		}
		View first = listView.getChildAt(0);
		// Ready only when position 0 is the first visible row and its top has not scrolled above
		// the top padding.
		return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= listView.getPaddingTop());
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		mOnLastItemVisibleListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 最后一行变为可见时通知一次
		boolean lastVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		// With first 10, 5 visible and 15 in total, the sum reaches the total, so the last row
		// counts as visible. mLastItemVisible resets once the row scrolls away, which allows a new
		// call later.
		if (lastVisible && !mLastItemVisible && mOnLastItemVisibleListener != null) {
			mOnLastItemVisibleListener.onLastItemVisible();
		}
		mLastItemVisible = lastVisible;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
