/*
 * Holds a set of summary counts and one rate as Strings with plain getters and setters, with no
 * logic.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

public class IndexBean implements Serializable {

	private static final long serialVersionUID = -4698930839747328990L;
	
	/**
	 * The counts are held as text, so summing or comparing them needs parsing by the caller. A
	 * null means the value was never set.
	 */
	private String checkEntNum;
	private String reviewEntNum;
	private String unReviewNum;
	private String hdNum;
	/**
	 * hdRectRate is text as well. This class neither computes it from hdNum nor fixes whether it
	 * is a fraction or a percentage.
	 */
	private String hdRectRate;
	private String noticeNum;
	private String remark1;
	private String remark2;
	private String remark3;
	/** 执法检查单位数 **/ private String tdCheckEntNum;
	/** 检查隐患数 **/private String tdCheckHdNum;
	
	/**
	 * The td-prefixed counts are separate from checkEntNum and hdNum. Setting one pair never
	 * updates the other.
	 */
	public String getTdCheckEntNum() {
		return tdCheckEntNum;
	}
	public void setTdCheckEntNum(String tdCheckEntNum) {
		this.tdCheckEntNum = tdCheckEntNum;
	}
	public String getTdCheckHdNum() {
		return tdCheckHdNum;
	}
	public void setTdCheckHdNum(String tdCheckHdNum) {
		this.tdCheckHdNum = tdCheckHdNum;
	}
	public String getCheckEntNum() {
		return checkEntNum;
	}
	public void setCheckEntNum(String checkEntNum) {
		this.checkEntNum = checkEntNum;
	}
	public String getReviewEntNum() {
		return reviewEntNum;
	}
	public void setReviewEntNum(String reviewEntNum) {
		this.reviewEntNum = reviewEntNum;
	}
	public String getHdNum() {
		return hdNum;
	}
	public void setHdNum(String hdNum) {
		this.hdNum = hdNum;
	}
	public String getHdRectRate() {
		return hdRectRate;
	}
	public void setHdRectRate(String hdRectRate) {
		this.hdRectRate = hdRectRate;
	}
	public String getUnReviewNum() {
		return unReviewNum;
	}
	public void setUnReviewNum(String unReviewNum) {
		this.unReviewNum = unReviewNum;
	}
	public String getNoticeNum() {
		return noticeNum;
	}
	public void setNoticeNum(String noticeNum) {
		this.noticeNum = noticeNum;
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
