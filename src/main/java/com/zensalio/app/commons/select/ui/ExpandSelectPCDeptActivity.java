/*
 * Hosts the department picker as a chain of ExpandSelectPCDeptFragment screens inside fl_content.
 * The first screen receives the launching intent's extras unchanged. Each group or child click
 * reported by the current fragment builds a new fragment whose bundle carries the clicked code
 * under both the department-code key and the on-click key. Every drill-down goes onto the back
 * stack, so Back returns to the previous level. The first screen is not put on the back stack, so
 * Back from it leaves the activity. The fragment itself sets the result and finishes the activity.
 */
package com.zensalio.app.commons.select.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zensalio.app.commons.select.ExpandSelect;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.ui.BaseFragmentActivity;

/**
 * 可展开二级菜单
 */
public class ExpandSelectPCDeptActivity extends BaseFragmentActivity implements
		ExpandSelectPCDeptFragment.OnItemClickListener {

	private ExpandSelectPCDeptFragment fragmentA;
	private ExpandSelectPCDeptFragment fragmentB;
	/**
	 * Tracks which of the two fragments is on screen. Each click shows the other one, so the two
	 * fields alternate, each click holding a new fragment for the next level.
	 */
	private String activateFragment = "fragmentA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_expand_selectpcdept_activity);
		setTitle(R.string.select_expandselect_dept);
		initView();
	}

	/**
	 * The first fragment is placed with replace but without addToBackStack. The four animation
	 * arguments are enter, exit, pop-enter and pop-exit.
	 */
	private void initView() {
		/**
		 * 初始化第一个 Fragment对象
		 */
		Bundle bundle = getIntent().getExtras();
		fragmentA = new ExpandSelectPCDeptFragment();
		fragmentA.setBundle(bundle);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction
				.setCustomAnimations(R.anim.fragment_push_left_in,
						R.anim.fragment_push_left_out,
						R.anim.fragment_back_left_in,
						R.anim.fragment_back_right_out);// 设置切换动画
		transaction.replace(R.id.fl_content, fragmentA);
		transaction.commit();
	}

	/**
	 * Group and child clicks are handled the same way: both open the next level rooted at the
	 * clicked code.
	 */
	@Override
	public void onGroupClick(String code) {
		if (activateFragment.equals("fragmentA"))
			creatFragmentB(code);
		else
			creatFragmentA(code);
	}

	@Override
	public void onChildClick(String code) {
		if (activateFragment.equals("fragmentA"))
			creatFragmentB(code);
		else
			creatFragmentA(code);
	}

	/**
	 * Putting the same code under both keys sends the new fragment down its on-click branch, which
	 * roots the list at the clicked department itself rather than at its parent.
	 */
	private void creatFragmentA(String code) {
		activateFragment = "fragmentA";
		fragmentA = new ExpandSelectPCDeptFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ExpandSelect.BUNDLE_DEPT_CODE, code);
		bundle.putString(ExpandSelect.BUNDLE_ONCLICK, code);
		fragmentA.setBundle(bundle);
		showFragmentManager(fragmentA);
	}

	private void creatFragmentB(String code) {
		activateFragment = "fragmentB";
		fragmentB = new ExpandSelectPCDeptFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ExpandSelect.BUNDLE_DEPT_CODE, code);
		bundle.putString(ExpandSelect.BUNDLE_ONCLICK, code);
		fragmentB.setBundle(bundle);
		// 显示fragmentB
		showFragmentManager(fragmentB);
	}

	/**
	 * addToBackStack lets Back undo this replace, restoring the previous level with the pop
	 * animations.
	 */
	private void showFragmentManager(Fragment fragment) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction
				.setCustomAnimations(R.anim.fragment_push_left_in,
						R.anim.fragment_push_left_out,
						R.anim.fragment_back_left_in,
						R.anim.fragment_back_right_out);// 设置切换动画
		transaction.replace(R.id.fl_content, fragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
