/*
 * Exercises AsyncNoticeList against the stub server through a real PullToRefreshListView. A pull
 * gesture fires the refresh listener, which builds and runs a new task; the task fills the adapter
 * and updates the shared PageUtils. The adapter renders each JSONObject's title into a single
 * TextView. Because each task runs in the background, settle waits for it and then drains the main
 * looper. Only then do its results reach the adapter, the list and any dialog.
 */
package com.zensalio.judicialzjm.asynctask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zensalio.app.adapter.AdapterBase;
import com.zensalio.app.commons.pulltorefresh.PullToRefreshBase;
import com.zensalio.app.commons.pulltorefresh.PullToRefreshListView;
import com.zensalio.app.commons.pulltorefresh.Touch;
import com.zensalio.app.utils.PageUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsyncNoticeListTest {

	private static final String URL = "/gov/notice/list.action";

	private Activity activity;
	private PullToRefreshListView pull;
	private final PageUtils pageUtils = new PageUtils();
	/**
	 * The holder is a one-element array: initConvertView creates the row view and stores it in
	 * slot 0 so that handlerData can set the title on it.
	 */
	private final AdapterBase<JSONObject, TextView[]> adapter = new AdapterBase<JSONObject, TextView[]>() {
		@Override
		protected TextView[] getItemViewHolder() {
			return new TextView[1];
		}

		@Override
		protected View initConvertView(View convertView, TextView[] holder) {
			holder[0] = new TextView(activity);
			return holder[0];
		}

		@Override
		protected void handlerData(List<JSONObject> list, int position, TextView[] holder) {
			holder[0].setText(list.get(position).getString("title"));
		}

		@Override
		protected void onReachBottom() {
		}
	};
	/**
	 * Mutable so a test can point the next task at another endpoint; load reads it each time it
	 * builds a task.
	 */
	private String url = URL;
	private AsyncNoticeList task;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		pull = new PullToRefreshListView(activity, null);
		pull.getRefreshableView().setAdapter(adapter);
		pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				load();
			}
		});
	}

	@Test
	public void pullLoadsPageOneThenPageTwoAppends() throws Exception {
		TestHost.useServer();
		Touch.drag(pull, 20, 40, 300);
		// Right after the drag the first child is expected to be 60 high; once the task has
		// settled it is back to 0.
		assertEquals(60, pull.getChildAt(0).getLayoutParams().height);
		settle();
		// Page one holds 10 of 25 items, and its first title is item 1.
		assertEquals(10, adapter.getCount());
		assertEquals(25, pageUtils.getTotalItem());
		assertEquals("通知公告1", adapter.getItem(0).getString("title"));
		assertEquals(0, pull.getChildAt(0).getLayoutParams().height);

		// Moving to page two before loading makes the task append: 10 more rows give 20, with item
		// 11 at index 10.
		pageUtils.moveToNextPage();
		load();
		settle();
		assertEquals(20, adapter.getCount());
		assertEquals("通知公告11", adapter.getItem(10).getString("title"));
	}

	@Test
	public void badReplyAndNoServerShowTheirDialogs() throws Exception {
		TestHost.useServer();
		// This path returns a reply the list task does not accept, which brings up the
		// service-return-error dialog.
		url = "/gov/userlogin.action";
		load();
		settle();
		assertEquals(activity.getString(R.string.app_serviceReturnError), dialogMessage());

		TestHost.useNoServer();
		url = URL;
		load();
		settle();
		assertEquals(activity.getString(R.string.app_serviceError), dialogMessage());
		// Neither failure adds rows, so the adapter stays empty.
		assertEquals(0, adapter.getCount());
	}

	private void load() {
		task = new AsyncNoticeList(activity, null, pageUtils, adapter, url, null, JSONObject.class, pull);
		task.execute();
	}

	private void settle() throws Exception {
		// get blocks for up to 10 seconds on the background work, and idling the main looper then
		// runs the result handling posted back to it.
		task.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
