/*
 * Settings tab that shows the app version and the current user's name, with four buttons that sync
 * parameters, departments, users and areas from the server. Every button opens a confirmation
 * dialog. Its positive button is an AsyncPositiveButton carrying that button's id. When confirmed,
 * it shows a progress dialog and starts the matching task on the thread pool, passing the shared
 * MainService and that dialog.
 */
package com.zensalio.judicialzjm.ui.home;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.utils.ProgressDialogUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.asynctask.AsyncSysArea;
import com.zensalio.judicialzjm.asynctask.AsyncSysDept;
import com.zensalio.judicialzjm.asynctask.AsyncSysParams;
import com.zensalio.judicialzjm.asynctask.AsyncSysUser;
import com.zensalio.judicialzjm.biz.MainService;
import com.zensalio.judicialzjm.constant.AppContext;
import com.zensalio.judicialzjm.constant.Constant;

public class SettingFragment extends HomeBaseFragment implements
		OnClickListener {

	private MainService service;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreateParent(savedInstanceState, R.layout.fragment_setting);

		// init must follow onCreateParent because it looks up views in rootView.
		init();
	}

	private void init() {
		// This one service instance is handed to every sync task started from this fragment.
		service = new MainService(getActivity());

		StringBuffer sb = new StringBuffer();
		// 版本信息
		TextView tv_setting_version = (TextView) rootView
				.findViewById(R.id.tv_setting_version);
		// If a lookup throws, the text keeps what was already appended. For example, a failing
		// getVersionCode leaves "V " plus the name and a trailing space.
		try {
			sb.append("V ")
					.append(AppContext.getVersionName(getActivity()));
			sb.append(" ").append(AppContext.getVersionCode(getActivity()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_setting_version.setText(sb.toString());
		//用户信息
		TextView tv_seting_about_user = (TextView) rootView.findViewById(R.id.tv_seting_about_user);
		tv_seting_about_user.setText(Constant.User.NAME);
		
		// 系统参数同步
		Button params = (Button) rootView
				.findViewById(R.id.ib_seting_sync_params);
		params.setOnClickListener(this);

		// 系统机构同步
		Button dept = (Button) rootView.findViewById(R.id.ib_seting_sync_dept);
		dept.setOnClickListener(this);
		// 系统人员同步
		Button user = (Button) rootView.findViewById(R.id.ib_seting_sync_user);
		user.setOnClickListener(this);

		Button area = (Button) rootView.findViewById(R.id.ib_seting_sync_area);
		area.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 参数同步
		case R.id.ib_seting_sync_params:
			// Each dialog gets its own listener holding the clicked button's id, so one listener
			// class serves all four syncs.
			DialogUtils.showDialog(getActivity(),
					R.string.seting_sync_params_dialogmsg,
					new AsyncPositiveButton(R.id.ib_seting_sync_params));
			break;
		// 机构同步
		case R.id.ib_seting_sync_dept:
			DialogUtils.showDialog(getActivity(),
					R.string.seting_sync_dept_dialogmsg,
					new AsyncPositiveButton(R.id.ib_seting_sync_dept));
			break;
		// 人员同步
		case R.id.ib_seting_sync_user:
			DialogUtils.showDialog(getActivity(),
					R.string.seting_sync_user_dialogmsg,
					new AsyncPositiveButton(R.id.ib_seting_sync_user));
			break;
		case R.id.ib_seting_sync_area:
			DialogUtils.showDialog(getActivity(),
					R.string.seting_sync_area_dialogmsg,
					new AsyncPositiveButton(R.id.ib_seting_sync_area));
			break;
		}
	}

	@Override
	protected int getActionLeftIcon() {
		return -1;
	}

	@Override
	protected int getActionRightMenuId() {
		return -1;
	}

	@Override
	public void onActionLeftClick() {

	}

	@Override
	public void onActionRightClick() {

	}

	private final class AsyncPositiveButton implements
			DialogInterface.OnClickListener {

		/**
		 * The id of the sync button that opened the dialog; it selects the task to start.
		 */
		private int imgButtonId;

		public AsyncPositiveButton(int id) {
			imgButtonId = id;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The progress dialog is shown before the task starts and is handed to that task.
			ProgressDialog progressDialog = ProgressDialogUtils
					.showProgressDialog(getActivity(),
							getString(R.string.progress_title),
							getString(R.string.progress_message));
			switch (imgButtonId) {
			// 参数同步
			case R.id.ib_seting_sync_params:
				AsyncSysParams async = new AsyncSysParams(service,
						getActivity(), progressDialog);
				// The thread pool executor lets several syncs run at the same time rather than
				// queuing on AsyncTask's default serial executor.
				async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			// 机构同步
			case R.id.ib_seting_sync_dept:
				AsyncSysDept dept = new AsyncSysDept(service, getActivity(),
						progressDialog);
				dept.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			// 人员同步
			case R.id.ib_seting_sync_user:
				AsyncSysUser user = new AsyncSysUser(service, getActivity(),
						progressDialog);
				user.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			case R.id.ib_seting_sync_area:
				AsyncSysArea area = new AsyncSysArea(service, getActivity(),
						progressDialog);
				area.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				break;
			}
		}
	}

}
