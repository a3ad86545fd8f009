/*
 * Serializable record of one area: ID, name, parent ID, three remark strings, and a checked flag
 * for selection screens. Its getters and setters store and return values without checks.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 地域，sysArea表与地域同步接口的数据.
 */
public class AreaBean implements Serializable {

	/**
	 * A fixed ID keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = 4044122895769952169L;

	/** 地域ID **/ private String areaId;
	/** 地域名称 **/ private String areaName;
	/** 父地域ID **/ private String pid;
	/** 备注1 **/ private String remark1;
	/** 排序号 **/ private String remark2;
	/** 备注3 **/ private String remark3;
	/** 选择界面中是否选中 **/ private boolean checked;

	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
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
