/*
 * 替身（stand-in）：代替微信 SDK 的 com.tencent.mm.sdk.openapi.WXAPIFactory。
 * 它给出的 IWXAPI 只在装有微信（包 com.tencent.mm）时打开它，并以广播把分享请求的字段交给微信。
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory {
	/** 微信的包名 **/
	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	/** 交给微信的分享广播及其 extras **/
	public static final String ACTION_SEND_MESSAGE = "com.tencent.mm.sdk.openapi.action.SEND_MESSAGE";
	public static final String EXTRA_APP_ID = "app_id";
	public static final String EXTRA_TRANSACTION = "transaction";
	public static final String EXTRA_SCENE = "scene";
	public static final String EXTRA_WEBPAGE_URL = "webpage_url";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	public static final String EXTRA_THUMB_DATA = "thumb_data";

	private WXAPIFactory() {
	}

	/**
	 * checkSignature is ignored in this stub, whereas the WeChat SDK uses it to decide whether to
	 * verify WeChat's signing certificate.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApi(context, appId);
	}

	private static class WXApi implements IWXAPI {
		private final Context mContext;
		private String mAppId;

		WXApi(Context context, String appId) {
			mContext = context;
			mAppId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			mAppId = appId;
			return true;
		}

		@Override
		public boolean openWXApp() {
			PackageManager pm = mContext.getPackageManager();
			try {
				pm.getPackageInfo(WECHAT_PACKAGE, 0);
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
			Intent launch = pm.getLaunchIntentForPackage(WECHAT_PACKAGE);
			if (launch != null) {
				mContext.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			return true;
		}

		@Override
		public boolean sendReq(SendMessageToWX.Req req) {
			Intent intent = new Intent(ACTION_SEND_MESSAGE).setPackage(WECHAT_PACKAGE)
					.putExtra(EXTRA_APP_ID, mAppId)
					.putExtra(EXTRA_TRANSACTION, req.transaction)
					.putExtra(EXTRA_SCENE, req.scene)
					.putExtra(EXTRA_WEBPAGE_URL, req.message.mediaObject.webpageUrl)
					.putExtra(EXTRA_TITLE, req.message.title)
					.putExtra(EXTRA_DESCRIPTION, req.message.description)
					.putExtra(EXTRA_THUMB_DATA, req.message.thumbData);
			mContext.sendBroadcast(intent);
			return true;
		}
	}
}
