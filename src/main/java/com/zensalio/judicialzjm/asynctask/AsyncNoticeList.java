/*
 * Loads one page of a list from the server off the UI thread and binds it to a paging adapter. The
 * page number from PageUtils is added to the request parameters and posted to Constant.HOST plus
 * the given path. The reply is parsed into the given bean class, and the result either replaces or
 * extends the adapter's data.
 */
package com.zensalio.judicialzjm.asynctask;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zensalio.app.adapter.AdapterBase;
import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.commons.http.HttpUtil;
import com.zensalio.app.commons.pulltorefresh.PullToRefreshListView;
import com.zensalio.app.utils.JSONUtils;
import com.zensalio.app.utils.PageUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用列表：异步加载列表，数据解析
 * 
 * 
 */
public class AsyncNoticeList extends AsyncTask<String, Integer, String> {

	private Context mContext;

	private Dialog mDialog;

	private AdapterBase mAdapter;

	private PageUtils mPageUtils;

	private String mUrl;

	Map<String, String> mMap;

	private Class mClass;

	private PullToRefreshListView mPull_refresh_list;

	public AsyncNoticeList(Context context, Dialog dialog, PageUtils pageUtils, AdapterBase adapter, String url,
			Map<String, String> map, Class clazz, PullToRefreshListView pullToRefreshListView) {
		this.mContext = context;
		this.mDialog = dialog;
		this.mPageUtils = pageUtils;
		this.mAdapter = adapter;
		this.mUrl = url;
		this.mMap = map;
		this.mClass = clazz;
		this.mPull_refresh_list = pullToRefreshListView;
	}

	@Override
	protected String doInBackground(String... params) {
		// A null map is replaced; otherwise the caller's own map gets "page" written into it on
		// every run.
		if (mMap == null) {
			mMap = new HashMap<String, String>();
		}
		mMap.put("page", mPageUtils.getToPage() + "");
		// 执行请求
		return HttpUtil.sendPOSTRequest(Constant.HOST + mUrl, mMap);
	}

	@Override
	protected void onPostExecute(String json) {
		if (mDialog != null) {
			mDialog.dismiss();
		}
		// Stops the refresh indicator before parsing, so it stops on success and on every error
		// path; the list view must be non-null.
		mPull_refresh_list.onRefreshComplete();
		// A null reply shows the service error, while a parse that returns null or throws shows
		// the return error.
		if (json != null) {
			try {
				List list = JSONUtils.parseArray(json, mClass, mPageUtils);
				if (list != null) {
					// 绑定数据
					if (mPageUtils.getToPage() == 1) {
						mAdapter.refreshData(list);
					} else {
						mAdapter.appendToList(list);
					}
				} else {
					DialogUtils.showDialog(mContext, R.string.app_serviceReturnError);
				}
			} catch (Exception e) {
				DialogUtils.showDialog(mContext, R.string.app_serviceReturnError);
			}
		} else {
			DialogUtils.showDialog(mContext, R.string.app_serviceError);
		}
	}
}
