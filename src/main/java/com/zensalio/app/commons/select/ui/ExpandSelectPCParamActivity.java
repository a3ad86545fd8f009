/*
 * Runs a drill-down picker over a tree of parameters, with one ExpandSelectPCParamFragment per
 * level in the fl_content container. The first level gets the launching intent's extras unchanged.
 * When the shown fragment reports a group or child click, this activity builds the next level,
 * whose bundle holds only the clicked code under BUNDLE_PARAM_CODE. Only the later levels go on
 * the back stack, so Back pops one level at a time. The fragment, not this activity, sets the
 * result and finishes.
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
 * 列表界面（可展开树形参数选择）
 */
public class ExpandSelectPCParamActivity extends BaseFragmentActivity implements ExpandSelectPCParamFragment.OnItemClickListener {

	/**
	 * The two fields alternate as list levels. Each click puts a new fragment for the next level
	 * into the field that is not showing, so Back walks up level by level.
	 */
	private ExpandSelectPCParamFragment fragmentA;
	private ExpandSelectPCParamFragment fragmentB;
	
	/**
	 * Tells which field holds the level on screen. It starts as fragmentA to match initView, and
	 * each click flips it.
	 */
	private String activateFragment="fragmentA";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.select_expand_selectpcparam_activity);
		this.setTitle(R.string.select_expandselect_param);
		
		initView();
	}

	private void initView() {
		Bundle bundle = this.getIntent().getExtras();

		fragmentA = new ExpandSelectPCParamFragment();
		fragmentA.setBundle(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.fragment_push_left_in,R.anim.fragment_push_left_out,R.anim.fragment_back_left_in,R.anim.fragment_back_right_out);
		// The first level is not put on the back stack, so Back from it leaves the activity
		// instead of showing an empty container.
		fragmentTransaction.replace(R.id.fl_content, fragmentA);
		fragmentTransaction.commit();
	}

	/**
	 * Group and child clicks are treated alike: both open the next level for the clicked code in
	 * the field that is not active.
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

	private void creatFragmentA(String code) {
		activateFragment="fragmentA";
		fragmentA = new ExpandSelectPCParamFragment();

		Bundle bundle = new Bundle();
		bundle.putString(ExpandSelect.BUNDLE_PARAM_CODE, code);
		fragmentA.setBundle(bundle);
		showFragmentManager(fragmentA);
	}

	private void creatFragmentB(String code) {
		activateFragment="fragmentB";
		fragmentB = new ExpandSelectPCParamFragment();

		Bundle bundle = new Bundle();
		bundle.putString(ExpandSelect.BUNDLE_PARAM_CODE, code);
		fragmentB.setBundle(bundle);
		showFragmentManager(fragmentB);
	}
	
	/**
	 * Replaces the container's fragment with the same animations as the first level, and records
	 * the step so that Back reverses it.
	 */
	private void showFragmentManager(Fragment fragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.fragment_push_left_in,R.anim.fragment_push_left_out,R.anim.fragment_back_left_in,R.anim.fragment_back_right_out);
		fragmentTransaction.replace(R.id.fl_content, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

}
