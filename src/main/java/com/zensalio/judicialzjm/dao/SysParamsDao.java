/*
 * Stores system parameter records in the sysParams SQLite table, mapping SysParamsBean to six text
 * columns and using PARCODE as the key for update, delete and single lookups. setContentValues and
 * setBean hold the two directions of that mapping and must name the same columns. Every public
 * method gets a database from the helper and closes it in finally, and saveAll swaps the whole
 * table's contents in a single transaction.
 */
package com.zensalio.judicialzjm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensalio.judicialzjm.bean.SysParamsBean;

import java.util.ArrayList;
import java.util.List;

public class SysParamsDao {

    private final String TABLE_NAME = "sysParams";
    private SQLiteOpenHelperDao dbOpenHelper;

    public SysParamsDao(Context context){
        dbOpenHelper = new SQLiteOpenHelperDao(context);
    }

    public long save(SysParamsBean sysParamsBean){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            setContentValues(values, sysParamsBean);
            // Returns the new row id, or -1 if SQLite rejects the row.
            return db.insert(TABLE_NAME,null,values);
        } finally {
            db.close();
        }
    }

    /**
     * The argument order here is (values, bean); a getter that returns null stores SQL NULL in
     * that column.
     */
    private void setContentValues(ContentValues values, SysParamsBean sysParamsBean) {
        values.put("PARCODE",sysParamsBean.getParCode());
        values.put("PARNAME",sysParamsBean.getParName());
        values.put("PARPARENTCODE",sysParamsBean.getParParentCode());
        values.put("REMARK1",sysParamsBean.getRemark1());
        values.put("REMARK2",sysParamsBean.getRemark2());
        values.put("REMARK3",sysParamsBean.getRemark3());
    }

    public int update(SysParamsBean sysParamsBean){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            setContentValues(values, sysParamsBean);
            // Every row with this PARCODE is overwritten, and the count of changed rows is
            // returned, which is 0 when the code is absent.
            return db.update(TABLE_NAME,values,"PARCODE = ?",new String[]{sysParamsBean.getParCode()});
        } finally {
            db.close();
        }
    }


    public void saveAll(List<SysParamsBean> sysParamsBeans){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.beginTransaction();   //手动设置开始事务
        try {
            // The empty where clause deletes all rows; this delete and the inserts below commit
            // together, or roll back together if anything throws before setTransactionSuccessful,
            // so the previous parameters remain.
            db.delete(TABLE_NAME,"",new String[0]);
            for (SysParamsBean sysParamsBean : sysParamsBeans) {
                ContentValues values = new ContentValues();
                setContentValues(values, sysParamsBean);
                // insert reports failure as -1 without throwing, so a rejected bean is skipped
                // while the others still commit.
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } finally {
            db.endTransaction(); //处理完成
            db.close();
        }
    }

    public int delete(String parCode){
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try {
            String[] condition = {parCode};
            // Returns how many rows with this code were removed.
            return db.delete(TABLE_NAME, "PARCODE = ?", condition);
        } finally {
            db.close();
        }
    }


    public List<SysParamsBean> queryAll(){
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        // The list is created before the try block, so an empty table yields an empty list, never
        // null.
        List<SysParamsBean> sysParamsBeans = new ArrayList<SysParamsBean>();
        try {
            // Passing null for every query argument selects all columns of all rows with no ORDER
            // BY, so the order is whatever SQLite returns.
            Cursor res = db.query(TABLE_NAME, null, null, null, null, null, null);
            while(res.moveToNext()){
                SysParamsBean sysParamsBean = new SysParamsBean();
                setBean(res, sysParamsBean);
                sysParamsBeans.add(sysParamsBean);
            }
            res.close();
        } finally {
            db.close();
        }

        return sysParamsBeans;
    }


    public SysParamsBean queryForObject(String parcode) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        SysParamsBean sysParamsBean = null;
        try {
            String sql = "select * from " + TABLE_NAME + " where PARCODE = ?";
            Cursor res = db.rawQuery(sql, new String[]{parcode});
            // Only the first matching row becomes the result; null means no parameter has this
            // code.
            if(res.moveToNext()){
                sysParamsBean = new SysParamsBean();
                setBean(res, sysParamsBean);
            }
            res.close();
        } finally {
            db.close();
        }
        return sysParamsBean;
    }

    public List<SysParamsBean> queryListByPid(String pid) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        List<SysParamsBean> mList = new ArrayList<SysParamsBean>();
        try {
            // Returns the rows whose PARPARENTCODE equals pid in no set order, or an empty list
            // when none match.
            String sql = "select * from " + TABLE_NAME + " where PARPARENTCODE = ?";
            Cursor res = db.rawQuery(sql, new String[]{pid});
            while(res.moveToNext()){
                SysParamsBean sysParamsBean = new SysParamsBean();
                setBean(res, sysParamsBean);
                mList.add(sysParamsBean);
            }
            res.close();
        } finally {
            db.close();
        }
        return mList;
    }

    private void setBean(Cursor res, SysParamsBean sysParamsBean) {
        // Columns are read by name, so the mapping does not depend on the table's column order.
        String parcode = res.getString(res.getColumnIndex("PARCODE"));
        String parname = res.getString(res.getColumnIndex("PARNAME"));
        String parpcode = res.getString(res.getColumnIndex("PARPARENTCODE"));
        String remark1 = res.getString(res.getColumnIndex("REMARK1"));
        String remark2 = res.getString(res.getColumnIndex("REMARK2"));
        String remark3 = res.getString(res.getColumnIndex("REMARK3"));

        sysParamsBean.setParCode(parcode);
        sysParamsBean.setParName(parname);
        sysParamsBean.setParParentCode(parpcode);
        sysParamsBean.setRemark1(remark1);
        sysParamsBean.setRemark2(remark2);
        sysParamsBean.setRemark3(remark3);
    }
}
