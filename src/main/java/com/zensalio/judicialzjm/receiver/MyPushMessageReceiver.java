/*
 * Receives push-service callbacks. A bind result stores the push channel id in a static field of
 * JSInterface. Each pass-through message is parsed as JSON into a MessageBean and shown as a
 * system notification. Messages whose msgType is "advisory" get a notification titled with the
 * advisor and a tap intent that opens MainActivity with the advisory id; any other type gets a
 * plain notification with no tap intent. Both notification paths post under id 1, so a newer
 * message replaces whatever notification this receiver showed before, and the tag, list, click,
 * unbind and arrival callbacks do nothing.
 */
package com.zensalio.judicialzjm.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.MainActivity;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.MessageBean;
import com.zensalio.judicialzjm.common.JSInterface;

import java.util.List;

/**
 * Push消息处理receiver。
 * onBind记录绑定得到的channelId；
 * onMessage接收透传消息，并按消息类型显示通知；
 * 其余回调不做处理。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    /** TAG to Log */
    private static final String TAG = "MyPushMessageReceiver";

    /**
     * 绑定请求的结果回调，记录channelId。
     *
     * @param context
     *            BroadcastReceiver的执行Context
     * @param errorCode
     *            绑定接口返回值，0 - 成功
     * @param appid
     *            应用id
     * @param userId
     *            应用user id
     * @param channelId
     *            应用channel id
     * @param requestId
     *            向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode
                + " appid=" + appid
                + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // Only the log line depends on success; the assignment below runs for every error code, so
        // a failed bind also overwrites JSInterface.channelId with whatever channelId it received.
        if (errorCode == 0) {
            Log.d(TAG, "绑定成功"+"channelId:"+channelId);
        }
        JSInterface.channelId = channelId;
    }

    /**
     * delTags() 的回调函数，不做处理。
     */
    @Override
    public void onDelTags(Context context, int errorCode,
            List<String> successTags, List<String> failTags, String requestId) {
    }

    /**
     * listTags() 的回调函数，不做处理。
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
            String requestId) {
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context
     *            上下文
     * @param message
     *            推送的消息
     * @param customContentString
     *            自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
            String customContentString) {
        String messageString = "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);

        // Null or empty payloads are skipped. The payload must be JSON matching MessageBean:
        // msgContent is the body, and for advisory messages remark1 carries the advisory id and
        // remark2 the advisor name used in the title.
        if (StringUtils.isNotEmpty(message)){
            MessageBean msgBean= JSON.parseObject(message,MessageBean.class);
            // Comparing from the literal side means a null msgType takes the plain branch instead
            // of throwing.
            if ("advisory".equals(msgBean.getMsgType())){
                showNotificationAdvisory(context,msgBean.getMsgContent(),msgBean.getRemark1(),msgBean.getRemark2());
            }else{
                showNotification(context,msgBean.getMsgContent());
            }
        }
    }
    /**
     * 通知被点击的回调函数，不做处理。
     */
    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {
    }
    /**
     * setTags() 的回调函数，不做处理。
     */
    @Override
    public void onSetTags(Context context, int errorCode,
            List<String> successTags, List<String> failTags, String requestId) {
    }
    /**
     * PushManager.stopWork() 的回调函数，不做处理。
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
    }

    @Override
    public void onNotificationArrived(Context context, String title,
            String description, String customContentString) {
    }

    /**
     * Shows a generic notification with the app title and the message as its text; no content
     * intent is set, so tapping it opens no screen.
     */
    private void showNotification(Context context ,String msgText){

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setContentTitle("12348浙江法网")
                .setContentText(msgText)
                .setTicker("您有新的消息")
                .setWhen(System.currentTimeMillis())

                .setPriority(Notification.PRIORITY_DEFAULT)
                // 设置该通知优先级

                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher);

        Notification notification = mBuilder.build();
        // FLAG_ONLY_ALERT_ONCE keeps an update to a same-id notification that is still showing
        // from sounding or vibrating again.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        // Pattern alternates off and on times in milliseconds: start at once, vibrate 300, pause
        // 500, vibrate 700.
        notification.vibrate = new long[]{0, 300, 500, 700};
        // Assigning defaults after build replaces the DEFAULT_ALL set on the builder, so the
        // default sound stays but default vibration and lights no longer apply, and the custom
        // pattern above is used instead.
        notification.defaults = Notification.DEFAULT_SOUND;

        // Fixed id 1 is shared with the advisory path, so each new push replaces the previous
        // notification rather than stacking next to it.
        mNotificationManager.notify(1, notification);
    }


    /**
     * Works like showNotification, but titles the notification with advisoryTitle and attaches a
     * tap intent that carries advisoryId to MainActivity.
     */
    private void showNotificationAdvisory(Context context ,String msgText,String advisoryId,String advisoryTitle){

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // A null advisoryTitle is concatenated as the text "null" in the title.
        mBuilder.setContentTitle("来自"+advisoryTitle+"的咨询")
                .setContentText(msgText)
                .setTicker("12348浙江法网")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_launcher);

        Intent intent= new Intent(context, MainActivity.class);
        intent.putExtra("advisoryId",advisoryId);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap always delivers the most recent advisoryId.
        PendingIntent pendingIntent=PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);

        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notification.vibrate = new long[]{0, 300, 500, 700};
        notification.defaults = Notification.DEFAULT_SOUND;

        mNotificationManager.notify(1, notification);
    }
}
