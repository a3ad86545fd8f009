/*
 * Manages the signed-in user: stores user rows through SysUserDao, checks a local login against
 * the stored password, and keeps a copy of the profile in a private SharedPreferences file. It
 * also copies profile fields into the static Constant.User values that other code reads. A typical
 * flow is loginLocal, or a profile read back with getUserSharedPreferences, followed by initUser
 * to fill those values.
 */
package com.zensalio.judicialzjm.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.dao.SysUserDao;

public class LoginService {

	/***/
	private static final String TAB = LoginService.class.getSimpleName();
	
	/***/
	private Context context;
	
	/***/
	private SysUserDao userDao;
	
	
	/**
	 * Name of the private preferences file used by both the setter and the getter below, which
	 * must also agree on key names.
	 */
	private static final String USER_SHARE = "user_share";
	
	public LoginService(Context context){
		this.context = context;
		this.userDao = new SysUserDao(context);
	}
	
	/**
	 * 保存或更新用户
	 * @param user
	 * @return
	 */
	public boolean saveOrUpdate(UserBean user){
		boolean flag = true;
		
		// Whether a row exists is decided by UUID: a found row is updated, otherwise a new one is
		// inserted, and true means the DAO reported at least one row written.
		UserBean bean = this.userDao.queryUserByUuid(user.getUserUuid());
		if(bean == null){
			long row = this.userDao.save(user);
			if(row > 0){
				flag = true;
			}else{
				flag = false;
			}
		}else{
			int row = this.userDao.update(user);
			if(row > 0){
				flag = true;
			}else{
				flag = false;
			}
		}
		
		return flag;
	}
	
	/**
	 * 删除用户
	 * @param uuid
	 * @return
	 */
	public boolean delete(String uuid){
		// Returns true whatever the DAO does; the delete result is not checked.
		this.userDao.delete(uuid);
		return true;
	}
	
	/**
	 * 将用户信息保存到共享里边
	 * @param user
	 */
	public void setUserSharedPreferences(UserBean user) {
		
		// A null user is ignored, leaving any earlier stored profile as it was.
		if(user != null){
			SharedPreferences share = context.getSharedPreferences(USER_SHARE, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = share.edit();
			editor.putString("userUuid", user.getUserUuid());
			editor.putString("userName", user.getUserName());
			// 密码不保存在共享里，并清除以前保存的密码
			editor.remove("userPwd");
			editor.putString("userCName", user.getUserCName());
			editor.putString("jobId", user.getJobId());
			editor.putString("jobName", user.getJobName());
			editor.putString("companyId", user.getCompanyId());
			editor.putString("companyName", user.getCompanyName());
			editor.putString("departmentId", user.getDepartmentId());
			editor.putString("departmentName", user.getDepartmentName());
			editor.putString("photoPath", user.getPhotoPath());
			editor.putString("permission", user.getPermission());
			editor.putString("remark1", user.getRemark1());
			// commit writes synchronously, so a later getUserSharedPreferences on the same file
			// sees these values.
			editor.commit();
		 }
	}
	
	/**
	 * 获取共享里边的用户数据
	 */
	public UserBean getUserSharedPreferences(){
		// Keys never written come back as empty strings, so the returned bean is never null even
		// when nothing was saved.
		UserBean user = new UserBean();
		SharedPreferences share = context.getSharedPreferences(USER_SHARE, Context.MODE_PRIVATE);
		user.setUserUuid(share.getString("userUuid", ""));
		user.setUserName(share.getString("userName", ""));
		// setUserSharedPreferences removes this key, so after that call the password reads as the
		// empty default.
		user.setUserPwd(share.getString("userPwd", ""));
		user.setUserCName(share.getString("userCName", ""));
		user.setJobId(share.getString("jobId", ""));
		user.setJobName(share.getString("jobName",""));
		user.setCompanyId(share.getString("companyId",""));
		user.setCompanyName(share.getString("companyName",""));
		user.setDepartmentId(share.getString("departmentId",""));
		user.setDepartmentName(share.getString("departmentName",""));
		user.setPhotoPath(share.getString("photoPath",""));
		user.setPermission(share.getString("permission",""));
		user.setRemark1(share.getString("remark1",""));
		
		return user;
	 }
	
	/**
	 * 将用户信息初始化到常量中
	 * @param user
	 */
	public void initUser(UserBean user){
		// Overwrites the static session values that SysUserService and Permission read, so it has
		// to run after each login or user switch.
		Constant.User.UUID = user.getUserUuid();
		Constant.User.NAME = user.getUserCName();
		Constant.User.COMPANY_ID=user.getCompanyId();
		Constant.User.COMPANY_NAME=user.getCompanyName();
		Constant.User.DEPARTMENT_ID=user.getDepartmentId();
		Constant.User.DEPARTMENT_NAME=user.getDepartmentName();
		Constant.User.PERMISSIONS=user.getPermission();
		Constant.User.AREA_ID=user.getRemark1();//所属实有地域ID
	}
	
	/**
	 * 本地登录
	 * @param userName
	 * @param password
	 * @return
	 */
	public UserBean loginLocal(String userName,String password){
		UserBean bean = this.userDao.queryUserByUserName(userName);
		// A missing user and a wrong password both give null; the comparison is exact and
		// case-sensitive, and password must not be null.
		if(bean!=null && password.equals(bean.getUserPwd())){
			return bean;
		}else{
			return null;
		}
	}
}
