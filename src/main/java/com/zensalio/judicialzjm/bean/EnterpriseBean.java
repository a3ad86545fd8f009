/*
 * Carries one enterprise's registration, classification, contact, address and location data as a
 * serializable set of String properties with plain getters and setters. Most classifications come
 * as a code field paired with a name field, and the two are stored independently: setting a code
 * never fills or clears its name. Setters accept any text, null included, and do not check values
 * against the constants declared here. Public static constants supply fixed text: a node name,
 * keys for passing values, and the 1 and 0 values for yes-or-no fields.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 企业信息bean
 * 
 */
public class EnterpriseBean implements Serializable {

	/**
	 * The serialVersionUID is fixed. Changing it makes instances serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7578277197458562305L;

	/**
	 * 节点名称
	 */
	public static final String NODE = "EnterpriseBean";
	
	/** 主键 */
	private String entUuid;
	/** 统一社会信用代码 */
	private String entRegNo;
	/** 企业名称 */
	private String entName;
	/** 行业代码 */
	private String entIndustryCode;
	/** 行业名称 */
	private String entIndustryName;
	/** 上级单位UUID */
	private String entParentUuid;
	/** 上级单位名称 */
	private String entParentName;
	/** 是否属于危险化学品行业 */
	private String isHazards;
	/** 经济成分代码 */
	private String entManageStateCode;
	/** 经济成分名称 */
	private String entManageStateName;
	/** 危化风险等级代码 */
	private String entHazLevelCode;
	/** 危化风险等级名称 */
	private String entHazLevelName;
	/** 安全标准化等级代码 */
	private String entStandLevelCode;
	/** 安全标准化等级名称 */
	private String entStandLevelName;
	/** 信用等级代码 */
	private String entCreLevelCode;
	/** 信用等级名称 */
	private String entCreLevelName;
	/** 登记注册类型代码 */
	private String entRegLevelCode;
	/** 登记注册类型名称 */
	private String entRegLevelName;
	/** 法人UUID */
	private String entCorporateUuid;
	/** 法人姓名 */
	private String entCorporateName;
	/** 法人电话 */
	private String entCorporatePhone;
	/** 企业负责人UUID */
	private String entManagerUuid;
	/** 企业负责人 */
	private String entManagerName;
	/** 企业负责人电话 */
	private String entManagerPhone;
	/** 安全主管UUID */
	private String entSafePersonUuid;
	/** 安全主管人 */
	private String entSafePersonName;
	/** 安全主管人电话 */
	private String entSafePersonPhone;
	/** 生产所在区划代码 */
	private String entProAddressCode;
	/** 生产所在区域 */
	private String entProAddressName;
	/** 生产所在地址 */
	private String entProAddress;
	/** 注册所在区划代码 */
	private String entRegAddressCode;
	/** 注册所在区域 */
	private String entRegAddressName;
	/** 注册所在地址 */
	private String entRegAddress;
	/** 纬度 */
	private String entY;
	/** 经度 */
	private String entX;
	/** 行政区划代码 */
	private String adminiSubCode;
	/** 行政区划名称 */
	private String adminiSubName;
	/** 规模等级 */
	private String entScaleCode;
	/** 规模等级名称 */
	private String entScaleName;
	/** 是否列入重点监管对象 */
	private String scaleCaseCode;
	/** 是否列入重点监管对象名称 */
	private String scaleCaseName;

	/** 是否落实安全标准化 */
	private String isSecDept;
	/** 安全监管监察层级 */
	private String secManageTypeCode;
	/** 安全监管监察层级名称 */
	private String secManageTypeName;
	/** 备注1 */
	private String remark1;
	/** 备注2 */
	private String remark2;
	/** 备注3 */
	private String remark3;
	/** 传值key */
	public static final String BUNDLE_BEAN = "bundle";

	/** ********是否属于危险化学品行业的取值*********** */
	public static final String HAZARDS_YES = "1";

	/**
	 * isHazards is a String, so it is compared with HAZARDS_YES and HAZARDS_NO by text. A null or
	 * empty value matches neither.
	 */
	public static final String HAZARDS_NO = "0";
	/** ********规模等级的取值*********** */
	public static final String SCALE_YES = "1";
	/**
	 * SCALE_YES and SCALE_NO reuse the same 1 and 0 text as the hazard values, so a 1 only has
	 * meaning together with the field it was read from.
	 */
	public static final String SCALE_NO = "0";

	/** 传值key */
	public static final String BUNDLE_LON = "lon";
	/** 传值key */
	public static final String BUNDLE_LAT = "lat";

	/** 传值key */
	public static final String BUNDLE_ENTNAME = "entname";
	/** 传值key */
	public static final String BUNDLE_UUID = "entuuid";
	/** 传值key,是否新登记 */
	public static final String BUNDLE_ISNEWREG = "bundle_isnewreg";
	
	
	/**
	 * entUuid is the primary key. Nothing here generates or validates it, so it stays null until a
	 * caller sets it.
	 */
	public String getEntUuid() {
		return entUuid;
	}

	public void setEntUuid(String entUuid) {
		this.entUuid = entUuid;
	}

	/**
	 * entRegNo holds the unified social credit code as text. No length or format rule is enforced
	 * here.
	 */
	public String getEntRegNo() {
		return entRegNo;
	}

	public void setEntRegNo(String entRegNo) {
		this.entRegNo = entRegNo;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getEntIndustryCode() {
		return entIndustryCode;
	}

	public void setEntIndustryCode(String entIndustryCode) {
		this.entIndustryCode = entIndustryCode;
	}

	public String getEntIndustryName() {
		return entIndustryName;
	}

	public void setEntIndustryName(String entIndustryName) {
		this.entIndustryName = entIndustryName;
	}

	/**
	 * Parent uuid and parent name are both stored, and neither is looked up from the other. A
	 * caller that moves an enterprise under a new parent must set both.
	 */
	public String getEntParentUuid() {
		return entParentUuid;
	}

	public void setEntParentUuid(String entParentUuid) {
		this.entParentUuid = entParentUuid;
	}

	public String getEntParentName() {
		return entParentName;
	}

	public void setEntParentName(String entParentName) {
		this.entParentName = entParentName;
	}

	/**
	 * Returns the raw text. HAZARDS_YES and HAZARDS_NO are the two values the class declares for
	 * it, but any string may be present.
	 */
	public String getIsHazards() {
		return isHazards;
	}

	public void setIsHazards(String isHazards) {
		this.isHazards = isHazards;
	}

	public String getEntManageStateCode() {
		return entManageStateCode;
	}

	public void setEntManageStateCode(String entManageStateCode) {
		this.entManageStateCode = entManageStateCode;
	}

	public String getEntManageStateName() {
		return entManageStateName;
	}

	public void setEntManageStateName(String entManageStateName) {
		this.entManageStateName = entManageStateName;
	}

	/**
	 * Hazard level, standardization level, credit level and registration type each follow the same
	 * code-plus-name pattern. No link between the two halves of a pair is enforced.
	 */
	public String getEntHazLevelCode() {
		return entHazLevelCode;
	}

	public void setEntHazLevelCode(String entHazLevelCode) {
		this.entHazLevelCode = entHazLevelCode;
	}

	public String getEntHazLevelName() {
		return entHazLevelName;
	}

	public void setEntHazLevelName(String entHazLevelName) {
		this.entHazLevelName = entHazLevelName;
	}

	public String getEntStandLevelCode() {
		return entStandLevelCode;
	}

	public void setEntStandLevelCode(String entStandLevelCode) {
		this.entStandLevelCode = entStandLevelCode;
	}

	public String getEntStandLevelName() {
		return entStandLevelName;
	}

	public void setEntStandLevelName(String entStandLevelName) {
		this.entStandLevelName = entStandLevelName;
	}

	public String getEntCreLevelCode() {
		return entCreLevelCode;
	}

	public void setEntCreLevelCode(String entCreLevelCode) {
		this.entCreLevelCode = entCreLevelCode;
	}

	public String getEntCreLevelName() {
		return entCreLevelName;
	}

	public void setEntCreLevelName(String entCreLevelName) {
		this.entCreLevelName = entCreLevelName;
	}

	public String getEntRegLevelCode() {
		return entRegLevelCode;
	}

	public void setEntRegLevelCode(String entRegLevelCode) {
		this.entRegLevelCode = entRegLevelCode;
	}

	public String getEntRegLevelName() {
		return entRegLevelName;
	}

	public void setEntRegLevelName(String entRegLevelName) {
		this.entRegLevelName = entRegLevelName;
	}

	/**
	 * The corporate, manager and safety-person contacts each use a uuid, a name and a phone. Each
	 * phone is free text with no format check.
	 */
	public String getEntCorporateUuid() {
		return entCorporateUuid;
	}

	public void setEntCorporateUuid(String entCorporateUuid) {
		this.entCorporateUuid = entCorporateUuid;
	}

	public String getEntCorporateName() {
		return entCorporateName;
	}

	public void setEntCorporateName(String entCorporateName) {
		this.entCorporateName = entCorporateName;
	}

	public String getEntCorporatePhone() {
		return entCorporatePhone;
	}

	public void setEntCorporatePhone(String entCorporatePhone) {
		this.entCorporatePhone = entCorporatePhone;
	}

	public String getEntManagerUuid() {
		return entManagerUuid;
	}

	public void setEntManagerUuid(String entManagerUuid) {
		this.entManagerUuid = entManagerUuid;
	}

	public String getEntManagerName() {
		return entManagerName;
	}

	public void setEntManagerName(String entManagerName) {
		this.entManagerName = entManagerName;
	}

	public String getEntManagerPhone() {
		return entManagerPhone;
	}

	public void setEntManagerPhone(String entManagerPhone) {
		this.entManagerPhone = entManagerPhone;
	}

	public String getEntSafePersonUuid() {
		return entSafePersonUuid;
	}

	public void setEntSafePersonUuid(String entSafePersonUuid) {
		this.entSafePersonUuid = entSafePersonUuid;
	}

	public String getEntSafePersonName() {
		return entSafePersonName;
	}

	public void setEntSafePersonName(String entSafePersonName) {
		this.entSafePersonName = entSafePersonName;
	}

	public String getEntSafePersonPhone() {
		return entSafePersonPhone;
	}

	public void setEntSafePersonPhone(String entSafePersonPhone) {
		this.entSafePersonPhone = entSafePersonPhone;
	}

	/**
	 * Production address and registered address are kept as two separate sets of area code, area
	 * name and street address. One is never copied into the other.
	 */
	public String getEntProAddressCode() {
		return entProAddressCode;
	}

	public void setEntProAddressCode(String entProAddressCode) {
		this.entProAddressCode = entProAddressCode;
	}

	public String getEntProAddressName() {
		return entProAddressName;
	}

	public void setEntProAddressName(String entProAddressName) {
		this.entProAddressName = entProAddressName;
	}

	public String getEntProAddress() {
		return entProAddress;
	}

	public void setEntProAddress(String entProAddress) {
		this.entProAddress = entProAddress;
	}

	public String getEntRegAddressCode() {
		return entRegAddressCode;
	}

	public void setEntRegAddressCode(String entRegAddressCode) {
		this.entRegAddressCode = entRegAddressCode;
	}

	public String getEntRegAddressName() {
		return entRegAddressName;
	}

	public void setEntRegAddressName(String entRegAddressName) {
		this.entRegAddressName = entRegAddressName;
	}

	public String getEntRegAddress() {
		return entRegAddress;
	}

	public void setEntRegAddress(String entRegAddress) {
		this.entRegAddress = entRegAddress;
	}

	/**
	 * According to the field notes, entY is latitude and entX is longitude, and the class also
	 * declares lat and lon keys. Both values are strings and must be parsed before numeric use.
	 */
	public String getEntY() {
		return entY;
	}

	public void setEntY(String entY) {
		this.entY = entY;
	}

	public String getEntX() {
		return entX;
	}

	public void setEntX(String entX) {
		this.entX = entX;
	}

	public String getAdminiSubCode() {
		return adminiSubCode;
	}

	public void setAdminiSubCode(String adminiSubCode) {
		this.adminiSubCode = adminiSubCode;
	}

	public String getAdminiSubName() {
		return adminiSubName;
	}

	public void setAdminiSubName(String adminiSubName) {
		this.adminiSubName = adminiSubName;
	}

	/**
	 * entScaleCode and scaleCaseCode are separate fields. SCALE_YES and SCALE_NO are declared as
	 * scale values, but no setter checks against them.
	 */
	public String getEntScaleCode() {
		return entScaleCode;
	}

	public void setEntScaleCode(String entScaleCode) {
		this.entScaleCode = entScaleCode;
	}

	public String getEntScaleName() {
		return entScaleName;
	}

	public void setEntScaleName(String entScaleName) {
		this.entScaleName = entScaleName;
	}

	public String getScaleCaseCode() {
		return scaleCaseCode;
	}

	public void setScaleCaseCode(String scaleCaseCode) {
		this.scaleCaseCode = scaleCaseCode;
	}

	public String getScaleCaseName() {
		return scaleCaseName;
	}

	public void setScaleCaseName(String scaleCaseName) {
		this.scaleCaseName = scaleCaseName;
	}

	/**
	 * isSecDept is a yes-or-no flag held as text. No constants are declared for its values.
	 */
	public String getIsSecDept() {
		return isSecDept;
	}

	public void setIsSecDept(String isSecDept) {
		this.isSecDept = isSecDept;
	}

	public String getSecManageTypeCode() {
		return secManageTypeCode;
	}

	public void setSecManageTypeCode(String secManageTypeCode) {
		this.secManageTypeCode = secManageTypeCode;
	}

	public String getSecManageTypeName() {
		return secManageTypeName;
	}

	public void setSecManageTypeName(String secManageTypeName) {
		this.secManageTypeName = secManageTypeName;
	}

	/**
	 * The three remark fields are extra text slots. This class assigns them no meaning.
	 */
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
