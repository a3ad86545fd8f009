/*
 * Startup screen that loads the saved host from private preferences into Constant.HOST. If a host
 * is saved it goes straight to login; if not, it opens the host editor and waits for its result.
 * Any result other than RESULT_OK for REQUEST_HOST finishes this screen without logging in.
 */
package com.zensalio.judicialzjm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.ui.HostEditActivity;
import com.zensalio.judicialzjm.ui.LoginActivity;

/**
 * 启动界面：把保存的服务器地址装入 Constant.HOST；未保存时先打开主机编辑界面，保存后进入登录界面.
 */
public class MainActivity extends Activity {

	/** 主机编辑界面的请求码. **/
	private static final int REQUEST_HOST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = getSharedPreferences(Constant.HOST_SHARE, Context.MODE_PRIVATE);
		// A missing key returns "", which the next check treats as no saved host.
		Constant.HOST = sp.getString(Constant.HOST_NODE, "");
		if ("".equals(Constant.HOST)) {
			startActivityForResult(new Intent(this, HostEditActivity.class), REQUEST_HOST);
		} else {
			goLogin();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 主机编辑界面已把地址写入 Constant.HOST；未保存而返回时应用直接关闭.
		if (requestCode == REQUEST_HOST && resultCode == RESULT_OK) {
			goLogin();
		} else {
			finish();
		}
	}

	/**
	 * 进入登录界面并关闭启动界面.
	 */
	private void goLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
