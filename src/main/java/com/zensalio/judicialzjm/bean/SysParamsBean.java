/*
 * Serializable record of one system parameter: code, name, parent code, three remark strings, and
 * a checked flag for selection screens. Its getters and setters store and return values without
 * checks.
 */
package com.zensalio.judicialzjm.bean;

import java.io.Serializable;

/**
 * 系统参数，sysParams表与参数同步接口的数据.
 */
public class SysParamsBean implements Serializable {

	/**
	 * A fixed ID keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = 4133058292938866941L;

	/** 参数编码 **/ private String parCode;
	/** 参数名称 **/ private String parName;
	/** 父参数编码 **/ private String parParentCode;
	/** 备注1 **/ private String remark1;
	/** 备注2 **/ private String remark2;
	/** 备注3 **/ private String remark3;
	/** 选择界面中是否选中 **/ private boolean checked;

	public String getParCode() {
		return parCode;
	}
	public void setParCode(String parCode) {
		this.parCode = parCode;
	}
	public String getParName() {
		return parName;
	}
	public void setParName(String parName) {
		this.parName = parName;
	}
	public String getParParentCode() {
		return parParentCode;
	}
	public void setParParentCode(String parParentCode) {
		this.parParentCode = parParentCode;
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
