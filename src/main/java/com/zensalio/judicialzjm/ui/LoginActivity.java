/*
 * Login screen that posts the typed user name and password to the server on a background task.
 * Input is checked for emptiness first, and a progress dialog stays up while the request runs. A
 * successful reply whose user record has every required field is saved locally and stored as the
 * last user. The session is then initialised, HomeActivity is opened and this activity finishes.
 * Touching either text field scrolls the centre ScrollView after a short delay, and a touch-down
 * elsewhere hides the keyboard.
 */
package com.zensalio.judicialzjm.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.zensalio.app.commons.dialog.DialogUtils;
import com.zensalio.app.commons.http.HttpUtil;
import com.zensalio.app.utils.ActivityUtils;
import com.zensalio.app.utils.IntentUtils;
import com.zensalio.app.utils.JSONUtils;
import com.zensalio.app.utils.JsonBean;
import com.zensalio.app.utils.ProgressDialogUtils;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.biz.LoginService;
import com.zensalio.judicialzjm.constant.Constant;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseFragmentActivity implements
		OnTouchListener {

	/**
	 * Created in onCreate and set to null in onDestroy; LoginNet reads that null as the sign that
	 * the screen is gone.
	 */
	private LoginService service ;

	private EditText et_username;
	private EditText et_userpwd;
	private Button bt_login;

	private ProgressDialog dialog;
	/**
	 * Created with the activity on the UI thread, so the delayed scroll runnables run on the main
	 * thread.
	 */
	private Handler mHandler = new Handler();
	private ScrollView sl_center;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		service = new LoginService(getApplicationContext());
		initView();// 初始化控件
		// Prefills the user name saved by executeUser; the password is not saved, so it stays empty.
		loadUser();// 装载用户名
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		sl_center = (ScrollView) findViewById(R.id.sl_center);
		et_username = (EditText) findViewById(R.id.et_username);
		et_username.setOnTouchListener(this);
		et_userpwd = (EditText) findViewById(R.id.et_userpwd);
		et_userpwd.setOnTouchListener(this);
		bt_login = (Button) findViewById(R.id.bt_login);
		bt_login.setOnClickListener(new ButtonOnClickListener());
	}

	/**
	 * 加载用户名
	 */
	private void loadUser() {
		UserBean user = service.getUserSharedPreferences();
		et_username.setText(user.getUserName());
		// Whatever password the stored UserBean carries is also put into the password field.
		et_userpwd.setText(user.getUserPwd());
	}

	/**
	 * 本地登录验证
	 */
	private void LoginLocal(String username, String password) {
		// A null result means no local match and shows the error dialog instead.
		UserBean user = service.loginLocal(username, password);
		if (user != null)
			executeUser(user);
		else
			DialogUtils.showDialog(LoginActivity.this,
					R.string.login_username_pwd_error);
	}

	/**
	 * 处理登录成功的用户
	 *
	 * @param user
	 */
	private void executeUser(UserBean user) {
		// 保存最近登录的用户到共享变量
		service.setUserSharedPreferences(user);
		// 初始化登录用户信息,缓存用户信息
		service.initUser(user);
		// 登录成功进入首页
		goHome();
	}

	/**
	 * 跳转到主页
	 */
	private void goHome() {
		IntentUtils.startActivity(this, HomeActivity.class);
		finish();
	}

	/**
	 * 检测返回的用户，数据是否完整
	 */
	private boolean checkReturnUser(UserBean user) {
		// All six fields must be non-empty; a reply missing, say, only remark1 is rejected as
		// incomplete.
		if (!StringUtils.isEmpty(user.getUserUuid())
				&& !StringUtils.isEmpty(user.getUserName())
				&& !StringUtils.isEmpty(user.getUserPwd())
				&& !StringUtils.isEmpty(user.getUserCName())
				&& !StringUtils.isEmpty(user.getDepartmentId())
				&& !StringUtils.isEmpty(user.getRemark1()))
			return true;
		else
			return false;
	}

	/**
	 * 检测登录是否有数据
	 * @return
	 */
	private boolean checkEditText(String username, String password) {
		// The user name is checked first, so with both fields empty only the user-name message
		// appears. Values are not trimmed, so spaces pass the check.
		if ("".equals(username)) {
			DialogUtils.showDialog(LoginActivity.this,
					R.string.login_username_empty);
		} else {
			if ("".equals(password)) {
				DialogUtils.showDialog(LoginActivity.this,
						R.string.login_pwd_empty);
			}else {
				return true;
			}
		}

		return false;
	}

	/**
	 * 监听activity所有触摸处理事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch-down that reaches the activity is consumed to hide the soft keyboard; every
		// other action keeps the default handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			ActivityUtils.hideInputMethod(this);
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onPostExecute checks this null and drops a result that arrives after destruction.
		service = null;
		bt_login = null;
		et_username = null;
		et_userpwd = null;
	}

	private final class ButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			String username = et_username.getText().toString();
			String password = et_userpwd.getText().toString();
			if (checkEditText(username, password)) {
				// The dialog is kept in a field so that onPostExecute can dismiss it.
				dialog = ProgressDialogUtils.showProgressDialog(
						LoginActivity.this,
						getString(R.string.progress_title),
						getString(R.string.progress_message));
				// The two values arrive in doInBackground as params[0] and params[1].
				new LoginNet().execute(username, password);
			}

		}

	}

	private void changeScrollView() {
		// The 300 ms delay lets the layout settle, for example after the keyboard opens, before
		// scrolling.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Scrolls by the view's own height to push the content toward its bottom.
				sl_center.scrollTo(0, sl_center.getHeight());
			}
		}, 300);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		changeScrollView();
		// Returning false lets the EditText still handle the touch itself, for focus and cursor
		// placement.
		return false;
	}

	/**
	 * 验证登录信息
	 */
	private final class LoginNet extends AsyncTask<String, Integer, String> {

		private String username;
		private String userpwd;

		@Override
		protected String doInBackground(String... params) {

			// Constant.HOST is read when the task runs, so a host just saved in HostEditActivity
			// takes effect.
			String path = Constant.HOST + Constant.Url.LOGIN;
			username = params[0];
			userpwd = params[1];

			Map<String, String> map = new HashMap<String, String>();
			map.put("username", username);
			map.put("userpwd", userpwd);
			// A null reply is later treated as a service error in onPostExecute.
			return HttpUtil.sendPOSTRequest(path, map);
		}

		@Override
		protected void onPostExecute(String json) {
			// 界面已销毁（onDestroy置空了service）时不再处理结果
			if (service == null)
				return;
			if (dialog != null)
				dialog.dismiss();

			if (json != null) {
				// The success flag decides the branch; on failure, the message returned by the
				// server is shown as is.
				JsonBean jsonBean = JSONUtils.parseJsonBean(json);
				if (jsonBean.isSuccess()) {
					// 解析user数据
					UserBean user = JSONUtils
							.parseObject(json, UserBean.class);
					if (user != null) {
						if (checkReturnUser(user)) {
							// The user is stored locally before executeUser saves preferences and
							// navigates away.
							service.saveOrUpdate(user);
							executeUser(user);
						} else {
							DialogUtils.showDialog(LoginActivity.this,
									R.string.login_userinfo_incomplete);
						}
					} else {
						DialogUtils.showDialog(LoginActivity.this,
								R.string.app_serviceReturnError);
					}
				} else {
					// 返回数据出错
					DialogUtils.showDialog(LoginActivity.this,
							jsonBean.getMessage());
				}
			} else {
				DialogUtils.showDialog(LoginActivity.this,
						R.string.app_serviceError);
			}
		}

	}

}
