package com.zensalio.judicialzjm.constant;

/**
 * 基本参数常量.

 */
public enum SysParams {
    /** 是. **/
    yes("是", "1"), no("否", "0"),
    /** 复查结果. **/
    is_pass("复查结果", "X62"), 
    /** 整改方式. **/
    hd_rect("整改方式", "X24"),
    /** 立即整改. **/
    rect_immediate("立即整改", "X2401"), 
    /** 限期整改. **/
    rect_limittime("限期整改", "X2402"),
    /** 现场处理措施决定书. **/
    doc_sitedisposal("现场处理措施决定书", "X4301"), 
    /** 责令整改指令书. **/
    doc_order("责令整改指令书", "X4302"),
    /** 文书隐患处理状态. **/
    doc_hdrect("文书隐患处理状态", "C74"),
    /** 隐患类别. **/
    hd_type("隐患类别", "X10"),
    /** 检查类型. **/
    check_type("检查类型", "X22"),
    /** 执法录入. **/
    check_law("执法录入", "SJLY03"),
    /** 网格录入. **/
    check_grid("网格录入", "SJLY04"),
    /** 所属行业/专业. **/
    ent_industry("所属行业/专业", "RD07"),
    /** 企业规模. **/
    ent_scalecode("企业规模", "C36"),
    /** 企业经营状态. **/
    ent_managestatecode("企业经营状态", "E08");
    
	/** 名称. **/
    private String name;
    /** 代表值. **/
    private String code;

    /** 构造函数.
     * @param name 名称
     * @param code 代表值
     */
    private SysParams(final String name, final String code) {
        this.name = name;
        this.code = code;
    }


    /**
     * @param code key值
     * @return 名称
     */
    public static String getName(final String code) {
        // Scans every constant in declaration order, and the first matching code wins. It returns
        // null for an unknown or null code.
        for (SysParams item : SysParams.values()) {
            if (item.getCode().equals(code)) {
                return item.name;
            }
        }
        return null;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        // Enum constants are shared app-wide; a new name here is seen by every caller.
        this.name = name;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(final String code) {
        // Changing a code also changes what getName(String) matches, for every caller.
        this.code = code;
    }
}
