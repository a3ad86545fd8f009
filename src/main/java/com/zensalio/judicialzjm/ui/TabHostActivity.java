/*
 * Base for screens with a FragmentTabHost. The onCreate overload sets the layout, binds the host
 * to the support FragmentManager and realtabcontent, and adds one tab per Fragment class from
 * getTabFragment. Each tab uses the string from getTabwidgetTag as its tag and getTabItemView(i)
 * as its indicator. The tag string also becomes the window title when the user switches tabs.
 */
package com.zensalio.judicialzjm.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;

import com.zensalio.judicialzjm.R;

/**
 * 底部选项卡界面的基类：布局中的 FragmentTabHost 每个 Fragment 一个选项卡，标题随选项卡变化.
 */
public abstract class TabHostActivity extends BaseFragmentActivity {

    protected FragmentTabHost mTabHost;

    /**
     * 子类在 onCreate 中调用：设置布局并填充选项卡.
     * @param layout 含 @android:id/tabhost 与 realtabcontent 的布局
     */
    protected void onCreate(Bundle savedInstanceState, int layout) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab, which needs the FragmentManager and content container set
        // here.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        Class<?>[] fragments = getTabFragment();
        int[] tags = getTabwidgetTag();
        // The loop runs over fragments.length, so tags needs at least that many entries.
        for (int i = 0; i < fragments.length; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tags[i])).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragments[i], null);
        }
        // 选项卡的标签就是其标题
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                setTitle(tabId);
            }
        });
    }

    // 第index个选项卡的视图
    protected abstract View getTabItemView(int index);

    // 每个选项卡的Fragment类
    protected abstract Class<?>[] getTabFragment();

    // 每个选项卡标签（标题）的字符串Id
    protected abstract int[] getTabwidgetTag();
}
