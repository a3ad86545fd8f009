/*
 * Base activity for the app's screens. On creation it paints the window background, hides the soft
 * keyboard and puts a centered custom title view into the action bar; that view's TextView then
 * receives every setTitle call. Subclasses choose the home or custom display mode through
 * isShowBackAtTitle, and the home item or finish closes the screen with a slide-right animation.
 * The parsePageResult helpers turn a JSON response into a list for an adapter, replacing or
 * appending by page, and show an error dialog when the response or the parsed list is null.
 */
package com.zensalio.judicialzjm.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zensalio.app.adapter.AdapterBase;
import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.utils.ActivityUtils;
import com.zensalio.app.utils.JSONUtils;
import com.zensalio.app.utils.PageUtils;
import com.zensalio.judicialzjm.R;

import java.util.List;

public class BaseFragmentActivity extends FragmentActivity{
    private TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.app_background));
        ActivityUtils.hideInputMethod(this);
        createActionBar();
    }
    private void createActionBar() {
        try {
            ActionBar actionBar = getActionBar();
            View actionbar_title = LayoutInflater.from(this).inflate(R.layout.actionbar_title, null);
            // tvTitle is assigned before any action bar call, so it is set even if a later step
            // throws inside the try.
            tvTitle = (TextView) actionbar_title.findViewById(R.id.title);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_title));
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setIcon(R.drawable.arrow_left);
            // setDisplayOptions(int) replaces the whole option mask set by the calls above,
            // leaving only SHOW_HOME or only SHOW_CUSTOM; the next line turns custom view display
            // back on so the title view is shown in both cases.
            actionBar.setDisplayOptions(isShowBackAtTitle() ? ActionBar.DISPLAY_SHOW_HOME : ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionbar_title, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isShowBackAtTitle() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The home item finishes the activity and still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void setTitle(CharSequence title) {
        // Relies on createActionBar having assigned tvTitle during onCreate, so titles can only be
        // set after super.onCreate has run.
        tvTitle.setText(title);
        super.setTitle(title);
    }
    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
        super.setTitle(titleId);
    }

    /**
     *  返回list列表的处理方法，list列表可为空相应提示处理
     * @param result 服务端返回数据
     * @param activity 当前的activity
     * @param clazz 将json解析的类型
     * @param adapter 将数据填充到适配器中
     * @param pageUtils 分页信息，第一页时刷新数据，否则追加
     * @param <T>
     */
    public <T> void parsePageResult(String result, Activity activity, Class<T> clazz, AdapterBase adapter, PageUtils pageUtils) {
        if (result != null) {
            List<T> list = JSONUtils.parseArray(result, clazz,pageUtils);
            if (list != null) {
                // Page 1 replaces the adapter contents; any other page number appends, e.g.
                // loading page 3 adds its rows after those of pages 1 and 2.
                if(pageUtils.getToPage()==1){
                    adapter.refreshData(list);
                }
                else{
                    adapter.appendToList(list);
                }
            } else {
                // A null parsed list shows the service-return error, while a null result shows the
                // service error below.
                DialogUtils.showDialog(activity, R.string.app_serviceReturnError);
            }
        } else {
            DialogUtils.showDialog(activity, R.string.app_serviceError);
        }
    }

    /**
     * 无分页返回list列表的处理方法，list列表可为空相应提示处理
     */
    public <T> void parsePageResult(String result, Activity activity, Class<T> clazz, AdapterBase adapter) {
        if (result != null) {
            List<T> list = JSONUtils.parseArray(result, clazz);
            if (list != null) {
                adapter.refreshData(list);
            } else {
                DialogUtils.showDialog(activity, R.string.app_serviceReturnError);
            }
        } else {
            DialogUtils.showDialog(activity, R.string.app_serviceError);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must be called right after finish to replace the exit
        // animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
