/*
 * Writes data sets handed in by callers into the local parameter, department, area and user
 * tables, and keeps one asynccode string in its own private preferences file. Each save method
 * passes the whole list to the matching DAO's saveAll in a single call. The asynccode setter and
 * getter rely on the same file and key.
 */
package com.zensalio.judicialzjm.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensalio.judicialzjm.bean.AreaBean;
import com.zensalio.judicialzjm.bean.DepartMentBean;
import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.dao.SysAreaDao;
import com.zensalio.judicialzjm.dao.SysDepartMentDao;
import com.zensalio.judicialzjm.dao.SysParamsDao;
import com.zensalio.judicialzjm.dao.SysUserDao;

import java.util.List;

public class MainService {
	
	private Context context; 
	
	/***/
	private SysParamsDao paramsDao;
	
	/***/
	private SysDepartMentDao departMentDao;
	
	/***/
	private SysAreaDao areaDao;
	
	/***/
	private SysUserDao userDao;
	
	/**
	 * Preferences file that holds only the asynccode entry.
	 */
	private final String SHARED_ASYNCDATE = "shared_asyncdate";
	
	public MainService(Context context){
		this.context = context;
		this.paramsDao = new SysParamsDao(context);
		this.departMentDao = new SysDepartMentDao(context);
		this.areaDao = new SysAreaDao(context);
		this.userDao = new SysUserDao(context);
	}
	
	/**
	 * 将异步通信标识码保存到本地共享文件中
	 * @param asynccode
	 */
	public void setAsyncCodeSharedPreferences(String asynccode){
		SharedPreferences share = context.getSharedPreferences(SHARED_ASYNCDATE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString("asynccode", asynccode);
		editor.commit();
	}
	
	/**
	 * 获取异步通信唯一标识
	 * @return
	 */
	public String getAsyncCodeSharedPreferences(){
		SharedPreferences share = context.getSharedPreferences(SHARED_ASYNCDATE, Context.MODE_PRIVATE);
		// Gives the empty string when nothing has been saved yet.
		String asynccode = share.getString("asynccode", "");
		return asynccode;
	}
	
	/**
	 * 保存参数
	 * @param list
	 */
	public void saveOrUpdateSysParams(List<SysParamsBean> list){
		this.paramsDao.saveAll(list);
	}

	/**
	 * 保存部门树
	 * @param list
	 */
	public void saveOrUpdateDept(List<DepartMentBean> list){
		this.departMentDao.saveAll(list);
	}
	
	/**
	 * 保存用户表
	 * @param list
	 */
	@SuppressWarnings("rawtypes")
	public void saveOrUpdateUser(List list){
		this.userDao.saveAll(list);
	}
	
	/**
	 * 更新区域
	 */
	public void saveOrUpdateArea(List<AreaBean> list){
		this.areaDao.saveAll(list);
	}
}
