/*
 * 替身（stand-in）：代替微信 SDK 的 com.tencent.mm.sdk.openapi.WXMediaMessage，只有应用用到的成员。
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	/** 缩略图字节 **/
	public byte[] thumbData;

	/**
	 * Takes only a WXWebpageObject here, whereas the SDK constructor accepts any IMediaObject.
	 */
	public WXMediaMessage(WXWebpageObject object) {
		this.mediaObject = object;
	}
}
