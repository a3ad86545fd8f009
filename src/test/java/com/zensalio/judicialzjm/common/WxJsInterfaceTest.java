/*
 * Tests the two WeChat share calls on WxJsInterface. Each builds a webpage message and sends it as
 * a broadcast carrying the app id, URL, title, description, thumbnail bytes and scene. With the
 * WeChat package installed, both shares go out in call order. Without it, the call only shows a
 * toast and sends nothing.
 */
package com.zensalio.judicialzjm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 页面调用的两种微信分享。 */
@RunWith(RobolectricTestRunner.class)
public class WxJsInterfaceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks each extra of one sent intent. The thumbnail only has to be non-empty, and a missing
     * scene would read as -1 and fail.
     */
    private static void assertShared(Intent sent, String url, String title, String description, int scene) {
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, sent.getPackage());
        assertEquals("wx123", sent.getStringExtra(WXAPIFactory.EXTRA_APP_ID));
        assertEquals(url, sent.getStringExtra(WXAPIFactory.EXTRA_WEBPAGE_URL));
        assertEquals(title, sent.getStringExtra(WXAPIFactory.EXTRA_TITLE));
        assertEquals(description, sent.getStringExtra(WXAPIFactory.EXTRA_DESCRIPTION));
        assertTrue(sent.getByteArrayExtra(WXAPIFactory.EXTRA_THUMB_DATA).length > 0);
        assertEquals(scene, sent.getIntExtra(WXAPIFactory.EXTRA_SCENE, -1));
    }

    @Test
    public void bothSharesReachWeChat() {
        // Registering a PackageInfo under the WeChat package name makes the package manager report
        // it as installed, which decides between sending and toasting.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(wechat);

        WxJsInterface wx = new WxJsInterface(app, "wx123");
        wx.WXSceneSession("http://law/a", "法律援助", "如何申请");
        wx.WXSceneTimeline("http://law/b", "公证", "办理流程");

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertShared(sent.get(0), "http://law/a", "法律援助", "如何申请", SendMessageToWX.Req.WXSceneSession);
        assertShared(sent.get(1), "http://law/b", "公证", "办理流程", SendMessageToWX.Req.WXSceneTimeline);
    }

    @Test
    public void withoutWeChatOnlyToasts() {
        new WxJsInterface(app, "wx123").WXSceneTimeline("http://law/a", "t", "d");
        shadowOf(Looper.getMainLooper()).idle();
        // The toast is read after idling the main looper so that it has been shown.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
