/*
 * Feeds hand-built JSON replies to BaseFragmentActivity.parsePageResult with a
 * MultiSelectUserAdapter and checks what ends up in the adapter. users builds a success reply, and
 * names joins the adapter's user names so list contents compare as one string. With a PageUtils,
 * page one replaces the rows and later pages append. The overload without one always replaces. A
 * refused, malformed or missing reply shows a dialog and leaves the rows untouched.
 */
package com.zensalio.judicialzjm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zensalio.app.utils.PageUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.adapter.MultiSelectUserAdapter;
import com.zensalio.judicialzjm.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** parsePageResult：第一页替换列表，其后追加；返回异常或无返回时提示. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {
	private final BaseFragmentActivity activity = Robolectric.setupActivity(BaseFragmentActivity.class);
	private final MultiSelectUserAdapter adapter = new MultiSelectUserAdapter(activity, null);

	private static String users(int total, String... names) {
		// For total 12 and names 甲, 乙 this gives
		// {"state":"1","total":12,"data":[{"userCName":"甲"},{"userCName":"乙"}]}.
		StringBuilder sb = new StringBuilder("{\"state\":\"1\",\"total\":" + total + ",\"data\":[");
		for (int i = 0; i < names.length; i++) {
			sb.append(i == 0 ? "" : ",").append("{\"userCName\":\"").append(names[i]).append("\"}");
		}
		return sb.append("]}").toString();
	}

	private String names() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			sb.append(((UserBean) adapter.getItem(i)).getUserCName());
		}
		return sb.toString();
	}

	@Test
	public void pageOneReplacesLaterPagesAppend() {
		PageUtils page = new PageUtils();
		activity.parsePageResult(users(12, "甲", "乙"), activity, UserBean.class, adapter, page);
		// The reply's total is stored in the page object.
		assertEquals(12, page.getTotalItem());
		page.moveToNextPage();
		activity.parsePageResult(users(12, "丙"), activity, UserBean.class, adapter, page);
		assertEquals("甲乙丙", names());
		// Going back to page 1 makes the next reply replace the three rows with one.
		page.setToPage(1);
		activity.parsePageResult(users(12, "丁"), activity, UserBean.class, adapter, page);
		assertEquals("丁", names());
		// 无分页形式总是替换
		activity.parsePageResult(users(0, "戊", "己"), activity, UserBean.class, adapter);
		assertEquals("戊己", names());
	}

	@Test
	public void badOrMissingReplyShowsItsDialog() {
		// One row is loaded first so the final count shows that no failing reply cleared it.
		adapter.refreshData(java.util.Arrays.asList(new UserBean()));
		String refused = "{\"state\":\"0\",\"message\":\"拒绝\"}";
		// state 0 shows the service-return error and null shows the service error. The overload
		// without paging treats a malformed reply the same way as a refused one.
		activity.parsePageResult(refused, activity, UserBean.class, adapter, new PageUtils());
		assertEquals(activity.getString(R.string.app_serviceReturnError), dialogMessage());
		activity.parsePageResult(null, activity, UserBean.class, adapter, new PageUtils());
		assertEquals(activity.getString(R.string.app_serviceError), dialogMessage());
		activity.parsePageResult("{", activity, UserBean.class, adapter);
		assertEquals(activity.getString(R.string.app_serviceReturnError), dialogMessage());
		activity.parsePageResult(null, activity, UserBean.class, adapter);
		assertEquals(activity.getString(R.string.app_serviceError), dialogMessage());
		assertEquals(1, adapter.getCount());
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
