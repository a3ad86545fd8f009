/*
 * Downloads the administrative area table from the server in the background and saves it through
 * MainService. Built with only the service, it runs silently. Built with a context and progress
 * dialog, it closes the dialog and toasts success or failure when done.
 */
package com.zensalio.judicialzjm.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zensalio.app.commons.http.HttpUtil;
import com.zensalio.app.utils.JSONUtils;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.AreaBean;
import com.zensalio.judicialzjm.biz.MainService;
import com.zensalio.judicialzjm.constant.Constant;

import java.util.List;

/**
 * 数据同步：同步行政区划表
 * 
 * 
 */
public class AsyncSysArea extends AsyncTask<String, Integer, Boolean> {

	private static final String TAG = "AsyncSysArea";

	private MainService service;

	private ProgressDialog dialog;

	private Context context;

	/**
	 * Starts false and becomes true only after a non-null list has been saved, so the result is
	 * false both for a failed request and for an unparseable reply.
	 */
	private boolean success;

	public AsyncSysArea(MainService service) {
		this.service = service;
	}

	public AsyncSysArea(MainService service, Context context, ProgressDialog dialog) {
		this.service = service;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String url = Constant.HOST + Constant.Url.ASYNC_SYNCAREA;
		String json = HttpUtil.sendPOSTRequest(url, null);
		if (json != null) {
			List<AreaBean> list = JSONUtils.parseArray(json, AreaBean.class);
			if (list != null) {
				service.saveOrUpdateArea(list);
				success = true;
			}
		}
		return success;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (dialog != null) {
			dialog.dismiss();
		}

		// The failure log is written whether or not a context was supplied.
		if (result) {
			if (context != null) {
				ToastUtil.makeText(context, R.string.toas_async_success);
			}
		} else {
			if (context != null) {
				ToastUtil.makeText(context, R.string.toas_async_fail);
			}
			Log.i(TAG, "同步-行政区划: 数据返回失败！");
		}
	}
}
