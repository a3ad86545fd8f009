/*
 * Puts a menu view and an activity's content view in one FrameLayout, with the menu at index 0 so
 * it lies beneath the content. toggle flips mMenuShowing, shows or hides the menu, and slides the
 * content sideways by the view width minus mBehindOffset. setMode and setBehindOffsetRes re-lay
 * the menu so it fills the side it opens toward, with a margin of mBehindOffset on the other side.
 * setMenu and attachToActivity must both run before toggle, which uses both views.
 */
package com.zensalio.app.commons.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：菜单在内容之后，打开时内容移开、露出菜单，内容保留 behindOffset 宽度.
 * 只支持按钮（toggle）开关，不支持手势滑动.
 */
public class SlidingMenu extends FrameLayout {

	/** 菜单在左侧. **/
	public static final int LEFT = 0;
	/** 菜单在右侧. **/
	public static final int RIGHT = 1;
	/** 整个窗口内容（含标题栏）滑动. **/
	public static final int SLIDING_WINDOW = 0;

	/** 菜单位置 LEFT/RIGHT. **/
	private int mMode = LEFT;
	/** 菜单打开时内容保留的宽度(px). **/
	private int mBehindOffset;
	/** 菜单视图. **/
	private View mMenu;
	/** 内容视图. **/
	private View mContent;
	/** 菜单是否打开. **/
	private boolean mMenuShowing;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	/**
	 * @param mode LEFT 或 RIGHT
	 */
	public void setMode(int mode) {
		mMode = mode;
		layoutMenu();
	}

	/**
	 * @param touchMode 2：手势不能打开菜单；本类不实现手势，任何值都如此
	 */
	public void setTouchModeAbove(int touchMode) {
	}

	/**
	 * @param resId 菜单打开时内容保留宽度的 dimen
	 */
	public void setBehindOffsetRes(int resId) {
		// Converted to whole pixels once; later toggles and layouts use this value.
		mBehindOffset = getResources().getDimensionPixelSize(resId);
		layoutMenu();
	}

	/**
	 * @param layoutResId 菜单布局
	 */
	public void setMenu(int layoutResId) {
		if (mMenu != null) {
			removeView(mMenu);
		}
		// Inflated with this layout as parent only to get layout parameters, then added at index 0
		// so the content stays on top.
		mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		mMenu.setVisibility(mMenuShowing ? VISIBLE : GONE);
		addView(mMenu, 0);
		layoutMenu();
	}

	/**
	 * 把界面内容放到菜单之上，菜单的视图可由 activity.findViewById 找到.
	 * @param slideStyle SLIDING_WINDOW：整个窗口（含标题栏）滑动；否则只有内容区滑动
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) (slideStyle == SLIDING_WINDOW ? activity.getWindow().getDecorView()
				: activity.findViewById(android.R.id.content));
		// Takes the first child of the decor view or content frame, moves it into this layout, and
		// puts this layout at full size in its old slot.
		mContent = parent.getChildAt(0);
		parent.removeView(mContent);
		addView(mContent);
		parent.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	/**
	 * 打开或关闭菜单.
	 * @param animate 是否动画移动内容
	 */
	public void toggle(boolean animate) {
		mMenuShowing = !mMenuShowing;
		mMenu.setVisibility(mMenuShowing ? VISIBLE : GONE);
		float x = 0;
		if (mMenuShowing) {
			// Left mode moves the content right and right mode moves it left. For example, a width
			// of 1080 and an offset of 200 give 880 or -880, leaving 200 px of content showing.
			x = (mMode == RIGHT ? -1 : 1) * (getWidth() - mBehindOffset);
		}
		// A duration of 0 jumps straight to the target; closing targets 0.
		mContent.animate().translationX(x).setDuration(animate ? 250 : 0);
	}

	/**
	 * 菜单贴在其一侧，让出 behindOffset.
	 */
	private void layoutMenu() {
		if (mMenu == null) {
			return;
		}
		// In left mode the menu sits at the left with a right margin equal to the offset, so its
		// visible width matches the strip the content uncovers.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				mMode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
		if (mMode == RIGHT) {
			params.leftMargin = mBehindOffset;
		} else {
			params.rightMargin = mBehindOffset;
		}
		mMenu.setLayoutParams(params);
	}
}
