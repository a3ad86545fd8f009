/*
 * Runs LoginActivity against the local server chosen by TestHost.useServer(), filling the name and
 * password fields and clicking the login button through submit(). awaitMessage() then polls until
 * the background login ends. It returns the text of any shown non-progress dialog, or null once
 * the activity is finishing after a success. The tests cover success storing the user and opening
 * HomeActivity, a late reply to a destroyed screen, and the dialogs for refusal, incomplete user
 * data, empty fields and an unreachable server.
 */
package com.zensalio.judicialzjm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.TestHost;
import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.dao.SysUserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 登录：成功保存用户并进入首页；服务器拒绝、用户信息不全、空输入各自的提示. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private LoginActivity login;

	@Before
	public void open() throws Exception {
		TestHost.useServer();
		login = Robolectric.setupActivity(LoginActivity.class);
	}

	private void submit(String name, String pwd) {
		((EditText) login.findViewById(R.id.et_username)).setText(name);
		((EditText) login.findViewById(R.id.et_userpwd)).setText(pwd);
		login.findViewById(R.id.bt_login).performClick();
	}

	/** 等待登录任务结束：进度框关闭，首页打开或出现提示框. **/
	private String awaitMessage() throws InterruptedException {
		// Allows 500 rounds of about 20 ms each, roughly 10 seconds, before giving up with an
		// AssertionError.
		for (int i = 0; i < 500; i++) {
			// Each round runs whatever the login task has posted back to the main thread before
			// the state is inspected.
			shadowOf(Looper.getMainLooper()).idle();
			Dialog d = ShadowDialog.getLatestDialog();
			// The ProgressDialog is skipped because it stays up while the login is still running.
			// Any other dialog that is showing carries the result message.
			if (d != null && d.isShowing() && !(d instanceof ProgressDialog)) {
				return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
			}
			// Finishing without a message dialog is how the success path shows up, since login
			// closes after starting the home screen.
			if (login.isFinishing()) {
				return null;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("登录未结束");
	}

	@Test
	public void rightUserIsStoredAndHomeOpens() throws Exception {
		submit("admin", "123456");
		assertNull(awaitMessage());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The server's reply fills the static Constant.User fields used by the rest of the app.
		assertEquals("U001", Constant.User.UUID);
		assertEquals("D0101", Constant.User.DEPARTMENT_ID);
		// The user is also written to the local database and can be read back by UUID.
		assertEquals("管理员", new SysUserDao(login).queryUserByUuid("U001").getUserCName());
		// 再次打开登录界面时预填最近的用户名；密码不保存
		assertFalse(login.getSharedPreferences("user_share", 0).contains("userPwd"));
		LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("admin", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
		assertEquals("", ((EditText) again.findViewById(R.id.et_userpwd)).getText().toString());
	}

	@Test
	public void replyAfterScreenIsDestroyedIsDropped() throws Exception {
		// Built through a controller so that this screen can be destroyed while its login request
		// is still pending.
		ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
		login = first.get();
		submit("admin", "123456");
		// The first screen goes away before its reply arrives. If that reply raised a dialog,
		// awaitMessage below would return its text instead of null.
		first.destroy();
		// 登录任务串行执行：第二次登录结束时第一次的结果已送达
		login = Robolectric.setupActivity(LoginActivity.class);
		submit("admin", "123456");
		assertNull(awaitMessage());
	}

	@Test
	public void refusalAndIncompleteUserShowTheirDialogs() throws Exception {
		// The refusal message comes from the server reply and is shown unchanged.
		submit("admin", "wrong");
		assertEquals("用户名或密码错误", awaitMessage());
		// The old dialog is dismissed so the next awaitMessage cannot return its text again.
		ShadowDialog.getLatestDialog().dismiss();
		// lisi 没有所属地域（remark1）
		submit("lisi", "123456");
		assertEquals(login.getString(R.string.login_userinfo_incomplete), awaitMessage());
		// The rejected user (queried as U003) is not saved, and no screen is started.
		assertNull(new SysUserDao(login).queryUserByUuid("U003"));
		assertTrue(shadowOf(login).getNextStartedActivity() == null);
	}

	@Test
	public void emptyNameThenEmptyPassword() throws Exception {
		// The empty name is reported even though a password is given.
		submit("", "123456");
		assertEquals(login.getString(R.string.login_username_empty), awaitMessage());
		ShadowDialog.getLatestDialog().dismiss();
		// With a name present, the empty password gets its own message.
		submit("admin", "");
		assertEquals(login.getString(R.string.login_pwd_empty), awaitMessage());
	}

	@Test
	public void noServerShowsServiceError() throws Exception {
		// Switches to an address with no server after the screen is open; the request failure is
		// reported as app_serviceError.
		TestHost.useNoServer();
		submit("admin", "123456");
		assertEquals(login.getString(R.string.app_serviceError), awaitMessage());
	}
}
