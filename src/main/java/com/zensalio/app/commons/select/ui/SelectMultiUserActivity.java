/*
 * Lets the user pick several users from a paged, searchable list and returns them as comma-joined
 * codes and names. The selection exists only as TextViews in the GridLayout, each tagged with a
 * uuid under R.id.tag_code. A list row shows as checked when a view with its uuid exists. Row
 * taps, taps on the name views and searches all keep the row flags and the views in step. The
 * finish menu item reads the views back in grid order to build the result. Searching, pull-down
 * refresh and reaching the last row all go through getList, which chooses the query and then
 * either replaces the list or appends the next page.
 */
package com.zensalio.app.commons.select.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zensalio.app.commons.select.ExpandSelect;
import com.zensalio.app.commons.pulltorefresh.PullToRefreshBase;
import com.zensalio.app.commons.pulltorefresh.PullToRefreshListView;
import com.zensalio.app.commons.select.adapter.SelectMultiUserAdapter;
import com.zensalio.app.commons.select.biz.SysUserService;
import com.zensalio.app.utils.PageUtils;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.ui.BaseFragmentActivity;

import java.util.List;

/**
 * 列表界面
 */
public class SelectMultiUserActivity extends BaseFragmentActivity implements View.OnClickListener {

	private GridLayout 				gridview_selectuser;
	private TvUserOnClickListener 	tvUserOnClickListener;
	private EditText 				search_entname;
	private Button 					btn_search;
	/** 分页对象 */
	private PageUtils 				pageUtils;
	/**
	 * The department filter from the intent. An empty value means users are not filtered by
	 * department.
	 */
	private String 					deptCode;
	/** 列表适应器 */
	private SelectMultiUserAdapter 	adapter;
	private PullToRefreshListView 	mPull_refresh_list;
	private SysUserService 			service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle(R.string.select_user_title);
		this.setContentView(R.layout.select_list_multiuser);
		initView();
		initData();
	}

	/** 初始化控件 */
	private void initView() {
		search_entname = (EditText) findViewById(R.id.search_entname);
		btn_search = (Button) findViewById(R.id.btn_search);
		gridview_selectuser = (GridLayout) findViewById(R.id.gridview_selectuser);
		
		mPull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		ListView actualListView = mPull_refresh_list.getRefreshableView();
		registerForContextMenu(actualListView);
		pageUtils = new PageUtils(1, 30);
		// The activity is the adapter's click listener, and onClick reads the row position from
		// the row's tag.
		adapter = new SelectMultiUserAdapter(this,this);
		actualListView.setAdapter(adapter);
		service = new SysUserService(this);
		tvUserOnClickListener = new TvUserOnClickListener();
		btn_search.setOnClickListener(this);
		mPull_refresh_list.setOnRefreshListener(new PullOnRefreshListener());
		mPull_refresh_list.setOnLastItemVisibleListener(new PullOnLastItemVisibleListener());
	}

	/** 初始化数据 */
	private void initData() {
		deptCode 		= this.getIntent().getExtras().getString(ExpandSelect.BUNDLE_USER_DEPTCODE, "");
		// 默认选中的用户，逗号分隔，编号与姓名顺序相同
		String userCodes = this.getIntent().getExtras().getString(ExpandSelect.BUNDLE_USER_CODE, "");
		String userNames = this.getIntent().getExtras().getString(ExpandSelect.BUNDLE_USER_NAME, "");
		if (StringUtils.isNotEmpty(userCodes)) {
			// Codes and names pair by index. For example, codes 'u1,u2' with names 'A,B' add two
			// views in that order: 'A' tagged u1 and 'B' tagged u2.
			String[] codes = userCodes.split(",");
			String[] names = userNames.split(",");
			for (int i = 0; i < codes.length; i++) {
				UserBean userBean = new UserBean();
				userBean.setUserUuid(codes[i]);
				userBean.setUserCName(names[i]);
				addTextView(userBean);
			}
		}
		// Runs after the preselected views exist, so rows that match them come out checked.
		getList();
	}

	/** 查询数据并刷新列表 */
	private void getList() {
		List<UserBean> entityList = null;
		String userName = search_entname.getText().toString();
		// Search text takes precedence over the department, and when neither is set, every user is
		// queried.
		if (StringUtils.isNotEmpty(userName)) {
			entityList = service.getUserListByUserName(userName, pageUtils);
		}else if (StringUtils.isNotEmpty(deptCode)) {
			entityList = service.getUserListByDepartmentId(deptCode, pageUtils);
		}else {
			entityList = service.getAllUser(pageUtils);
		}
		// 已选中的用户在列表中显示为选中
		for (UserBean userBean : entityList) {
			// The checked flag is derived from the name views on each load, so rows on a fresh
			// page match the current selection.
			userBean.setChecked(findTextView(userBean.getUserUuid()) != null);
		}
		// Page 1 replaces the list, and later pages are appended, which is how the last-row
		// listener grows the list.
		if (pageUtils.getToPage() == 1) {
			adapter.refreshData(entityList);
		} else {
			adapter.appendToList(entityList);
		}
	}

	/** 初始化菜单操作 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.menu_finish, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/** 菜单项选择事件 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId()==R.id.menu_finish) {
			StringBuffer 	strCodeBuffer	= new StringBuffer();
			StringBuffer 	strNameBuffer 	= new StringBuffer();
			
			// Walks the name views in grid order, so codes and names stay index-aligned. For
			// example, two views give 'u1,u2' and 'A,B' once the trailing comma is cut.
			int childCount = gridview_selectuser.getChildCount();
			for (int i = 0; i <childCount; i++) {
				TextView userView = (TextView) gridview_selectuser.getChildAt(i);
				strCodeBuffer.append(userView.getTag(R.id.tag_code)).append(",");
				strNameBuffer.append(userView.getText()).append(",");
			}
			
			String strCode = "";
			String strName = "";
			// With no views selected, both results stay empty strings, and the substring calls are
			// skipped.
			if (strCodeBuffer.length()>0) {
				strCode = strCodeBuffer.substring(0, strCodeBuffer.length()-1);
				strName = strNameBuffer.substring(0, strNameBuffer.length()-1);
			}
			
			Intent backIntent = new Intent();
			backIntent.putExtra(ExpandSelect.BUNDLE_USER_CODE, strCode);
			backIntent.putExtra(ExpandSelect.BUNDLE_USER_NAME, strName);
			setResult(Activity.RESULT_OK, backIntent);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(View v) {
		int position = 0;
		switch (v.getId()) {
		case R.id.rl_list_item:
			 // The row's tag holds its position, which is turned into text and parsed back to
			 // index the adapter.
			 position 	= Integer.parseInt(v.getTag() + "");
			 UserBean item 		= adapter.getItem(position);
			 // Flips the row's flag and adds or removes its name view to match, so the grid and
			 // the list agree.
			 if (item.isChecked()) {
				 item.setChecked(false);
				 removeTextView(item);
			 }else {
				 item.setChecked(true);
				 addTextView(item);
			 }
			 adapter.notifyDataSetChanged();
			break;
		case R.id.btn_search:
			// A new search restarts at page 1, so its results replace the list instead of being
			// appended to it.
			pageUtils.setToPage(1);
			getList();
			break;

		default:
			break;
		}
	}
	
	/** 添加已选中TextView */
	private void addTextView(UserBean userBean){
		TextView tvUser = new TextView(getApplicationContext());
		tvUser.setBackgroundResource(R.drawable.bg_username);
		tvUser.setText(userBean.getUserCName());
		
		tvUser.setTextColor(Color.parseColor("#000000"));
		// This uuid tag is what findTextView, the finish menu and the name-view listener all match
		// on.
		tvUser.setTag(R.id.tag_code,userBean.getUserUuid());
		tvUser.setOnClickListener(tvUserOnClickListener);
		gridview_selectuser.addView(tvUser);
	}
	
	/** 删除已选中TextView */
	private void removeTextView(UserBean userBean){
		// Removes the first name view whose tag equals the user's uuid.
		gridview_selectuser.removeView(findTextView(userBean.getUserUuid()));
	}
	
	/** 查找uuid对应的已选中TextView，没有则为null */
	private View findTextView(String uuid){
		int childCount = gridview_selectuser.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View userView = gridview_selectuser.getChildAt(i);
			// Compares the tag's string form with the uuid and returns the first match found.
			if (userView.getTag(R.id.tag_code).toString().equals(uuid)) {
				return userView;
			}
		}
		return null;
	}
	
	/** 已选中TextView单击监听 */
	private final class TvUserOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Tapping a selected user's view removes the view and unchecks the list row of the same
			// uuid, if the list shows it.
			gridview_selectuser.removeView(v);
			// Every loaded row with the same uuid is cleared, so a user that appears twice in the
			// list is unchecked in both rows.
			for (int i = 0; i < adapter.getCount(); i++) {
				UserBean item 	= adapter.getItem(i);
				if (item.getUserUuid().equals(v.getTag(R.id.tag_code))) {
					item.setChecked(false);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/** 顶向下拉监听 */
	private final class PullOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// 下拉刷新操作
			pageUtils.setToPage(1);
			getList();
			// Called after getList has returned, so the pull indicator closes once page 1 is
			// loaded.
			mPull_refresh_list.onRefreshComplete();
		}
	}

	/** 底向上拉监听 */
	private final class PullOnLastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
		@Override
		public void onLastItemVisible() {
			// 上拉刷新操作
			pageUtils.moveToNextPage();
			getList();
		}
	}
}
