/*
 * Reads and writes rows of the sysArea table, mapping each AreaBean to a row through
 * setContentValues and each row back through setAreaBean. Every public method opens a database
 * through the shared helper and closes it in a finally block, so no connection is held between
 * calls. saveAll replaces the whole table inside one transaction, while the other writes touch one
 * row by AREAID or all rows.
 */
package com.zensalio.judicialzjm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensalio.judicialzjm.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class SysAreaDao {
    /**
     * Created once per DAO, and each method opens its own database from it.
     */
    private SQLiteOpenHelperDao dbOpenHelper;
    /**表名sysArea.**/
    private static final String TABLE_NAME = "sysArea";

    /** 构造.
     * @param context 上下文
     */
    public SysAreaDao(final Context context) {
        dbOpenHelper = new SQLiteOpenHelperDao(context);
    }

    /**
     * 向sysArea表插入一条数据.
     * @param areaBean sysArea表的实体bean
     * @return insert成功返回该条id，失败返回-1
     */
    public long save(final AreaBean areaBean) {
        // Returns the new row id, or -1 when insert fails. For example, insert fails when AREAID
        // already exists, since AREAID is the primary key.
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        try {
            // 实例化常量值
            ContentValues values = new ContentValues();
            setContentValues(areaBean, values);
            // 入库所返回的id
            return db.insert(TABLE_NAME, null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 把一个List的数据插入sysArea表,会把原有的区域数据清空
     * @param list 需要导入的数据
     * @return 插入成功返回true，否则false
     */
    public boolean saveAll(final List<AreaBean> list) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        // The delete and all inserts share one transaction. setTransactionSuccessful is reached
        // only if nothing throws, and endTransaction then commits; otherwise it rolls back, so the
        // old rows come back.
        db.beginTransaction();
        try {
            // 先清空该表，免得主键冲突
            db.delete(TABLE_NAME, "", new String[] {});
            // The empty where clause above deletes every row before the loop. An empty list leaves
            // the table empty and returns true. A null list throws here, which is caught, rolls
            // back and returns false.
            for (AreaBean item : list) {
                // 实例化常量值
                ContentValues values = new ContentValues();
                setContentValues(item, values);
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * 从sysArea表查询所有数据.
     * @return 返回List<AreaBean>类型数据
     */
    public List<AreaBean> queryAll() {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();

        List<AreaBean> list = new ArrayList<AreaBean>();
        try {
            // Without an ORDER BY, rows come back in no defined order. The cursor is closed before
            // the database.
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME,
                    new String[] {});
            while (cursor.moveToNext()) {
                AreaBean item = new AreaBean();
                setAreaBean(cursor, item);
                list.add(item);
            }
            cursor.close();
            return list;
        } finally {
            db.close();
        }
    }

    /**
     * 更新sysArea表中的一条数据
     * @param areaBean sysArea表的实体bean
     * @return 返回修改成功的行数
     */
    public int update(final AreaBean areaBean) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        try {
            // 实例化常量值
            ContentValues values = new ContentValues();
            setContentValues(areaBean, values);
            // Every column, AREAID included, is rewritten for the row whose AREAID matches the
            // bean. A result of 0 means no row matched, and nothing is inserted.
            return db.update(TABLE_NAME, values, " AREAID = ? ",
                    new String[] {areaBean.getAreaId() });
        } finally {
            db.close();
        }
    }

    /**
     * These column names must match those read in setAreaBean and created in
     * SQLiteOpenHelperDao.onCreate.
     */
    private void setContentValues(final AreaBean areaBean,
                                  final ContentValues values) {
        values.put("AREAID", areaBean.getAreaId());
        values.put("AREANAME", areaBean.getAreaName());
        values.put("PID", areaBean.getPid());
        values.put("REMARK1", areaBean.getRemark1());
        values.put("REMARK2", areaBean.getRemark2());
        values.put("REMARK3", areaBean.getRemark3());
    }

    /**
     * 删除sysArea表中的一条数据
     * @param id 表的主键字段
     * @return 返回删除的行数
     */
    public int delete(final String id) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        try {
            String[] args = {id };
            // Returns 0 when no row has this id.
            return db.delete(TABLE_NAME, " AREAID = ? ", args);
        } finally {
            db.close();
        }
    }


    /**
     * 删除sysArea表中的所有数据
     * @return 返回删除的行数
     */
    public int deleteAll() {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        try {
            // A null where clause removes every row, and the return value is the count removed.
            return db.delete(TABLE_NAME, null, null);
        } finally {
            db.close();
        }
    }

    /**
     * 按id从sysArea表中查询单个数据
     * @param id sysArea表的id
     * @return 返回AreaBean类型数据
     */
    public AreaBean queryAreaById(final String id) {
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        AreaBean item = null;
        try {
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
                    + " where AREAID = ?", new String[] {id });
            // Returns null when no row has this AREAID. AREAID is the primary key, so at most one
            // row matches.
            if (cursor.moveToFirst()) {
                item = new AreaBean();
                setAreaBean(cursor, item);
            }
            cursor.close();
            return item;
        } finally {
            db.close();
        }
    }

    /**
     * 按PID从sysArea表查询数据，按REMARK2排序.
     * @param pid PID
     * @return 返回List<AreaBean>类型数据
     */
    public List<AreaBean> queryAreaListByPid(final String pid) {
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        List<AreaBean> list = new ArrayList<AreaBean>();
        try {
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
                    +  " where PID = ? order by REMARK2", new String[] {pid });
            while (cursor.moveToNext()) {
                AreaBean item = new AreaBean();
                setAreaBean(cursor, item);
                list.add(item);
            }
            cursor.close();
            return list;
        } finally {
            db.close();
        }
    }

    private void setAreaBean(final Cursor cursor, final AreaBean item) {
        // Columns are looked up by name, so this works with select * whatever the column order.
        String areaId = cursor.getString(cursor.getColumnIndex("AREAID"));
        String areaName = cursor.getString(cursor.getColumnIndex("AREANAME"));
        String pid = cursor.getString(cursor.getColumnIndex("PID"));
        String remark1 = cursor.getString(cursor.getColumnIndex("REMARK1"));
        String remark2 = cursor.getString(cursor.getColumnIndex("REMARK2"));
        String remark3 = cursor.getString(cursor.getColumnIndex("REMARK3"));
        item.setAreaId(areaId);
        item.setAreaName(areaName);
        item.setPid(pid);
        item.setRemark1(remark1);
        item.setRemark2(remark2);
        item.setRemark3(remark3);
    }
}
