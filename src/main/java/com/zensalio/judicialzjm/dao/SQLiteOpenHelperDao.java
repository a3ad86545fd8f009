/*
 * Opens the local database named by dbName at version 1 and creates four tables when the database
 * is first created: departments, system parameters, users and areas. Each table has a varchar
 * primary key and three REMARK columns. DAO classes such as SysAreaDao build one of these helpers
 * and open the database through it.
 */
package com.zensalio.judicialzjm.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteOpenHelperDao extends SQLiteOpenHelper {
    /** 数据库名字. **/
    public static String dbName = "topinfo";
    /**数据库游标工厂cursorFactory.**/
    private static SQLiteDatabase.CursorFactory factory = null;
    /**数据库版本.**/
    private static int version = 1;

    /**创建constructor.
     * @param context 上下文
     */
    public SQLiteOpenHelperDao(final Context context) {
        // No database is opened here. The file is opened or created on the first
        // getWritableDatabase or getReadableDatabase call, and a null factory gives the default
        // cursor.
        super(context, dbName, factory, version);
    }


    /**
     * Runs only when the database file is first created. IF NOT EXISTS keeps each statement
     * harmless if a table is already there.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        //部门
        db.execSQL("CREATE TABLE IF NOT EXISTS sysDepartMent(UUID varchar(20) primary key,"
                + "DEPARMENTNAME varchar(20),PID varchar(20),REMARK1 varchar(20),REMARK2 varchar(20),"
                + "REMARK3  varchar(20));");
        //系统参数
        db.execSQL("CREATE TABLE IF NOT EXISTS sysParams(PARCODE varchar(20) primary key,"
                + "PARNAME varchar(20),PARPARENTCODE varchar(20),REMARK1 varchar(20),"
                + "REMARK2 varchar(20),REMARK3  varchar(20));");
        //用户
        db.execSQL("CREATE TABLE IF NOT EXISTS sysUser(USERUUID varchar(20) primary key,"
                + "USERNAME varchar(20),PASSWORD varchar(20),CNAME varchar(20),"
                + "JOBID varchar(20),JOBNAME varchar(20),COMPANYID varchar(20),"
                + "COMPANYNAME varchar(20),DEPARTMENTID varchar(20),DEPARTMENTNAME varchar(20),"
                + "PHOTOPATH  varchar(20),TELEPHONE varchar(20),PHONE varchar(20),"
                + "SMALLPHONE  varchar(20),REMARK1 varchar(20),REMARK2 varchar(20),"
                + "REMARK3  varchar(20));");
        //区域
        db.execSQL("CREATE TABLE IF NOT EXISTS sysArea(AREAID varchar(20) primary key,"
                + "AREANAME varchar(20), PID varchar(20),REMARK1 varchar(20),"
                + "REMARK2 varchar(20),REMARK3  varchar(20));");
    }

    /**
     * Runs only when version is raised above the stored one. It changes nothing, so existing
     * tables keep their schema.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db,
                          final int oldVersion, final int newVersion) {
    }
}
