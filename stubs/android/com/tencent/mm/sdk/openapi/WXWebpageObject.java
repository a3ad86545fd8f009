/*
 * 替身（stand-in）：代替微信 SDK 的 com.tencent.mm.sdk.openapi.WXWebpageObject（网页分享对象）。
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
