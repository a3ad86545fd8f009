/*
 * Sends the image ID to the server's image-delete endpoint on a background thread. Back on the
 * main thread, it removes the image view from the grid on success, or shows a dialog otherwise.
 */
package com.zensalio.judicialzjm.asynctask;

import android.os.AsyncTask;
import android.view.View;
import android.widget.GridLayout;

import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.commons.http.HttpUtil;
import com.zensalio.app.utils.JSONUtils;
import com.zensalio.app.utils.JsonBean;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步删除服务器上的图片，成功后移出GridLayout
 */
public class AsyncImageDeleteTask extends AsyncTask<Void, Void, String> {

	private GridLayout mGridLayout;

	/** 新增图片按钮 */
	private View mAddView;

	/** 要删除的图片 */
	private View mView;

	private String mImgId;

	public AsyncImageDeleteTask(GridLayout gridLayout, View addView, View view, String imgId) {
		this.mGridLayout = gridLayout;
		this.mAddView = addView;
		this.mView = view;
		this.mImgId = imgId;
	}

	@Override
	protected String doInBackground(Void... params) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("imgid", mImgId);
		return HttpUtil.sendPOSTRequest(Constant.HOST + Constant.Url.IMG_DELETE, map);
	}

	@Override
	protected void onPostExecute(String json) {
		// A null reply is shown as a service error, and the image view stays in the grid.
		if (json == null) {
			DialogUtils.showDialog(mGridLayout.getContext(), R.string.app_serviceError);
			return;
		}
		JsonBean jsonBean = JSONUtils.parseJsonBean(json);
		if (jsonBean.isSuccess()) {
			mGridLayout.removeView(mView);
			// 图片少于最大数量后放回新增按钮
			if (mAddView.getParent() == null) {
				mGridLayout.addView(mAddView);
			}
		} else {
			DialogUtils.showDialog(mGridLayout.getContext(), jsonBean.getMessage());
		}
	}
}
