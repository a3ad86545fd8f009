/*
 * 替身（stand-in）：代替微信 SDK 的 com.tencent.mm.sdk.openapi.IWXAPI，只有应用调用的三个方法。
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	/** 记下应用 ID，随请求交给微信 **/
	boolean registerApp(String appId);

	/** 微信（com.tencent.mm）已安装时打开它并返回 true，否则 false **/
	boolean openWXApp();

	/** 把请求的各字段交给微信 **/
	boolean sendReq(SendMessageToWX.Req req);
}
