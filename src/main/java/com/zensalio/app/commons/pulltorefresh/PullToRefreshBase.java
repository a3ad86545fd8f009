/*
 * Stacks a text header above a view made by the subclass and turns a downward drag into
 * pull-to-refresh by growing the header's height. onInterceptTouchEvent takes over the touch
 * stream once the finger moves down past the touch slop while isReadyForPull is true. onTouchEvent
 * then sizes the header and, on release, either refreshes or collapses it. mRefreshing blocks all
 * touch handling until the caller calls onRefreshComplete after the refresh work.
 */
package com.zensalio.app.commons.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalio.judicialzjm.R;

/**
 * 下拉刷新控件基类：顶部为提示头，下面为可刷新的视图。
 * 可刷新视图在顶部时向下拉，拉过阈值后松开即刷新，直到调用onRefreshComplete
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 拉动距离与手指移动距离之比 **/
	private static final float FRICTION = 2.0f;

	/** 提示头 **/
	private TextView mHeaderView;
	/** 可刷新的视图 **/
	private T mRefreshableView;
	/** 触发刷新的拉动距离 **/
	private int mThreshold;
	/**
	 * How far the finger must move down, in pixels, before a drag is recognized.
	 */
	private int mTouchSlop;
	/**
	 * Y of the last ACTION_DOWN; it is the origin for both the slop check and the pull distance.
	 */
	private float mDownY;
	private boolean mIsBeingDragged;
	/**
	 * Set from a release past the threshold until onRefreshComplete; while it is set, touches are
	 * neither intercepted nor handled.
	 */
	private boolean mRefreshing;
	private OnRefreshListener<T> mOnRefreshListener;

	/**
	 * 刷新监听
	 */
	public interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * 最后一行可见监听
	 */
	public interface OnLastItemVisibleListener {
		public void onLastItemVisible();
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// This is 60 dp in pixels. For example, with density 2.0 the header must reach 120 px.
		mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setText(R.string.pull_to_refresh_pull);
		// Starts at height 0, so the header stays hidden until a pull.
		addView(mHeaderView, LayoutParams.MATCH_PARENT, 0);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/** 创建可刷新的视图 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新视图是否已在顶部，可以下拉 */
	protected abstract boolean isReadyForPull();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	/** 刷新结束，收起提示头 */
	public void onRefreshComplete() {
		mRefreshing = false;
		mHeaderView.setText(R.string.pull_to_refresh_pull);
		setHeaderHeight(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mRefreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getY() - mDownY > mTouchSlop && isReadyForPull()) {
				mIsBeingDragged = true;
			}
			break;
		default:
			break;
		}
		// Returning true takes the rest of the gesture from the child, so later moves arrive in
		// onTouchEvent.
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mRefreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			// This is reached when no child took the down event. Returning true while the view is
			// at its top keeps later events coming here.
			return isReadyForPull();
		case MotionEvent.ACTION_MOVE:
			// Halves the finger travel and clamps upward moves to 0. For example, a 300 px drag
			// gives a 150 px header, which is past a 120 px threshold.
			int distance = (int) Math.max(0, (event.getY() - mDownY) / FRICTION);
			mHeaderView.setText(distance >= mThreshold ? R.string.pull_to_refresh_release : R.string.pull_to_refresh_pull);
			setHeaderHeight(distance);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			// The decision uses the header height set by the last move, not the current finger
			// position.
			if (mHeaderView.getLayoutParams().height >= mThreshold) {
				mRefreshing = true;
				mHeaderView.setText(R.string.pull_to_refresh_refreshing);
				// Holds the header at exactly the threshold height while refreshing.
				setHeaderHeight(mThreshold);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh(this);
				}
			} else {
				setHeaderHeight(0);
			}
			return true;
		default:
			return false;
		}
	}

	private void setHeaderHeight(int height) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		params.height = height;
		mHeaderView.setLayoutParams(params);
	}
}
