/*
 * Reads system parameters from the local parameter table as parent and child groups. A parent code
 * selects a group list, and each group entry's parCode selects its child list. The names can also
 * be pulled out for plain string lists.
 */
package com.zensalio.judicialzjm.biz;

import android.content.Context;

import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.dao.SysParamsDao;

import java.util.ArrayList;
import java.util.List;

public class SysParamService {
	
	/***/
	private static final String TAB = SysParamService.class.getSimpleName();
	
	/***/
	private Context mContext;
	
	private SysParamsDao sysParamsDao;
	
	public SysParamService(Context context){
		mContext = context;
		this.sysParamsDao = new SysParamsDao(context);
	}
	
	/**
	 * 根据父编码获取系统参数List
	 * @param pcode
	 * @return
	 */
	public List<SysParamsBean> querySysParamsListByPcode(String pcode) {
		// querySysParamsListByPcode, getListByPid and queryParamGroupList all make this same DAO
		// call and differ only in name.
		List<SysParamsBean> list = this.sysParamsDao.queryListByPid(pcode);
		return list;
	}
	
	/**
	 * 根据pid获取列表
	 */
	public List<SysParamsBean> getListByPid(String pid){
		List<SysParamsBean> list = this.sysParamsDao.queryListByPid(pid);
		return list;
	}
	
	/**
	 * 获取子数据列表
	 * @param groupList
	 * @return
	 */
	public List<List<SysParamsBean>> queryParamChildList(List<SysParamsBean> groupList) {
		List<List<SysParamsBean>> childList = new ArrayList<List<SysParamsBean>>();
		List<SysParamsBean> subList;
        for(SysParamsBean pitem: groupList) {
        	// Children are looked up by the parent's parCode, so result index i holds the children
        	// of groupList item i.
        	subList = this.sysParamsDao.queryListByPid(pitem.getParCode());
			childList.add(subList);
        }
		return childList;
	}
	
	/**
	 * 获取父数据列表
	 * @param pcode 父级code
	 * @return
	 */
	public List<SysParamsBean> queryParamGroupList(String pcode) {
		List<SysParamsBean> list = this.sysParamsDao.queryListByPid(pcode);
		return list;
	}
	
	public List<String> sysList2StringList(List<SysParamsBean> beans){
		List<String> list = new ArrayList<String>();
		for(SysParamsBean bean:beans){
			// Keeps input order, so name i in the result matches beans item i.
			String name = bean.getParName();
			list.add(name);
		}
		return list;
	}
}
