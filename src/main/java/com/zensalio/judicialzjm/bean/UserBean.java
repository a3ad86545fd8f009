/*
 * Serializable user record covering login name and password, display name, job, company and
 * department (each as an ID plus a name), photo path, three phone fields, a permission code, three
 * remarks and a selection flag. Every field except checked is a String, and each setter stores its
 * argument unchanged.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 用户信息，sysUser表与登录、同步接口的用户数据.
 */
public class UserBean implements Serializable {

	/**
	 * A fixed ID keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = -2205810087521248438L;

	/** 用户ID **/ private String userUuid;
	/** 登录名 **/ private String userName;
	/** 密码 **/ private String userPwd;
	/** 姓名 **/ private String userCName;
	/** 职务ID **/ private String jobId;
	/** 职务名称 **/ private String jobName;
	/** 单位ID **/ private String companyId;
	/** 单位名称 **/ private String companyName;
	/** 部门ID **/ private String departmentId;
	/** 部门名称 **/ private String departmentName;
	/** 头像路径 **/ private String photoPath;
	/** 固定电话 **/ private String telePhone;
	/** 手机 **/ private String phone;
	/** 短号 **/ private String smallPhone;
	/** 权限编码 **/ private String permission;
	/** 所属地域ID **/ private String remark1;
	/** 排序号 **/ private String remark2;
	/** 备注3 **/ private String remark3;
	/** 选择界面中是否选中 **/ private boolean checked;

	public String getUserUuid() {
		return userUuid;
	}
	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserPwd() {
		return userPwd;
	}
	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
	public String getUserCName() {
		return userCName;
	}
	public void setUserCName(String userCName) {
		this.userCName = userCName;
	}
	/**
	 * Each ID has its name in a separate field, and no setter updates the other half. Callers
	 * therefore keep jobId/jobName, companyId/companyName and departmentId/departmentName in step
	 * themselves.
	 */
	public String getJobId() {
		return jobId;
	}
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	public String getJobName() {
		return jobName;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public String getPhotoPath() {
		return photoPath;
	}
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	public String getTelePhone() {
		return telePhone;
	}
	public void setTelePhone(String telePhone) {
		this.telePhone = telePhone;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getSmallPhone() {
		return smallPhone;
	}
	public void setSmallPhone(String smallPhone) {
		this.smallPhone = smallPhone;
	}
	/**
	 * The permission code is kept as a raw string; this class does not parse or check it.
	 */
	public String getPermission() {
		return permission;
	}
	public void setPermission(String permission) {
		this.permission = permission;
	}
	/**
	 * remark1 holds an area ID as a String, the same type as AreaBean's areaId.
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
	/**
	 * checked is serialized with the data fields, so a copy passed through an Intent keeps its
	 * selection state.
	 */
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
