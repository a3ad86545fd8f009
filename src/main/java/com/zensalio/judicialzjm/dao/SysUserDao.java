/*
 * Keeps user records in the sysUser SQLite table, turning UserBean objects into seventeen text
 * columns and back. setContentValues and setUserBean are the only places that name those columns,
 * and several differ from the bean's getter names, such as PASSWORD for getUserPwd and CNAME for
 * getUserCName. Single-row writes key on USERUUID, and the lookups filter by uuid, login name,
 * CNAME prefix, department, or company plus department, some with an offset and page size. Every
 * public method opens a database from the helper and closes it in finally, and saveAll replaces
 * the whole table in one transaction.
 */
package com.zensalio.judicialzjm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensalio.judicialzjm.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class SysUserDao {

    private static final String TABLE_NAME = "sysUser";
    /**
     * Each method takes a fresh database from this helper and closes it before returning.
     */
    private SQLiteOpenHelperDao dbOpenHelper;

    public SysUserDao(Context context){
        dbOpenHelper = new SQLiteOpenHelperDao(context);
    }

    /**
     * 保存用户信息
     * @param userBean
     * @return
     */
    public long save(UserBean userBean){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            setContentValues(userBean, values);
            // Returns the new row id, or -1 when SQLite rejects the insert.
            return db.insert(TABLE_NAME,null,values);
        } finally {
            db.close();
        }
    }

    /**
     * 更新用户信息
     * @param userBean
     * @return
     */
    public int update(UserBean userBean){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            setContentValues(userBean, values);
            // Every row with the bean's USERUUID has all seventeen columns overwritten, including
            // USERUUID itself; the return value counts those rows and is 0 when none match.
            return db.update(TABLE_NAME,values,"USERUUID = ?",new String[]{userBean.getUserUuid()});
        } finally {
            db.close();
        }
    }

    /**
     * This must stay in step with setUserBean; a getter that returns null stores SQL NULL in that
     * column.
     */
    private void setContentValues(UserBean userBean, ContentValues values) {
        values.put("USERUUID",userBean.getUserUuid());
        values.put("USERNAME",userBean.getUserName());
        values.put("PASSWORD",userBean.getUserPwd());
        values.put("CNAME",userBean.getUserCName());
        values.put("JOBID",userBean.getJobId());
        values.put("JOBNAME",userBean.getJobName());
        values.put("COMPANYID",userBean.getCompanyId());
        values.put("COMPANYNAME",userBean.getCompanyName());
        values.put("DEPARTMENTID",userBean.getDepartmentId());
        values.put("DEPARTMENTNAME",userBean.getDepartmentName());
        values.put("PHOTOPATH",userBean.getPhotoPath());
        values.put("TELEPHONE",userBean.getTelePhone());
        values.put("PHONE",userBean.getPhone());
        values.put("SMALLPHONE",userBean.getSmallPhone());
        values.put("REMARK1",userBean.getRemark1());
        values.put("REMARK2",userBean.getRemark2());
        values.put("REMARK3",userBean.getRemark3());
    }

    /**
     * 根据id删除用户
     * @param userUuid
     * @return
     */
    public int delete(String userUuid){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            String[] condition = {userUuid};
            // Returns how many rows were removed; 0 means the uuid was not present.
            return db.delete(TABLE_NAME, "USERUUID = ?", condition);
        } finally {
            db.close();
        }
    }

    /**
     * 根据uuid查找用户
     * @param userUuid
     * @return
     */
    public UserBean queryUserByUuid(String userUuid) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        UserBean mUser = null;
        try {
            String sql = "select * from " + TABLE_NAME + " where USERUUID = ?";
            Cursor cur = db.rawQuery(sql, new String[]{userUuid});
            // Only the first matching row is used, and null is returned when the uuid is not
            // found.
            if (cur.moveToNext()) {
                mUser = new UserBean();
                setUserBean(cur, mUser);
            }
            cur.close();
        } finally {
            db.close();
        }
        return mUser;
    }

    /**
     * 根据userName获取用户信息
     * @param userName
     * @return
     */
    public UserBean queryUserByUserName(String userName){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        UserBean mUser = null;
        try {
            String sql = "select * from " + TABLE_NAME + " where USERNAME = ?";
            Cursor cur = db.rawQuery(sql, new String[]{userName});
            // If several rows share a USERNAME, only the first one SQLite returns is used; null
            // means there is no such user.
            if (cur.moveToNext()) {
                mUser = new UserBean();
                setUserBean(cur, mUser);
            }
            cur.close();
        } finally {
            db.close();
        }
        return mUser;
    }

    /*
    * 根据cname获取用户信息
    * */
    public List<UserBean> queryUserByUserCName(String userCName){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mUser = new ArrayList<UserBean>();
            String sql = "select * from " + TABLE_NAME + " where CNAME like ?";
            // Appending % makes this a prefix match, so Zh finds Zhang and Zhao; SQLite LIKE
            // ignores ASCII case by default, and a % or _ inside userCName also acts as a
            // wildcard; results come back unsorted, unlike the paged overload.
            Cursor cur = db.rawQuery(sql, new String[]{userCName + "%"});
            while (cur.moveToNext()) {
               UserBean mUserBean = new UserBean();
                setUserBean(cur, mUserBean);
                mUser.add(mUserBean);
            }
            cur.close();
            return mUser;
        } finally {
            db.close();
        }
    }

    /*
    * 根据cname获取用户信息
    * */
    public List<UserBean> queryUserByUserCName(String userCName,int offsetSize, int pageSize){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mUser = new ArrayList<UserBean>();
            // SQLite reads limit a,b as offset a and count b, so offsetSize 20 with pageSize 10
            // returns the 21st to 30th matches after sorting by REMARK2 as a number; a page past
            // the end yields an empty list.
            String sql = "select * from " + TABLE_NAME + " where CNAME like ?" +
                    " order by  cast(REMARK2 as NUMBER) limit " + offsetSize + "," + pageSize;
            Cursor cur = db.rawQuery(sql, new String[]{userCName + "%"});
            while (cur.moveToNext()) {
               UserBean mUserBean = new UserBean();
                setUserBean(cur, mUserBean);
                mUser.add(mUserBean);
            }
            cur.close();
            return mUser;
        } finally {
            db.close();
        }
    }

    /*
        * 根据部门id查询用户信息
        * */
    public List<UserBean> queryUserByDepartmentId(String departmentId){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mUser = new ArrayList<UserBean>();
            String sql = "select * from " + TABLE_NAME + " where DEPARTMENTID  = ?";
            // String.valueOf turns a null departmentId into the text null, so a null argument
            // matches only rows whose DEPARTMENTID holds that text instead of throwing.
            Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(departmentId)});
            while (cur.moveToNext()) {
                UserBean mUserBean = new UserBean();
                setUserBean(cur, mUserBean);
                mUser.add(mUserBean);
            }
            cur.close();
            return mUser;
        } finally {
            db.close();
        }
    }

    /*
            * 根据部门id查询用户信息
            * */
    public List<UserBean> queryUserByDepartmentId(String departmentId,int offsetSize, int pageSize){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mUser = new ArrayList<UserBean>();
            // The numeric REMARK2 ordering gives each offset a defined place, apart from ties;
            // without it, the rows on a page would follow whatever order SQLite returns.
            String sql = "select * from " + TABLE_NAME + " where DEPARTMENTID  = ?" +
                    " order by  cast(REMARK2 as NUMBER) limit " + offsetSize + "," + pageSize;
            Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(departmentId)});
            while (cur.moveToNext()) {
                UserBean mUserBean = new UserBean();
                setUserBean(cur, mUserBean);
                mUser.add(mUserBean);
            }
            cur.close();
            return mUser;
        } finally {
            db.close();
        }
    }

    /**
     * 查询全部用户
     * @return
     */
    public List<UserBean> queryAll(int offsetSize, int pageSize) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mList = new ArrayList<UserBean>();
            // Unfiltered paging over all users, so offsetSize 0 with pageSize 15 returns the first
            // 15 users by REMARK2 value.
            Cursor res = db.rawQuery("select * from " + TABLE_NAME +
                    " order by  cast(REMARK2 as NUMBER) limit " + offsetSize + "," + pageSize, new String[0]);
            while(res.moveToNext()){
                UserBean userBean = new UserBean();
                setUserBean(res, userBean);
                mList.add(userBean);
            }
            res.close();
            return mList;
        } finally {
            db.close();
        }
    }

    public List<UserBean> queryAll() {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mList = new ArrayList<UserBean>();
            // Unlike the paged overload, this returns every user with no ordering.
            Cursor res = db.rawQuery("select * from " + TABLE_NAME, new String[0]);
            while(res.moveToNext()){
                UserBean userBean = new UserBean();
                setUserBean(res, userBean);
                mList.add(userBean);
            }
            res.close();
            return mList;
        } finally {
            db.close();
        }
    }

    public List<UserBean> queryUserList(String companyid, String deptId) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<UserBean> mList = new ArrayList<UserBean>();
            // Both the company and the department must match; rows come back sorted by REMARK2
            // read as a number, so 3 precedes 12.
            String sql = "select * from " + TABLE_NAME + " where COMPANYID = ? and DEPARTMENTID = ? " +
                    "order by  cast(REMARK2 as NUMBER) ";
            Cursor res = db.rawQuery(sql, new String[]{
                    companyid, deptId
            });
            while (res.moveToNext()) {
                UserBean userBean = new UserBean();
                setUserBean(res, userBean);
                mList.add(userBean);
            }
            res.close();
            return mList;
        } finally {
            db.close();
        }
    }

    private void setUserBean(Cursor res, UserBean userBean) {
        // Each column is found by name, which keeps the mapping correct with select * whatever the
        // column order; this list must match setContentValues.
        String userUuid = res.getString(res.getColumnIndex("USERUUID"));
        String userName = res.getString(res.getColumnIndex("USERNAME"));
        String userPwd = res.getString(res.getColumnIndex("PASSWORD"));
        String userCName = res.getString(res.getColumnIndex("CNAME"));
        String jobId = res.getString(res.getColumnIndex("JOBID"));
        String jobName = res.getString(res.getColumnIndex("JOBNAME"));
        String companyId = res.getString(res.getColumnIndex("COMPANYID"));
        String companyName = res.getString(res.getColumnIndex("COMPANYNAME"));
        String departmentId = res.getString(res.getColumnIndex("DEPARTMENTID"));
        String departmentName = res.getString(res.getColumnIndex("DEPARTMENTNAME"));
        String photoPath = res.getString(res.getColumnIndex("PHOTOPATH"));
        String telePhone = res.getString(res.getColumnIndex("TELEPHONE"));
        String phone = res.getString(res.getColumnIndex("PHONE"));
        String smallPhone = res.getString(res.getColumnIndex("SMALLPHONE"));
        String remark1 = res.getString(res.getColumnIndex("REMARK1"));
        String remark2 = res.getString(res.getColumnIndex("REMARK2"));
        String remark3 = res.getString(res.getColumnIndex("REMARK3"));

        userBean.setUserUuid(userUuid);
        userBean.setUserName(userName);
        userBean.setUserPwd(userPwd);
        userBean.setUserCName(userCName);
        userBean.setJobId(jobId);
        userBean.setJobName(jobName);
        userBean.setCompanyId(companyId);
        userBean.setCompanyName(companyName);
        userBean.setDepartmentId(departmentId);
        userBean.setDepartmentName(departmentName);
        userBean.setPhotoPath(photoPath);
        userBean.setTelePhone(telePhone);
        userBean.setPhone(phone);
        userBean.setSmallPhone(smallPhone);
        userBean.setRemark1(remark1);
        userBean.setRemark2(remark2);
        userBean.setRemark3(remark3);
    }

    public void saveAll(List<UserBean> userBeans) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.beginTransaction();   //手动设置开始事务

        try {
            //清空所有数据
            db.delete(TABLE_NAME,"",new String[0]);
            // An empty list commits an empty table; a null list throws at this loop, and the
            // delete is rolled back.
            for (UserBean userBean : userBeans) {
                ContentValues values = new ContentValues();
                setContentValues(userBean, values);
                // insert signals failure with -1 instead of throwing, so a rejected user is
                // dropped and the remaining ones still commit.
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); //处理完成
            db.close();
        }
    }
}
