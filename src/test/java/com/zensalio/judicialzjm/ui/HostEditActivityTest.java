package com.zensalio.judicialzjm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 主机界面：模板或已存地址，空白只提示，保存后立即使用. */
@RunWith(RobolectricTestRunner.class)
public class HostEditActivityTest {
	/**
	 * Reads the same preferences file the activity saves into, so the tests can inspect what a
	 * save wrote.
	 */
	private final SharedPreferences sp = RuntimeEnvironment.getApplication()
			.getSharedPreferences(Constant.HOST_SHARE, Context.MODE_PRIVATE);

	private static EditText host(Activity activity) {
		return (EditText) activity.findViewById(R.id.etHost);
	}

	@Test
	public void templateShownAndBlankSaveOnlyToasts() {
		HostEditActivity edit = Robolectric.setupActivity(HostEditActivity.class);
		assertEquals("http://", host(edit).getText().toString());
		host(edit).setText("  ");
		shadowOf(edit).clickMenuItem(R.id.hostedit_save);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请输入服务器地址!", ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		// A blank save must not create the HOST_NODE key at all.
		assertFalse(sp.contains(Constant.HOST_NODE));
	}

	@Test
	public void saveStoresHostAndUsesItAtOnce() {
		HostEditActivity edit = Robolectric.setupActivity(HostEditActivity.class);
		// The surrounding spaces let the three assertions below check that the address is trimmed
		// before it is stored and used.
		host(edit).setText(" http://127.0.0.1:9 ");
		shadowOf(edit).clickMenuItem(R.id.hostedit_save);
		// No looper idle is used here: the result, the finish, the constant and the stored value
		// are all checked straight after the click.
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertTrue(edit.isFinishing());
		assertEquals("http://127.0.0.1:9", Constant.HOST);
		assertEquals("http://127.0.0.1:9", sp.getString(Constant.HOST_NODE, null));
		assertEquals("http://127.0.0.1:9", host(Robolectric.setupActivity(HostEditActivity.class)).getText().toString());
	}
}
