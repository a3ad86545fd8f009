/*
 * Lets the user edit the server host address that requests are built on. onCreate loads the value
 * stored in SharedPreferences into the text field. The save menu item rejects a blank entry and
 * otherwise commits it back to preferences. It also copies the value into Constant.HOST, so
 * requests made afterwards in this process use it. It then returns RESULT_OK to the caller.
 */
package com.zensalio.judicialzjm.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;

/**
 * 主机修改编辑界面
 */
public class HostEditActivity extends BaseFragmentActivity {
	
	/**
	 * etHost holds the editable host; sp is the "host_share" preferences file that stores it under
	 * "host_node".
	 */
	private EditText etHost;
	private SharedPreferences sp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.host_title);
		setContentView(R.layout.activity_hostedit);
		
		etHost = (EditText) findViewById(R.id.etHost);
		sp = getSharedPreferences(Constant.HOST_SHARE, Context.MODE_PRIVATE);
		String host = sp.getString(Constant.HOST_NODE, "");
		// With nothing stored yet, the field is filled from the host_pre template, formatted with
		// the empty host.
		if("".equals(host))
			etHost.setText(String.format(getString(R.string.host_pre), host));
		else
			etHost.setText(host);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.hostedit_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// 保存
		case R.id.hostedit_save:
			String host = etHost.getText().toString().trim();
			// The trimmed text is checked, so an entry of only spaces counts as empty; the user
			// gets a toast and stays on this screen.
			if(StringUtils.isEmpty(host)){
				Toast.makeText(this, "请输入服务器地址!", Toast.LENGTH_SHORT).show();
				break;
			}
			// 更新
			Editor editor = sp.edit();
			editor.putString(Constant.HOST_NODE, host);
			// commit writes synchronously before the in-memory Constant.HOST is updated and the
			// screen closes.
			editor.commit();
			Constant.HOST = host;
			setResult(RESULT_OK);
			finish();
			break;
		}
		
		
		// Every item, including save, still reaches the superclass handler.
		return super.onOptionsItemSelected(item);
	}

}
