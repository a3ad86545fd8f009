/*
 * Reads system parameter records through SysParamsDao: one record by code, the records under a
 * parent code, or a group-and-child structure built by querying the children of each group.
 */
package com.zensalio.app.commons.select.biz;

import android.content.Context;

import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.dao.SysParamsDao;

import java.util.ArrayList;
import java.util.List;

public class SelectParamService {
	private static final String TAB = "SysParamService";
	private Context mContext;
	private SysParamsDao mSysParamsDao;

	public SelectParamService(Context context) {
		mContext = context;
		mSysParamsDao = new SysParamsDao(context);
	}

	public SysParamsBean queryForObject(String pcode) {
		return mSysParamsDao.queryForObject(pcode);
	}

	public List<SysParamsBean> queryForList(String pcode) {
		return mSysParamsDao.queryListByPid(pcode);
	}

	/**
	 * Issues one DAO query per group, keyed by its parameter code, so result index i holds the
	 * children of groupList index i; an empty group list gives an empty result.
	 */
	public List<List<SysParamsBean>> queryForChildList(
			List<SysParamsBean> groupList) {
		List<List<SysParamsBean>> childList = new ArrayList<List<SysParamsBean>>();
		for (SysParamsBean item : groupList) {
			List<SysParamsBean> list = mSysParamsDao.queryListByPid(item
					.getParCode());
			childList.add(list);
		}
		return childList;
	}

}
