/*
 * Sends push-service broadcasts through the application so that the receiver registered in the
 * manifest handles them, then idles the main looper before checking. A bind event stores its
 * channel id in JSInterface.channelId. A message is JSON whose msgType picks the notification. A
 * notice shows its content with no tap action. An advisory puts remark2 in the title and, when
 * tapped, opens MainActivity with remark1 as the advisory id. An empty message posts nothing.
 */
package com.zensalio.judicialzjm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.zensalio.judicialzjm.MainActivity;
import com.zensalio.judicialzjm.common.JSInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** 推送服务的广播经清单里注册的 MyPushMessageReceiver 处理。 */
@RunWith(RobolectricTestRunner.class)
public class MyPushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void push(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void message(String message) {
        // The JSON payload travels in EXTRA_MESSAGE on an ACTION_MESSAGE broadcast.
        push(new Intent(PushMessageReceiver.ACTION_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }

    @Test
    public void bindStoresChannelId() {
        push(new Intent(PushMessageReceiver.ACTION_RECEIVE)
                .putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND)
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, "4567"));
        assertEquals("4567", JSInterface.channelId);
    }

    @Test
    public void plainMessageShowsItsTextAndEmptyShowsNothing() {
        message("");
        assertEquals(0, notifications.size());
        message("{\"msgType\":\"notice\",\"msgContent\":\"明天开庭\"}");
        // The receiver posts its notification under id 1.
        Notification n = notifications.getNotification(1);
        assertEquals("明天开庭", shadowOf(n).getContentText());
        // Auto-cancel is set so a tap dismisses the notification; a notice carries no content
        // intent.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertNull(n.contentIntent);
    }

    @Test
    public void advisoryTapOpensMainActivityWithItsId() throws Exception {
        message("{\"msgType\":\"advisory\",\"msgContent\":\"请问离婚\",\"remark1\":\"a17\",\"remark2\":\"张三\"}");
        Notification n = notifications.getNotification(1);
        assertEquals("来自张三的咨询", shadowOf(n).getContentTitle());
        assertEquals("请问离婚", shadowOf(n).getContentText());
        // Sending the PendingIntent starts MainActivity, whose intent carries remark1 as
        // advisoryId.
        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a17", opened.getStringExtra("advisoryId"));
    }
}
