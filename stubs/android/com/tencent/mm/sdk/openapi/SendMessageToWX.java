/*
 * 替身（stand-in）：代替微信 SDK 的 com.tencent.mm.sdk.openapi.SendMessageToWX，只有应用用到的 Req。
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	/** 分享请求 **/
	public static class Req {
		/** 分享到会话 **/
		public static final int WXSceneSession = 0;
		/** 分享到朋友圈 **/
		public static final int WXSceneTimeline = 1;

		/**
		 * In the WeChat SDK this field is declared on BaseReq, which Req extends.
		 */
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
