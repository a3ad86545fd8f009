/*
 * Lets a WebView page share a link through WeChat: the constructor registers the app, and the two
 * annotated methods send a chat share or a timeline share. Both build the request with
 * WXSceneTimelineCommon and differ only in the scene they set. When WeChat cannot be opened, they
 * show a toast instead.
 */
package com.zensalio.judicialzjm.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.app.utils.Util;
import com.zensalio.judicialzjm.R;

/**
 * webview 微信 js插件.
 *
 */
public class WxJsInterface {
    /** WXAPI. **/
    private IWXAPI mWxapi;
    /** 当前的上下文. **/
    private Context mContext;

    /** 构造函数.
     * @param context 上下文
     * @param AppID 应用ID
     */
    public WxJsInterface(final Context context, final String AppID) {
        // The context must be stored first, because regToWx passes it to createWXAPI.
        this.mContext = context;
        regToWx(AppID);
    }

    /** 注册在微信.
     * @param AppID 应用ID
     */
    private void regToWx(final String AppID) {
        // true 表示校验应用签名
        mWxapi = WXAPIFactory.createWXAPI(mContext, AppID, true);
        // The share methods send through this registered instance.
        mWxapi.registerApp(AppID);
    }

    /** 微信分享.
     * @param url 路径
     * @param title 标题
     * @param description 内容
     */
    @JavascriptInterface
    public void WXSceneSession(final String url, final String title,
                               final String description) {
        // Sharing goes ahead only when openWXApp returns true. Otherwise the user sees a toast
        // saying WeChat is not installed.
        if (mWxapi.openWXApp()) {
            SendMessageToWX.Req req = WXSceneTimelineCommon(url, title, description);
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mWxapi.sendReq(req);
        } else {
            ToastUtil.makeText(mContext, "未安装微信");
        }
    }

    /** 微信分享.
     * @param url 路径
     * @param title 标题
     * @param description 内容
     */
    @JavascriptInterface
    public void WXSceneTimeline(final String url, final String title,
                                final String description) {
        if (mWxapi.openWXApp()) {
            SendMessageToWX.Req req = WXSceneTimelineCommon(url, title, description);
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            mWxapi.sendReq(req);
        } else {
            ToastUtil.makeText(mContext, "未安装微信");
        }
    }

    /** 微信分享.
     * @param url 路径
     * @param title 标题
     * @param description 内容
     */
    public SendMessageToWX.Req WXSceneTimelineCommon(final String url,
                                               final String title,
                                               final String description) {
        // The returned request has no scene set, so callers must assign one before sendReq. This
        // method has no @JavascriptInterface annotation, so page scripts cannot call it on API 17
        // and above.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        /**
         * 调用util的方法Util.bmpToByteArray(bmp, true)
         * 把缩略图转化为可识别的格式，不能直接传入bitmap
         */
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.ic_launcher);
        // The thumbnail is always the launcher icon. It is decoded from resources on every call
        // and passed as bytes.
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction string, so two calls in the
        // same millisecond get the same value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        return req;
    }

}
