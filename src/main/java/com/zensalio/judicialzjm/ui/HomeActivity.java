/*
 * Home screen built on TabHostActivity with two tabs, index and settings, whose fragment classes,
 * title strings and icon selectors sit in three arrays read by the same index. A right-side
 * sliding menu is attached to the window: the menu key and toggleMenu open or close it, and back
 * closes it when it is open. Otherwise back needs two presses within two seconds to exit, tracked
 * in the static isExit flag. setUnreviewCount and setNoticeCount show numeric badges capped at 99,
 * one on the second tab and one in the sliding menu.
 */
package com.zensalio.judicialzjm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zensalio.app.commons.slidingmenu.lib.SlidingMenu;
import com.zensalio.app.utils.AsyncImageLoadUtils;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.ui.home.IndexFragment;
import com.zensalio.judicialzjm.ui.home.SettingFragment;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends TabHostActivity implements View.OnClickListener {
    private static final String TAG = "HomeActivity";
    /**
     * Static, so the flag is shared across instances; a timer thread resets it to false 2 seconds
     * after the first back press.
     */
    private static Boolean isExit = false;
    /**
     * Index i of this array, tabwidgetTags and tabItemViews describes the same tab, so the three
     * arrays must keep equal length and order.
     */
    protected Class<?>[] tabFragments = { IndexFragment.class, SettingFragment.class };
    private int[] tabwidgetTags = { R.string.home_tab_index, R.string.home_tab_setting };
    private int[] tabItemViews = {
            R.drawable.selector_home_tab_index,
            R.drawable.selector_home_tab_setting

    };

    private AsyncImageLoadUtils asyimg;
    private SlidingMenu slidingMenu;

    private TextView tv_notice_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_home);
        setTitle(tabwidgetTags[0]);

        initSlidingMenu();
        showMenuByPermission();
    }

    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(2);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

        slidingMenu.setMenu(R.layout.activity_home_slidingmenu);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
    }

    private void showMenuByPermission(){
        // Runs after initSlidingMenu in onCreate and caches tv_notice_count for setNoticeCount;
        // the entinfo button and the notice row both send their clicks to onClick.
        Button button = (Button) findViewById(R.id.sildmenu_entinfo);
        button.setOnClickListener(this);
        RelativeLayout rl_notice=(RelativeLayout)findViewById(R.id.sildmenu_rl_notice);
        tv_notice_count=(TextView)findViewById(R.id.tv_notice_count);
        rl_notice.setOnClickListener(this);
    }

    public void setUnreviewCount(String count){
        if (StringUtils.isNotEmpty(count)){
            // Null or empty input leaves the badge unchanged; non-numeric text makes parseInt
            // throw NumberFormatException, which is not caught here.
            int c=Integer.parseInt(count);
            // Child 1 is the second tab, the settings entry in tabFragments.
            TextView tv_tabCount=(TextView)mTabHost.getTabWidget().getChildAt(1).findViewById(R.id.tv_tabCount);
            // Counts from 1 to 99 show as given, larger ones show "99" (e.g. 150 shows 99), and 0
            // or negative counts hide the badge.
            if (c>0&&c<=99){
                tv_tabCount.setVisibility(View.VISIBLE);
                tv_tabCount.setText(count);
            }else if (c>99){
                tv_tabCount.setVisibility(View.VISIBLE);
                tv_tabCount.setText("99");
            }else{
                tv_tabCount.setVisibility(View.GONE);
            }
        }
    }

    public void setNoticeCount(String count){
        if(StringUtils.isNotEmpty(count)) {
            // Same rules as setUnreviewCount, applied to the sliding-menu notice badge: "5" shows
            // 5 and "0" hides it.
            int c=Integer.parseInt(count);
            if (c>0&&c<=99){

                tv_notice_count.setVisibility(View.VISIBLE);
                tv_notice_count.setText(count);
            }else if (c>99){
                tv_notice_count.setVisibility(View.VISIBLE);
                tv_notice_count.setText("99");
            }else{
                tv_notice_count.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected View getTabItemView(int index) {
        View tabView = View.inflate(this, R.layout.tab_item_view_home, null);
        ImageView imgView = (ImageView) tabView.findViewById(R.id.tab_img);
        imgView.setBackgroundResource(tabItemViews[index]);

        TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
        textView.setText(tabwidgetTags[index]);

        return  tabView;
    }

    @Override
    protected boolean isShowBackAtTitle() {
        return false;
    }

    @Override
    protected Class<?>[] getTabFragment() {
        return tabFragments;
    }

    @Override
    protected int[] getTabwidgetTag() {
        return tabwidgetTags;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and menu are handled here without calling super, and the method returns false for
        // them; all other keys go to the superclass.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.toggle(true);
            } else {
                exitByDoubleclick();
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            slidingMenu.toggle(true);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    public void toggleMenu() {
        slidingMenu.toggle(true);
    }

    private void exitByDoubleclick() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this,R.string.app_exitByDoubleclick, Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // Old image cache is cleared before exit only when an image loader has been set.
            if (asyimg != null) {
                asyimg.deleteCacheDirByDay();
            }
            finish();
            // System.exit(0) ends the whole process after finish, not just this activity.
            System.exit(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false without calling super turns off the base class's finish on the home item
        // for this screen.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the notice row has a case, and it only logs; clicks on the entinfo button fall
        // through with no action.
        switch (v.getId()){
            case R.id.sildmenu_rl_notice:
                Log.i("test","notice");
                break;
        }
    }
}
