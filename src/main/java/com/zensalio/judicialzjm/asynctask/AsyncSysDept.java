/*
 * Downloads the department table from the server in the background, saves it through MainService
 * and, when a sync code was given, stores that code in shared preferences. The two constructors
 * choose between a silent run that records the code and an interactive run with a progress dialog
 * and toasts that records none.
 */
package com.zensalio.judicialzjm.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zensalio.app.commons.http.HttpUtil;
import com.zensalio.app.utils.JSONUtils;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.DepartMentBean;
import com.zensalio.judicialzjm.biz.MainService;
import com.zensalio.judicialzjm.constant.Constant;

import java.util.List;

/**
 * 数据同步：同步内设机构信息表
 * 
 * 
 */
public class AsyncSysDept extends AsyncTask<String, Integer, Boolean> {

	private MainService service;

	private ProgressDialog dialog;

	private Context context;

	private boolean success;

	/**
	 * Null when the dialog constructor is used, so that path never stores a code.
	 */
	private String asynccode;// 同步标识

	public AsyncSysDept(MainService service, String asynccode) {
		this.service = service;
		this.asynccode = asynccode;
	}

	public AsyncSysDept(MainService service, Context context, ProgressDialog dialog) {
		this.service = service;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String url = Constant.HOST + Constant.Url.ASYNC_SYNCDEPARTMENT;
		String json = HttpUtil.sendPOSTRequest(url, null);
		if (json != null) {
			List<DepartMentBean> list = JSONUtils.parseArray(json, DepartMentBean.class);
			if (list != null) {
				service.saveOrUpdateDept(list);
				// The code is stored only after the list has been saved and only if non-empty, so
				// a failed download leaves the previously stored code in place.
				if (StringUtils.isNotEmpty(asynccode)) {
					service.setAsyncCodeSharedPreferences(asynccode);
				}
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
		if (result) {
			if (context != null) {
				ToastUtil.makeText(context, R.string.toas_async_success);
			}
		} else {
			if (context != null) {
				ToastUtil.makeText(context, R.string.toas_async_fail);
			}
		}
	}

}
