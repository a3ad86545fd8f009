/*
 * Reads area records through SysAreaDao: one area by id, the areas under a parent id, and the
 * child lists for a set of group areas that fill the area picker's two-level list.
 */
package com.zensalio.app.commons.select.biz;

import android.content.Context;

import com.zensalio.judicialzjm.bean.AreaBean;
import com.zensalio.judicialzjm.dao.SysAreaDao;

import java.util.ArrayList;
import java.util.List;

public class SysAreaService {
	private static final String TAB = "SysAreaService";
	private Context mContext;
	private SysAreaDao areaDao;

	public SysAreaService(Context context) {
		mContext = context;
		areaDao = new SysAreaDao(context);
	}

	public AreaBean queryForObject(String code) {
		return areaDao.queryAreaById(code);
	}

	public List<AreaBean> queryForList(String rootCode) {
		return areaDao.queryAreaListByPid(rootCode);
	}

	/**
	 * One DAO query per group, keyed by its area id; result index i holds the children of
	 * groupList index i.
	 */
	public List<List<AreaBean>> queryForChildList(List<AreaBean> groupList) {
		List<List<AreaBean>> childList = new ArrayList<List<AreaBean>>();
		for (AreaBean pitem : groupList) {
			List<AreaBean> list = areaDao.queryAreaListByPid(pitem.getAreaId());
			childList.add(list);
		}
		return childList;
	}

}
