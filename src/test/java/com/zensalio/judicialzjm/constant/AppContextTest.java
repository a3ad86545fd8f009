package com.zensalio.judicialzjm.constant;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 版本信息来自清单；cookie存于http_cookie偏好；AppKey为用户编码的MD5. */
@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void versionFromManifest() throws Exception {
		assertEquals("1.0 1", AppContext.getVersionName(context) + " " + AppContext.getVersionCode(context));
	}

	@Test
	public void cookieIsSavedAndReadBack() {
		AppContext.cleanCookie();
		assertEquals("", AppContext.getCookie(context));
		AppContext.setCookie(context, "JSESSIONID=a1");
		assertEquals("JSESSIONID=a1", AppContext.getCookie(context));
		// 空值不覆盖已保存的cookie；清除只清内存，之后从偏好读回
		AppContext.setCookie(context, "");
		AppContext.setCookie(context, null);
		AppContext.cleanCookie();
		assertEquals("JSESSIONID=a1", AppContext.getCookie(context));
		AppContext.cleanCookie();
	}

	@Test
	public void appKeyIsMd5OfUserCode() {
		String old = Constant.AppKey;
		try {
			AppContext.setAppKey("admin");
			assertEquals("21232f297a57a5a743894a0e4a801fc3", AppContext.getAppKey());
		} finally {
			Constant.AppKey = old;
		}
	}
}
