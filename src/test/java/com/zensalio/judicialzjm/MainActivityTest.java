/*
 * Drives the app's start-up routing through Robolectric. With no host in preferences, MainActivity
 * starts HostEditActivity for a result. Once the host screen saves and that result is fed back, it
 * starts LoginActivity, sets Constant.HOST and finishes. With a host already stored in the
 * HOST_SHARE preferences, it goes straight to login. Each test reads the intents MainActivity
 * queued instead of running the screens it launches.
 */
package com.zensalio.judicialzjm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.ui.HostEditActivity;
import com.zensalio.judicialzjm.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 启动：未保存主机先到主机界面，保存后登录；已保存则直接登录. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void noSavedHostOpensHostScreenThenLogin() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// getNextStartedActivityForResult pops the queued request, so the same Intent can be
		// handed back to receiveResult below and match that request.
		Intent host = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(HostEditActivity.class.getName(), host.getComponent().getClassName());

		HostEditActivity edit = Robolectric.buildActivity(HostEditActivity.class, host).setup().get();
		((EditText) edit.findViewById(R.id.etHost)).setText("http://127.0.0.1:7");
		shadowOf(edit).clickMenuItem(R.id.hostedit_save);
		// The result code is whatever the host screen set when its save item was clicked. The data
		// intent is null, so the host checked against Constant.HOST cannot come from the result
		// data.
		shadowOf(main).receiveResult(host, shadowOf(edit).getResultCode(), null);

		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("http://127.0.0.1:7", Constant.HOST);
		assertTrue(main.isFinishing());
	}

	@Test
	public void savedHostGoesStraightToLogin() {
		// commit writes synchronously, so the host is stored before MainActivity reads the
		// preferences during setup.
		RuntimeEnvironment.getApplication().getSharedPreferences(Constant.HOST_SHARE, Context.MODE_PRIVATE)
				.edit().putString(Constant.HOST_NODE, "http://127.0.0.1:8").commit();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("http://127.0.0.1:8", Constant.HOST);
	}
}
