/*
 * Reads the area hierarchy from the local area table through SysAreaDao for two-level list
 * displays. A group list holds the areas under one parent code. A child list holds, for each group
 * entry in order, the areas whose parent is that entry's id. Every call goes straight to the DAO,
 * with no caching.
 */
package com.zensalio.judicialzjm.biz;

import android.content.Context;

import com.zensalio.judicialzjm.bean.AreaBean;
import com.zensalio.judicialzjm.dao.SysAreaDao;

import java.util.ArrayList;
import java.util.List;

public class AreaService {
	
	/***/
	private static final String TAB = AreaService.class.getSimpleName();
	
	/***/
	private Context mContext;
	
	/***/
	private SysAreaDao areaDao;
	
	public AreaService (Context context){
		this.mContext = context;
		this.areaDao = new SysAreaDao(context);
	}
	
	/**
	 * 获取子地域信息列表
	 * @param groupList
	 * @return
	 */
	public List<List<AreaBean>> queryChildList(List<AreaBean> groupList) {
		// The outer list index matches the groupList index, with one DAO query per group item, so
		// an empty groupList gives an empty result.
		List<List<AreaBean>> childList = new ArrayList<List<AreaBean>>();
		List<AreaBean> subList;
		//取所有二级数据
		for(AreaBean pitem: groupList) {
			//取当前二级对应的三级地域所有数据
			subList = this.areaDao.queryAreaListByPid(pitem.getAreaId());
			
			childList.add(subList);
		}
		
		return childList;
	}
	
	/**
	 * 获取父地域信息列表
	 * @param pcode 父级code
	 * @return
	 */
	public List<AreaBean> queryGroupList(String pcode) {
		List<AreaBean> list = this.areaDao.queryAreaListByPid(pcode);
		return list;
	}
	
	/**
	 * 根据areaId查询地域
	 * @param code
	 * @return
	 */
	public AreaBean queryAreaById(String code){
		AreaBean bean = this.areaDao.queryAreaById(code);
		return bean;
	}
}
