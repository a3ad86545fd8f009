/*
 * Serializable holder for a push message: type, content, and two remark strings. Unlike the other
 * beans, it has no checked flag.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 推送消息.
 */
public class MessageBean implements Serializable {

	/**
	 * A fixed ID keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = 2714153809649748144L;

	/** 消息类型 **/ private String msgType;
	/** 消息内容 **/ private String msgContent;
	/** 备注1（咨询ID） **/ private String remark1;
	/** 备注2（咨询标题） **/ private String remark2;

	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public String getRemark1() {
		return remark1;
	}
	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}
	public String getRemark2() {
		return remark2;
	}
	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}
}
