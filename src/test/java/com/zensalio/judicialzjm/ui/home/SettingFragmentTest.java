/*
 * Opens HomeActivity on its setting tab and runs the sync buttons against the stub server,
 * accepting each confirm dialog and waiting for the toast that ends the sync. The success test
 * then reads the synced rows back through the DAOs. With no server, the failure test checks the
 * failure toast and that the area table stays empty.
 */
package com.zensalio.judicialzjm.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.TestHost;
import com.zensalio.judicialzjm.dao.SysAreaDao;
import com.zensalio.judicialzjm.dao.SysDepartMentDao;
import com.zensalio.judicialzjm.dao.SysParamsDao;
import com.zensalio.judicialzjm.dao.SysUserDao;
import com.zensalio.judicialzjm.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 设置页的四种同步：确认后从服务器取数据存入SQLite并提示. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
	private HomeActivity home;

	@Before
	public void openSettingTab() {
		home = Robolectric.setupActivity(HomeActivity.class);
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 点同步按钮，在确认框点确定，等到提示出现，返回提示文字. **/
	private String sync(int button) throws InterruptedException {
		// The toast count is taken before the click so the wait below ends only on a new toast,
		// not one left from an earlier sync.
		int toasts = ShadowToast.shownToastCount();
		home.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits up to 500 rounds of 20 ms, idling each time so the posted result can show its
		// toast. On timeout the last older toast is returned, and the caller's equality check
		// fails.
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void fourSyncsFillTheirTables() throws Exception {
		TestHost.useServer();
		String success = home.getString(R.string.toas_async_success);
		assertEquals(success, sync(R.id.ib_seting_sync_params));
		assertEquals(success, sync(R.id.ib_seting_sync_dept));
		assertEquals(success, sync(R.id.ib_seting_sync_user));
		assertEquals(success, sync(R.id.ib_seting_sync_area));
		// The X24 parameter and its two children come from the params sync.
		assertEquals("整改方式", new SysParamsDao(home).queryForObject("X24").getParName());
		assertEquals(2, new SysParamsDao(home).queryListByPid("X24").size());
		assertEquals(4, new SysDepartMentDao(home).queryDepartMentListByPid("D01").size());
		assertEquals(8, new SysUserDao(home).queryAll().size());
		// The first area under 330000 checks that the area rows were stored with their parent
		// link.
		assertEquals("杭州市", new SysAreaDao(home).queryAreaListByPid("330000").get(0).getAreaName());
	}

	@Test
	public void noServerToastsFailure() throws Exception {
		TestHost.useNoServer();
		assertEquals(home.getString(R.string.toas_async_fail), sync(R.id.ib_seting_sync_area));
		// A failed area sync leaves the area table with no rows.
		assertEquals(0, new SysAreaDao(home).queryAll().size());
	}
}
