/*
 * Reads department records through SysDepartMentDao: one department by id, the departments under a
 * parent id, and the child lists for a set of group departments that fill the department picker's
 * two-level list.
 */
package com.zensalio.app.commons.select.biz;

import android.content.Context;

import com.zensalio.judicialzjm.bean.DepartMentBean;
import com.zensalio.judicialzjm.dao.SysDepartMentDao;

import java.util.ArrayList;
import java.util.List;

public class SysDeptService {
	private static final String TAB = "SysDeptService";
	private Context mContext;
	private SysDepartMentDao departMentDao;

	public SysDeptService(Context context) {
		mContext = context;
		departMentDao = new SysDepartMentDao(context);
	}

	public DepartMentBean queryForObject(String code) {
		return departMentDao.queryDepartMentById(code);
	}

	public List<DepartMentBean> queryForList(String rootCode) {
		return departMentDao.queryDepartMentListByPid(rootCode);
	}

	/**
	 * One DAO query per group, keyed by its uuid, so result index i holds the children of
	 * groupList index i; an empty group list gives an empty result.
	 */
	public List<List<DepartMentBean>> queryForChildList(
			List<DepartMentBean> groupList) {
		List<List<DepartMentBean>> childList = new ArrayList<List<DepartMentBean>>();
		for (DepartMentBean pitem : groupList) {
			List<DepartMentBean> list = departMentDao
					.queryDepartMentListByPid(pitem.getUuid());
			childList.add(list);
		}
		return childList;
	}

}
