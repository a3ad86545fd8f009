/*
 * Opens CustomLawActivity with url and title extras and checks three things: the WebView loaded
 * that url, the title was applied, and a JSInterface registered under the name JSInterface reads
 * the shared channel id. The home menu item takes the WebView back while it has history and
 * finishes the activity once it has none.
 */
package com.zensalio.judicialzjm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.common.JSInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** 网页：加载地址和标题，注册 JSInterface，左上键先回退再关闭. */
@RunWith(RobolectricTestRunner.class)
public class CustomLawActivityTest {

	@Test
	public void loadsPageAndHomeKeyGoesBackThenCloses() {
		String url = "file:///android_asset/law.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomLawActivity.class)
				.putExtra("url", url).putExtra("title", "法规");
		CustomLawActivity law = Robolectric.buildActivity(CustomLawActivity.class, intent).setup().get();
		WebView web = (WebView) law.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(url, shadow.getLastLoadedUrl());
		assertEquals("法规", law.getTitle().toString());
		JSInterface.channelId = "c-1";
		assertEquals("c-1", ((JSInterface) shadow.getJavascriptInterface("JSInterface")).getChannelId());

		// 页面已打开，用户又点开了一个链接
		shadow.pushEntryToHistory(url);
		shadow.pushEntryToHistory("file:///android_asset/law2.html");
		shadowOf(law).clickMenuItem(android.R.id.home);
		assertEquals(url, web.getUrl());
		assertFalse(law.isFinishing());
		// At the first entry there is no more history, so home finishes the activity.
		shadowOf(law).clickMenuItem(android.R.id.home);
		assertTrue(law.isFinishing());
	}
}
