/*
 * Serializable record of one department: ID, name, parent department ID, three remark strings, and
 * a checked flag for selection screens. Its getters and setters store and return values without
 * checks.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 部门，sysDepartMent表与部门同步接口的数据.
 */
public class DepartMentBean implements Serializable {

	/**
	 * A fixed ID keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = -1074631710152516301L;

	/** 部门ID **/ private String uuid;
	/** 部门名称 **/ private String deparmentName;
	/** 上级部门ID **/ private String pid;
	/** 所属单位ID **/ private String remark1;
	/** 排序号 **/ private String remark2;
	/** 备注3 **/ private String remark3;
	/** 选择界面中是否选中 **/ private boolean checked;

	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getDeparmentName() {
		return deparmentName;
	}
	public void setDeparmentName(String deparmentName) {
		this.deparmentName = deparmentName;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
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
