/*
 * Home tab that shows fragment_check_list with no action bar extras. Returning 0 makes the base
 * class hide the home icon and skip menu inflation, and both click hooks do nothing.
 */
package com.zensalio.judicialzjm.ui.home;

import android.os.Bundle;

import com.zensalio.judicialzjm.R;

public class CheckrecordFragment extends HomeBaseFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreateParent(savedInstanceState, R.layout.fragment_check_list);
	}

	@Override
	protected int getActionLeftIcon() {
		return 0;
	}

	@Override
	protected int getActionRightMenuId() {
		return 0;
	}

	@Override
	public void onActionLeftClick() {
		
	}

	@Override
	public void onActionRightClick() {
		
	}
	
}
