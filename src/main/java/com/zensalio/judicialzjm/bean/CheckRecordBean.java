/*
 * Holds one enforcement-check record as a serializable set of String properties, with no logic
 * beyond get and set. Each setter stores the given reference unchanged, null included, and each
 * getter returns it, so an unset property reads as null. Times, coordinates and id lists are all
 * kept as text, and any parsing, formatting or joining is left to callers. The public constants
 * are fixed text: CHECK_RECORD names the check_record table, and the rest are field names or keys
 * for passing values.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 执法检查bean
 * 
 */
public class CheckRecordBean implements Serializable {
	/** 序列化标识 */
	private static final long serialVersionUID = 7841918019661101365L;

	/**
	 * table名称 check_record
	 */
	public static final String CHECK_RECORD = "check_record";

	/** 主键 */
	private String checkId;
	/** 执法检查人员 */
	private String regulatorId;
	/** 执法检查人员所属部门 */
	private String deptId;
	/** 执法检查类型 */
	private String checkTypeCode;
	/** 执法检查类型名称 */
	private String checkTypeName;
	/** 执法检查地点 */
	private String checkPlace;
	/** 执法检查情况 */
	private String checkDesc;
	/** 执法检查企业id */
	private String entId;
	/** 现场处置情况 */
	private String siteDisposal;
	/** 图片id集合 */
	private String imageUuIds;
	/** 缩略图id集合 */
	private String imageThumbUuIds;
	/** 检查时间 */
	private String checkTime;
	/** 检查开始时间 */
	private String timeSta;
	/** 检查结束时间 */
	private String timeEnd;
	/** 参与人员集合 */
	private String checkUserNames;
	/** 参与人员id集合 */
	private String checkUserIds;
	/** 经度 */
	private String checkX;
	/** 纬度 */
	private String checkY;
	/** 备注1 */
	private String remark1;
	/** 备注2 */
	private String remark2;
	/** 备注3 */
	private String remark3;
	/** 检查企业名称 */
	private String entName;
	
	/** entId字段传值Key */
	public static final String BUNDLE_ENTID = "entid";
	/** entName字段传值Key */
	public static final String BUNDLE_ENTNAME = "entname";
	/** checkId字段传值key */
	public static final String BUNDLE_CHECKID = "checkid";
	
	/** 检查开始时间字段名称 */
	public static final String CHECK_STATIME = "statime";
	/** 检查结束时间字段名称 */
	public static final String CHECK_ENDTIME = "endtime";
	/** 部门id字段名称 */
	public static final String CHECK_DEPARTMENTID = "departmentid";
	/** 企业名称字段名称 */
	public static final String CHECK_ENTNAME = "entname";
	/** remark2字段名称 */
	public static final String CHECK_REMARK2 = "remark2";
	
	/**
	 * checkId is the primary key. Nothing here generates or validates it, so a record built in
	 * memory has a null id until a caller sets one.
	 */
	public String getCheckId() {
		return checkId;
	}
	public void setCheckId(String checkId) {
		this.checkId = checkId;
	}
	/**
	 * entId links the check to an enterprise, and entName carries that enterprise's name as a
	 * separate copy. Setting one never updates the other.
	 */
	public String getEntId() {
		return entId;
	}
	public void setEntId(String entId) {
		this.entId = entId;
	}
	/**
	 * BUNDLE_ENTNAME and CHECK_ENTNAME both hold the text entname, so the two keys cannot be told
	 * apart if they are placed in the same keyed store.
	 */
	public String getEntName() {
		return entName;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	/**
	 * Type code and type name are independent fields. A caller that changes the code must also set
	 * the matching name itself.
	 */
	public String getCheckTypeCode() {
		return checkTypeCode;
	}
	public void setCheckTypeCode(String checkTypeCode) {
		this.checkTypeCode = checkTypeCode;
	}
	public String getCheckTypeName() {
		return checkTypeName;
	}
	public void setCheckTypeName(String checkTypeName) {
		this.checkTypeName = checkTypeName;
	}
	/**
	 * User ids and user names each hold a whole group of participants in one String. They stay in
	 * step only if whoever fills them keeps them so.
	 */
	public String getCheckUserIds() {
		return checkUserIds;
	}
	public void setCheckUserIds(String checkUserIds) {
		this.checkUserIds = checkUserIds;
	}
	public String getCheckUserNames() {
		return checkUserNames;
	}
	public void setCheckUserNames(String checkUserNames) {
		this.checkUserNames = checkUserNames;
	}
	public String getCheckDesc() {
		return checkDesc;
	}
	public void setCheckDesc(String checkDesc) {
		this.checkDesc = checkDesc;
	}
	public String getRegulatorId() {
		return regulatorId;
	}
	public void setRegulatorId(String regulatorId) {
		this.regulatorId = regulatorId;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	/**
	 * Image ids and thumbnail ids are separate collection strings. This bean does not enforce that
	 * they match in count or order.
	 */
	public String getImageUuIds() {
		return imageUuIds;
	}
	public void setImageUuIds(String imageUuIds) {
		this.imageUuIds = imageUuIds;
	}
	public String getImageThumbUuIds() {
		return imageThumbUuIds;
	}
	public void setImageThumbUuIds(String imageThumbUuIds) {
		this.imageThumbUuIds = imageThumbUuIds;
	}
	public String getCheckPlace() {
		return checkPlace;
	}
	public void setCheckPlace(String checkPlace) {
		this.checkPlace = checkPlace;
	}
	public String getSiteDisposal() {
		return siteDisposal;
	}
	public void setSiteDisposal(String siteDisposal) {
		this.siteDisposal = siteDisposal;
	}
	/**
	 * checkTime, timeSta and timeEnd are plain text. No format is enforced, and nothing checks
	 * that the start comes before the end.
	 */
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public String getTimeSta() {
		return timeSta;
	}
	public void setTimeSta(String timeSta) {
		this.timeSta = timeSta;
	}
	public String getTimeEnd() {
		return timeEnd;
	}
	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}
	/**
	 * According to the field notes, checkX is longitude and checkY is latitude. Both are strings
	 * and must be parsed before any numeric use.
	 */
	public String getCheckX() {
		return checkX;
	}
	public void setCheckX(String checkX) {
		this.checkX = checkX;
	}
	public String getCheckY() {
		return checkY;
	}
	public void setCheckY(String checkY) {
		this.checkY = checkY;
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
	

}
