package com.zensalio.judicialzjm.constant;

/**
 * 常量类.
 * 
 */
public class Constant {

    /** AppKey，供 AppContext 读取和设置. **/
    public static String AppKey = "QWEDCXZAS";

    /** 替换主机地址. **/
    public static final String HOST_NODE = "host_node";
    /** 存储区域. **/
    public static final String HOST_SHARE = "host_share";
    /** imageFile文件. **/
    public static final String IMAGEFILE = "imageFile";
    /** HOST.**/
    public static String HOST = "";

    /** FileDir类. **/
    public static final class FileDir {
        /** 文件目录. **/
        public static final String FILE = "/topinfo/file/";
        /** 媒体文件目录. **/
        public static final String MEDIA = "/topinfo/media/";
        /** 图片文件目录. **/
        public final static String IMG = "/topinfo/img/";
    };

    /** URL类. **/
    public static final class Url {
        /** 测试网络连接. **/
        public static final String TEST = "/gov/test.action";
        /** 版本信息. **/
        public static final String VERSION = "/gov/version.xml";
        /** 文件下载. **/
        public static final String FILE_DOWNLOAD = "/app/file/download.action";
        /** 同步部门. **/
        public static final String ASYNC_SYNCDEPARTMENT = "/gov/syncdept/list.action";
        /** 同步用户. **/
        public static final String ASYNC_SYNCUSER = "/gov/syncuser/list.action";
        /** 同步区域. **/
        public static final String ASYNC_SYNCAREA = "/gov/syncarea.action";
        /** 同步基本参数. **/
        public static final String ASYNC_SYSPARAMS = "/gov/sysparams/list.action";
        /** 检查图片下载. **/
        public static final String IMG_DOWNLOAD = "/gov/img/download.action";
        /** 检查图片删除. **/
        public static final String IMG_DELETE = "/gov/img/delete.action";
        /** 添加日常检查. **/
        public static final String CHECK_ADD = "/gov/check/add.action";
        /** 编辑日常检查. **/
        public static final String CHECK_UPDATE = "/gov/check/update.action";
        /** 日常检查列表. **/
        public static final String CHECK_LIST = "/gov/check/list.action";
        /** 日常检查视图. **/
        public static final String CHECK_VIEW = "/gov/check/view.action";
        /** 编辑隐患. **/
        public static final String HD_UPDATE = "/gov/check/hdupdate.action";
        /** 查看隐患. **/
        public static final String HD_VIEW = "/gov/check/hdview.action";
        /** 隐患列表. **/
        public static final String CHECK_HDLIST = "/gov/check/hdlist.action";
        /** 隐患删除. **/
        public static final String CHECK_HDDELETE = "/gov/check/hddelete.action";
        /** 隐患复查. **/
        public static final String CHECK_HDRECTVIEW = "/gov/check/hdrectview.action";
        /** 添加隐患. **/
        public static final String HD_ADD = "/gov/check/hdadd.action";
        /** 隐患查看. **/
        public static final String CHECK_HDVIEW = "/gov/check/hdview.action";
        /** 下载文件. **/
        public static final String DOC_DOWNLOAD = "/app/doc/download.action";
        /** tdcheck列表. **/
        public static final String TDCHECK_LIST = "/gov/tdcheck/list.action";
        /** 通知列表. **/
        public static final String NOTICE_LIST = "/gov/notice/list.action";
        /** 查看通知. **/
        public static final String NOTICE_VIEW = "/gov/notice/view.action";
        /** 限期整改流程列表. **/
        public static final String DOC_HDLIST = "/gov/document/hdlist.action";
        /** 限期整改后确认限期整改通知书. **/
        public static final String DOC_ORDERDOCNO = "/gov/document/orderdocno.action";
        /** 现场处理后确认现场处理措施决定书. **/
        public static final String DOC_SITEDISDOCNO = "/gov/document/sitedisdocno.action";
        /** 限期整改后生成限期整改通知书. **/
        public static final String DOC_ORDERDOCADD = "/gov/document/orderdocadd.action";
        /** 现场处理后生成现场处理措施决定书. **/
        public static final String DOC_SITEDISDOCADD = "/gov/document/sitedisdocadd.action";
        /** 整改通知书复查. **/
        public static final String DOC_CHECK = "/gov/document/check.action";
        /** 首页统计信息. **/
        public static final String INDEX_STATINFO = "/gov/index/statinfo.action";
        /** 首页图形统计信息. **/
        public static final String INDEX_CHECK_ICHART = "/gov/index/ichart.action";
        /** 未审核的列表. **/
        public static final String REVIEW_UNREVIEWLIST = "/gov/review/unreviewlist.action";
        /** 已审核的列表. **/
        public static final String REVIEW_REVIEWLIST = "/gov/review/reviewlist.action";
        /** 日常检查审核. **/
        public static final String REVIEW_REVIEWADD = "/gov/review/reviewadd.action";
        /** 基本信息表单. **/
        public static final String REVIEW_DOCVIEW = "/gov/review/docview.action";
        /** 日常检查表单. **/
        public static final String REVIEW_CHECKVIEW = "/gov/review/checkview.action";
        /** 登陆. **/
        public static final String LOGIN = "/gov/userlogin.action";
        /** 企业列表. **/
        public static final String ENTERPRISE_LIST = "/gov/enterprise/list.action";
        /** 企业查看. **/
        public static final String ENTERPRISE_VIEW = "/gov/enterprise/view.action";
        /** 企业核查. **/
        public static final String ENTERPRISE_CHECK = "/gov/enterprise/check.action";
        /** 编辑企业信息. **/
        public static final String ENTERPRISE_UPDATE = "/gov/enterprise/update.action";
        /** 添加企业信息. **/
        public static final String ENTERPRISE_ADD = "/gov/enterprise/add.action";
    }

    /** User类.**/
    public static final class User {
        /** UUID. **/
        public static String UUID = "";
        /** NAME. **/
        public static String NAME = "";
        /** COMPANY_ID. **/
        public static String COMPANY_ID = "";
        /** COMPANY_NAME. **/
        public static String COMPANY_NAME = "";
        /** DEPARTMENT_ID. **/
        public static String DEPARTMENT_ID = "";
        /** DEPARTMENT_NAME. **/
        public static String DEPARTMENT_NAME = "";
        /** PERMISSIONS. **/
        public static String PERMISSIONS = "";
        /** AREA_ID. **/
        public static String AREA_ID = "";
    };

    /** Location 类. **/
    public static final class Location {
        /** 纬度. **/
        public static String LATITUDE = "";
        /** 经度. **/
        public static String LONGITUDE = "";
    };

}
