/*
 * Reads and writes department rows in the sysDepartMent SQLite table, converting between
 * DepartMentBean objects and six text columns. Writes go through setContentValues and reads go
 * through setDepartMentBean, so both must name the same columns. Each public method gets its own
 * database from the helper and closes it in a finally block, so no connection is held between
 * calls. saveAll replaces the whole table inside one transaction, while save, update and delete
 * each touch rows matched by UUID.
 */
package com.zensalio.judicialzjm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensalio.judicialzjm.bean.DepartMentBean;

import java.util.ArrayList;
import java.util.List;

public class SysDepartMentDao {

    private static final String TABLE_NAME = "sysDepartMent";
    /**
     * Created once per DAO instance; every method asks it for a database and closes that database
     * before returning.
     */
    private SQLiteOpenHelperDao dbOpenHelper;

    public SysDepartMentDao(Context context){
        dbOpenHelper = new SQLiteOpenHelperDao(context);
    }

    public long save(DepartMentBean departMent){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            setContentValues(departMent, values);
            // insert returns the new SQLite row id, or -1 when SQLite rejects the row, instead of
            // throwing.
            return db.insert(TABLE_NAME,null,values);
        } finally {
            db.close();
        }
    }

    public int update(DepartMentBean departMent){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            setContentValues(departMent, values);
            // Matches rows by UUID and returns how many changed, so 0 means no row had that UUID;
            // the UUID column is also rewritten with the same value taken from the bean.
            return db.update(TABLE_NAME,values,"UUID = ?",new String[]{departMent.getUuid()});
        } finally {
            db.close();
        }
    }

    /**
     * Column names here must match the ones read in setDepartMentBean; a getter that returns null
     * stores SQL NULL in that column.
     */
    private void setContentValues(DepartMentBean departMent, ContentValues values) {
        values.put("UUID",departMent.getUuid());
        values.put("DEPARMENTNAME",departMent.getDeparmentName());
        values.put("PID",departMent.getPid());
        values.put("REMARK1",departMent.getRemark1());
        values.put("REMARK2",departMent.getRemark2());
        values.put("REMARK3",departMent.getRemark3());
    }

    public int delete(String uuid){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            String[] condition = {uuid};
            // Returns the number of rows removed, which is 0 when the UUID is absent.
            return db.delete(TABLE_NAME, "UUID = ?", condition);
        } finally {
            db.close();
        }
    }


    public List<DepartMentBean> queryAll() {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<DepartMentBean> mList = new ArrayList<DepartMentBean>();
            Cursor res = db.rawQuery("select * from " + TABLE_NAME, new String[0]);
            while(res.moveToNext()){
                DepartMentBean dm = new DepartMentBean();
                setDepartMentBean(res, dm);
                mList.add(dm);
            }
            res.close();
            return mList;
        } finally {
            db.close();
        }
    }

    public List<DepartMentBean> queryDepartMentList(String companyid) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<DepartMentBean> mList = new ArrayList<DepartMentBean>();
            // Filters on REMARK1 and sorts by REMARK2 cast to a number, so the values 2 and 10
            // come out as 2 then 10 rather than the text order 10 then 2; text with no leading
            // digits casts to 0 and sorts first.
            String sql = "select * from  " + TABLE_NAME + " where REMARK1 = ? " +
                    " order by cast(REMARK2 as NUMBER)";
            Cursor cur = db.rawQuery(sql, new String[]{
                    companyid
            });
            while(cur.moveToNext()){
                DepartMentBean dm = new DepartMentBean();
                setDepartMentBean(cur, dm);
                mList.add(dm);
            }
            cur.close();
            return mList;
        } finally {
            db.close();
        }
    }


    public DepartMentBean queryDepartMentById(String id){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        DepartMentBean dm = null;
        try {
            String sql = "select * from  " + TABLE_NAME + " where UUID = ? ";
            Cursor cur = db.rawQuery(sql, new String[]{
                    id
            });
            // Only the first row is read, so any other rows with the same UUID are ignored; null
            // is returned when none match.
            if(cur.moveToFirst()){
                dm = new DepartMentBean();
                setDepartMentBean(cur,dm);

            }
            cur.close();
        } finally {
            db.close();
        }
        return dm;
    }

    public List<DepartMentBean> queryDepartMentListByPid(String pid){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try {
            List<DepartMentBean> mList = new ArrayList<DepartMentBean>();
            // Uses the same numeric REMARK2 ordering as queryDepartMentList but filters on PID,
            // giving an empty list when no row has that PID.
            String sql = "select * from  " + TABLE_NAME + " where PID = ? " +
                    " order by cast(REMARK2 as NUMBER)";
            Cursor cur = db.rawQuery(sql, new String[]{
                    pid
            });
            while(cur.moveToNext()){
                DepartMentBean dm = new DepartMentBean();
                setDepartMentBean(cur, dm);
                mList.add(dm);
            }
            cur.close();
            return mList;
        } finally {
            db.close();
        }
    }


    private void setDepartMentBean(Cursor cur, DepartMentBean dm) {
        // Columns are looked up by name, so the mapping works with select * whatever the column
        // order in the table.
        String uuid = cur.getString(cur.getColumnIndex("UUID"));
        String deparmentName = cur.getString(cur.getColumnIndex("DEPARMENTNAME"));
        String pId = cur.getString(cur.getColumnIndex("PID"));
        String remark1 = cur.getString(cur.getColumnIndex("REMARK1"));
        String remark2 = cur.getString(cur.getColumnIndex("REMARK2"));
        String remark3 = cur.getString(cur.getColumnIndex("REMARK3"));

        dm.setUuid(uuid);
        dm.setDeparmentName(deparmentName);
        dm.setPid(pId);
        dm.setRemark1(remark1);
        dm.setRemark2(remark2);
        dm.setRemark3(remark3);
    }

    public String queryAreaId(String id) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        DepartMentBean dm = null;
        try {
            String sql = "select * from  " + TABLE_NAME + " where UUID = ? ";
            Cursor cur = db.rawQuery(sql, new String[]{
                    id
            });
            if(cur.moveToNext()){
                dm = new DepartMentBean();
                setDepartMentBean(cur,dm);

            }
            cur.close();
        } finally {
            db.close();
        }
        // Returns REMARK1 of the first row with this UUID, the same column queryDepartMentList
        // filters on, or null when no row matches.
        return dm == null ? null : dm.getRemark1();
    }

    public void saveAll(List<DepartMentBean> departMentBeans) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.beginTransaction();   //手动设置开始事务
        try {
            //清空所有数据
            db.delete(TABLE_NAME,"",new String[0]);
            // An empty list commits an empty table; a null list throws at this loop, and the
            // delete is rolled back.
            for (DepartMentBean databean : departMentBeans) {
                ContentValues values = new ContentValues();
                setContentValues(databean, values);
                // A failing insert returns -1 instead of throwing, so that bean is left out and
                // the transaction still commits the rest.
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); //处理完成
            db.close();
        }
    }
}
