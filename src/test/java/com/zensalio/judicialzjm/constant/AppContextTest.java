/*
 * Covers AppContext's manifest version lookup, its cookie store and the AppKey derived from a user
 * code. The cookie is kept both in memory and in preferences, so cleanCookie drops only the
 * in-memory copy and the next read reloads from preferences. Constant.AppKey is a static shared
 * with other tests, so the AppKey test restores it afterwards.
 */
package com.zensalio.judicialzjm.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		// Version name and code are joined with a space; the manifest is expected to give name 1.0
		// and code 1.
		assertEquals("1.0 1", AppContext.getVersionName(context) + " " + AppContext.getVersionCode(context));
	}

	@Test
	public void cookieIsSavedAndReadBack() {
		AppContext.cleanCookie();
		assertEquals("", AppContext.getCookie(context));
		AppContext.setCookie(context, "JSESSIONID=a1");
		assertEquals("JSESSIONID=a1", AppContext.getCookie(context));
		// 新cookie替换已读入内存的旧值
		AppContext.setCookie(context, "JSESSIONID=b2");
		assertEquals("JSESSIONID=b2", AppContext.getCookie(context));
		// 空值不覆盖已保存的cookie；清除只清内存，之后从偏好读回
		AppContext.setCookie(context, "");
		AppContext.setCookie(context, null);
		AppContext.cleanCookie();
		assertEquals("JSESSIONID=b2", AppContext.getCookie(context));
		AppContext.cleanCookie();
	}

	@Test
	public void appKeyIsMd5OfUserCode() {
		String old = Constant.AppKey;
		try {
			// Builds the handset info once under the old key, so the prefix check below proves
			// setAppKey rebuilt it.
			AppContext.getHandSetInfo();
			AppContext.setAppKey("admin");
			assertEquals("21116c86a1014b6bfdd29734201ca434", AppContext.getAppKey());
			// 手机信息随新的AppKey重建
			assertTrue(AppContext.getHandSetInfo().startsWith("AppKey:21116c86a1014b6bfdd29734201ca434手机型号:"));
		} finally {
			Constant.AppKey = old;
		}
	}
}
