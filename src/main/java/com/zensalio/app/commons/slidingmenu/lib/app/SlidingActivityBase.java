package com.zensalio.app.commons.slidingmenu.lib.app;

import android.view.View;
import android.view.ViewGroup;

import com.zensalio.app.commons.slidingmenu.lib.SlidingMenu;

/**
 * 带侧滑菜单的Activity需要实现的接口
 */
public interface SlidingActivityBase {
	/**
	 * 带侧滑菜单的Activity需要设置此方法
	 * @param view
	 * @param layoutParams
	 */
    public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

    /**
     * 带侧滑菜单的Activity需要设置此方法
     * @param view
     */
    public void setBehindContentView(View view);

    /**
     * 带侧滑菜单的Activity需要设置此方法
     * @param layoutResID
     */
    public void setBehindContentView(int layoutResID);

    /**
     * 带侧滑菜单的Activity需要设置此方法
     * @return
     */
    public SlidingMenu getSlidingMenu();

    /**
     * 带侧滑菜单的Activity需要设置此方法
     * @param b
     */
    public void setSlidingActionBarEnabled(boolean b);

    /**
     * 带侧滑菜单的Activity需要设置此方法
     */
    public void showContent();

    /**
     * 带侧滑菜单的Activity需要设置此方法
     */
    public void showMenu();

    /**
     * 带侧滑菜单的Activity需要设置此方法
     */
    public void showSecondaryMenu();

    /**
     * 带侧滑菜单的Activity需要设置此方法
     */
    public void toggle();

}
