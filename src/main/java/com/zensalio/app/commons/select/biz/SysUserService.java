/*
 * Fetches pages of user records through SysUserDao, filtered by department id, filtered by user
 * name, or unfiltered.
 */
package com.zensalio.app.commons.select.biz;

import android.content.Context;

import com.zensalio.app.utils.PageUtils;
import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.dao.SysUserDao;

import java.util.List;

public class SysUserService {
	private static final String TAB = "SysParamService";
	private Context mContext;
	private SysUserDao sysUserDao;

	public SysUserService(Context context) {
		this.mContext = context;
		sysUserDao = new SysUserDao(context);
	}

	/**
	 * Each query method turns PageUtils into a row offset and a row count and passes both straight
	 * to the DAO, so paging is done by the query itself.
	 */
	public List<UserBean> getUserListByDepartmentId(String departmentId,
			PageUtils pageUtils) {
		// Rows to skip come from getStart(), so page 1 starts at row 0. With pageSize 20, page 2
		// starts at row 20.
		int startSize = pageUtils.getStart();
		return sysUserDao.queryUserByDepartmentId(departmentId, startSize,
				pageUtils.getPageSize());
	}

	/**
	 * Same paging as the department query, but the DAO filters by the user's name.
	 */
	public List<UserBean> getUserListByUserName(String userName,
			PageUtils pageUtils) {
		int startSize = pageUtils.getStart();
		return sysUserDao.queryUserByUserCName(userName, startSize,
				pageUtils.getPageSize());
	}

	public List<UserBean> getAllUser(PageUtils pageUtils) {
		int startSize = pageUtils.getStart();
		return sysUserDao.queryAll(startSize, pageUtils.getPageSize());
	}
}
