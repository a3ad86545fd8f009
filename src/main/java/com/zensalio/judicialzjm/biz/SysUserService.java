/*
 * Looks up the users of one department through SysUserDao, always limited to the company in
 * Constant.User.COMPANY_ID.
 */
package com.zensalio.judicialzjm.biz;

import android.content.Context;

import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.dao.SysUserDao;

import java.util.List;

public class SysUserService {
	
	/***/
	private static final String TAB = SysParamService.class.getSimpleName();
	
	/***/
	private Context mContext;
	
	private SysUserDao sysUserDao;
	
	public SysUserService(Context context){
		mContext = context;
		this.sysUserDao = new SysUserDao(context);
	}
	
	public List<UserBean> getUserListByDepartmentId(String deptId){
		// The company comes from the static session value, so initUser has to run first, or the
		// filter uses whatever value that field holds.
		List<UserBean> list=sysUserDao.queryUserList(Constant.User.COMPANY_ID, deptId);
		return list;
	}
}
