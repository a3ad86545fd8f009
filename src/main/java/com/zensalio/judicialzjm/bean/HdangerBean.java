/*
 * Records one hazard found during an enforcement check, together with its rectification, as a
 * serializable set of String properties. Each hazard points to an enterprise by entUuid and to a
 * check by checkId. Its fields split into a finding side (checker, check time, images, department)
 * and a rectification side (deadline, time, description, images, handler, department). No method
 * ties the two sides together or checks their order, and every setter stores its argument as
 * given. Three string constants serve as keys for passing a hazard id, an id and a list.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 隐患信息bean
 * 
 */
public class HdangerBean implements Serializable {

	/**
	 * The serialVersionUID is fixed. Changing it makes instances serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1514895865506384618L;

	/** 隐患id */
	private String hdUuid;
	/** 隐患描述 */
	private String hdDesc;
	/** 企业id */
	private String entUuid;
	/** 执法检查id */
	private String checkId;
	/** 检查人id */
	private String hdCheckUserId;
	/** 检查人姓名 */
	private String hdCheckUserName;
	/** 检查隐患时间 */
	private String hdCheckTime;
	/** 检查隐患图片id集合 */
	private String hdImgIds;
	/** 检查隐患图片缩略图id集合 */
	private String hdImgThumbIds;
	/** 问题分类 */
	private String hdRectCode;
	/** 问题分类名称 */
	private String hdRectName;
	/** 隐患类型 */
	private String hdTypeCode;
	/** 隐患类型名称 */
	private String hdTypeName;
	/** 要求整改时间 */
	private String hdRectDeadline;
	/** 整改时间 */
	private String hdRectTime;
	/** 整改情况 */
	private String hdRectDesc;
	/** 整改图片id集合 */
	private String hdRectImgIds;
	/** 整改图片缩略图id集合 */
	private String hdRectThumbImgIds;
	/** 处理人id */
	private String hdRectUserId;
	/** 处理人 */
	private String hdRectUserName;
	/** 整改部门id */
	private String hdRectDeptId;
	/** 整改部门名称 */
	private String hdRectDeptName;
	/** 检查人部门id */
	private String hdCheckDeptId;
	/** 检查人部门名称 */
	private String hdCheckDeptName;
	
	/** 备注1 */
	private String remark1;
	/** 备注2 */
	private String remark2;
	/** 备注3 */
	private String remark3;
	/** 备注4 */
	private String remark4;

	/**
	 * 隐患id传值key
	 */
	public static final String HD_UUID = "hduuid";

	/** ************传值key*************** */
	public static final String BUNDLE_UUID = "bundle_uuid";

	/** ************传值key*************** */
	public static final String BUNDLE_LIST = "bundle_list";


	public String getHdUuid() {
		return hdUuid;
	}

	public void setHdUuid(String hdUuid) {
		this.hdUuid = hdUuid;
	}

	public String getHdDesc() {
		return hdDesc;
	}

	public void setHdDesc(String hdDesc) {
		this.hdDesc = hdDesc;
	}

	public String getEntUuid() {
		return entUuid;
	}

	public void setEntUuid(String entUuid) {
		this.entUuid = entUuid;
	}

	/**
	 * checkId is text only, and the bean keeps no object reference to a check record. The link
	 * holds only if callers copy the same id into both.
	 */
	public String getCheckId() {
		return checkId;
	}

	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}

	public String getHdCheckUserId() {
		return hdCheckUserId;
	}

	public void setHdCheckUserId(String hdCheckUserId) {
		this.hdCheckUserId = hdCheckUserId;
	}

	public String getHdCheckUserName() {
		return hdCheckUserName;
	}

	public void setHdCheckUserName(String hdCheckUserName) {
		this.hdCheckUserName = hdCheckUserName;
	}

	public String getHdCheckTime() {
		return hdCheckTime;
	}

	public void setHdCheckTime(String hdCheckTime) {
		this.hdCheckTime = hdCheckTime;
	}

	/**
	 * Finding images and their thumbnails are separate collection strings, distinct from the
	 * rectification images. Nothing checks that their counts agree.
	 */
	public String getHdImgIds() {
		return hdImgIds;
	}

	public void setHdImgIds(String hdImgIds) {
		this.hdImgIds = hdImgIds;
	}

	public String getHdImgThumbIds() {
		return hdImgThumbIds;
	}

	public void setHdImgThumbIds(String hdImgThumbIds) {
		this.hdImgThumbIds = hdImgThumbIds;
	}

	public String getHdRectCode() {
		return hdRectCode;
	}

	public void setHdRectCode(String hdRectCode) {
		this.hdRectCode = hdRectCode;
	}

	public String getHdRectName() {
		return hdRectName;
	}

	public void setHdRectName(String hdRectName) {
		this.hdRectName = hdRectName;
	}

	public String getHdTypeCode() {
		return hdTypeCode;
	}

	public void setHdTypeCode(String hdTypeCode) {
		this.hdTypeCode = hdTypeCode;
	}

	public String getHdTypeName() {
		return hdTypeName;
	}

	public void setHdTypeName(String hdTypeName) {
		this.hdTypeName = hdTypeName;
	}

	/**
	 * The deadline and the actual rectification time are independent text fields. Whether
	 * rectification was late is not worked out here; the caller must parse both to find it.
	 */
	public String getHdRectDeadline() {
		return hdRectDeadline;
	}

	public void setHdRectDeadline(String hdRectDeadline) {
		this.hdRectDeadline = hdRectDeadline;
	}

	public String getHdRectTime() {
		return hdRectTime;
	}

	public void setHdRectTime(String hdRectTime) {
		this.hdRectTime = hdRectTime;
	}

	public String getHdRectImgIds() {
		return hdRectImgIds;
	}

	public void setHdRectImgIds(String hdRectImgIds) {
		this.hdRectImgIds = hdRectImgIds;
	}

	public String getHdRectThumbImgIds() {
		return hdRectThumbImgIds;
	}

	public void setHdRectThumbImgIds(String hdRectThumbImgIds) {
		this.hdRectThumbImgIds = hdRectThumbImgIds;
	}

	public String getHdRectDesc() {
		return hdRectDesc;
	}

	public void setHdRectDesc(String hdRectDesc) {
		this.hdRectDesc = hdRectDesc;
	}

	public String getHdCheckDeptId() {
		return hdCheckDeptId;
	}

	public void setHdCheckDeptId(String hdCheckDeptId) {
		this.hdCheckDeptId = hdCheckDeptId;
	}

	public String getHdCheckDeptName() {
		return hdCheckDeptName;
	}

	public void setHdCheckDeptName(String hdCheckDeptName) {
		this.hdCheckDeptName = hdCheckDeptName;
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

	public String getRemark3() {
		return remark3;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	/**
	 * remark4 exists only on this bean. The other beans carry three remark fields.
	 */
	public String getRemark4() {
		return remark4;
	}

	public void setRemark4(String remark4) {
		this.remark4 = remark4;
	}

	/**
	 * The rectification handler and department fields mirror the checker fields. Until they are
	 * set they read as null.
	 */
	public String getHdRectUserId() {
		return hdRectUserId;
	}

	public void setHdRectUserId(String hdRectUserId) {
		this.hdRectUserId = hdRectUserId;
	}

	public String getHdRectUserName() {
		return hdRectUserName;
	}

	public void setHdRectUserName(String hdRectUserName) {
		this.hdRectUserName = hdRectUserName;
	}

	public String getHdRectDeptId() {
		return hdRectDeptId;
	}

	public void setHdRectDeptId(String hdRectDeptId) {
		this.hdRectDeptId = hdRectDeptId;
	}

	public String getHdRectDeptName() {
		return hdRectDeptName;
	}

	public void setHdRectDeptName(String hdRectDeptName) {
		this.hdRectDeptName = hdRectDeptName;
	}
}
