package com.zensalio.judicialzjm.common;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * webview js插件：网页通过它取得推送绑定的 channelId.
 */
public class JSInterface {

    /** 推送绑定的 channelId，由推送接收器写入. **/
    public static String channelId;

    /** 构造函数.
     * @param activity 所在的界面
     * @param webView 注册本插件的网页
     * @param handler 界面线程的 Handler，可为 null；网页只取 channelId，都用不到
     */
    public JSInterface(Activity activity, WebView webView, Handler handler) {
    }

    /** 取得推送的 channelId.
     * @return channelId，未绑定时为 null
     */
    @JavascriptInterface
    public String getChannelId() {
        return channelId;
    }
}
