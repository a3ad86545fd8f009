/*
 * Tests the multi-user picker opened by expandSelectMultiUser, after saving 37 users: u1 to u35 in
 * department d1 and u36 and u37 in d2. Each test opens the picker from the host's last launch and
 * drives its pull-to-refresh list and the chip grid of chosen users through taps, paging, refresh,
 * name search and the finish menu item. The result intent returns the chosen codes and names,
 * including preselected ones passed to the call.
 */
package com.zensalio.app.commons.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;

import com.zensalio.app.commons.pulltorefresh.PullToRefreshListView;
import com.zensalio.app.commons.pulltorefresh.Touch;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.dao.SysUserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectMultiUserActivityTest {

	private Activity host;

	@Before
	public void fillUsers() {
		List<UserBean> users = new ArrayList<UserBean>();
		for (int i = 1; i <= 37; i++) {
			UserBean user = new UserBean();
			user.setUserUuid("u" + i);
			// User 37 is the only one whose name contains the character searched for later.
			user.setUserCName(i == 37 ? "李四" : "用户" + i);
			user.setDepartmentId(i <= 35 ? "d1" : "d2");
			user.setRemark2("" + i);
			users.add(user);
		}
		new SysUserDao(RuntimeEnvironment.getApplication()).saveAll(users);
		host = Pickers.host();
	}

	@Test
	public void picksPagesSearchesAndReturnsTheChips() {
		// Restricted to d1, the first page holds 30 rows in saved order.
		Pickers.from(host).expandSelectMultiUser("d1", "", "", 7);
		SelectMultiUserActivity activity = Pickers.open(host, SelectMultiUserActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		GridLayout chips = (GridLayout) activity.findViewById(R.id.gridview_selectuser);
		assertEquals(30, list.getCount());
		assertEquals("用户1", ((UserBean) list.getItemAtPosition(0)).getUserCName());

		// 点选、取消、点已选标签取消
		row(list, 0).performClick();
		row(list, 1).performClick();
		row(list, 2).performClick();
		row(list, 1).performClick();
		// Rows 0, 1 and 2 are tapped and then row 1 again, leaving users 1 and 3 as two chips;
		// tapping the first chip drops user 1 and unchecks its row.
		assertEquals(2, chips.getChildCount());
		chips.getChildAt(0).performClick();
		assertEquals(1, chips.getChildCount());
		assertEquals(false, ((UserBean) list.getItemAtPosition(0)).isChecked());

		// 滚动到最后一行加载下一页并追加
		list.setSelection(29);
		Pickers.idle();
		// Selecting the last row loads the next page; d1 has 35 users, so 5 rows are appended: 30
		// + 5 = 35.
		assertEquals(35, list.getCount());

		// 下拉刷新回到第一页
		list.setSelection(0);
		Pickers.idle();
		// A drag from y 20 down to 300 triggers refresh, which reloads only the first page of 30
		// and collapses the header to height 0.
		Touch.drag(pull, 20, 40, 300);
		Pickers.idle();
		assertEquals(30, list.getCount());
		assertEquals(0, pull.getChildAt(0).getLayoutParams().height);

		// 按姓名搜索
		((EditText) activity.findViewById(R.id.search_entname)).setText("李");
		// The name search leaves one row.
		activity.findViewById(R.id.btn_search).performClick();
		assertEquals(1, list.getCount());

		shadowOf(activity).clickMenuItem(R.id.menu_finish);
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Only user 3 is still chosen after the chip tap, so the result carries its single code
		// and name.
		assertEquals("u3", result.getStringExtra("bundle_user_code"));
		assertEquals("用户3", result.getStringExtra("bundle_user_name"));
	}

	@Test
	public void allUsersWithNothingPickedReturnsEmptyStrings() {
		// No department and null preselection: the first page lists 30 of all users, and finishing
		// with nothing chosen returns empty strings, not null.
		Pickers.from(host).expandSelectMultiUser("", null, null, 7);
		SelectMultiUserActivity activity = Pickers.open(host, SelectMultiUserActivity.class);
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		assertEquals(30, list.getCount());
		shadowOf(activity).clickMenuItem(R.id.menu_finish);
		assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("bundle_user_code"));
		assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("bundle_user_name"));
	}

	@Test
	public void keepsPreselectedAndPickedUsersAcrossReloadAndSearch() {
		// Preselected codes and names are comma lists in matching order; they appear as two chips
		// tagged with their codes, and u2 at position 1 starts checked.
		Pickers.from(host).expandSelectMultiUser("", "u2,u37", "用户2,李四", 7);
		SelectMultiUserActivity activity = Pickers.open(host, SelectMultiUserActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		GridLayout chips = (GridLayout) activity.findViewById(R.id.gridview_selectuser);
		assertEquals(2, chips.getChildCount());
		assertEquals("u37", chips.getChildAt(1).getTag(R.id.tag_code));
		assertTrue(((UserBean) list.getItemAtPosition(1)).isChecked());

		// 点选用户3后下拉刷新，该行仍为选中
		row(list, 2).performClick();
		// User 3 is picked before the refresh, and its check and chip survive the reload.
		Touch.drag(pull, 20, 40, 300);
		Pickers.idle();
		assertTrue(((UserBean) list.getItemAtPosition(2)).isChecked());
		assertEquals(3, chips.getChildCount());

		// 搜索后点已选标签：去掉标签，列表中同一用户取消选中
		((EditText) activity.findViewById(R.id.search_entname)).setText("李");
		// After the search only user 37 remains, still checked; tapping chip 2 (user 3) and then
		// chip 1 (user 37) removes both and unchecks that row, leaving u2.
		activity.findViewById(R.id.btn_search).performClick();
		assertTrue(((UserBean) list.getItemAtPosition(0)).isChecked());
		chips.getChildAt(2).performClick();
		chips.getChildAt(1).performClick();
		assertEquals(false, ((UserBean) list.getItemAtPosition(0)).isChecked());

		shadowOf(activity).clickMenuItem(R.id.menu_finish);
		assertEquals("u2", shadowOf(activity).getResultIntent().getStringExtra("bundle_user_code"));
		assertEquals("用户2", shadowOf(activity).getResultIntent().getStringExtra("bundle_user_name"));
	}

	private static View row(ListView list, int position) {
		// getChildAt counts only laid-out rows, so the position is offset by the first visible
		// position; the tap goes to the row's rl_list_item view.
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.rl_list_item);
	}
}
