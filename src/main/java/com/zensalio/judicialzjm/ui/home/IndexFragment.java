/*
 * Index tab on the home screen. It shows no home icon and inflates menu_sildmenu; tapping that
 * item toggles the host's menu. The cast means the host activity must be a HomeActivity.
 */
package com.zensalio.judicialzjm.ui.home;

import android.os.Bundle;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.ui.HomeActivity;

public class IndexFragment extends HomeBaseFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreateParent(savedInstanceState, R.layout.fragment_index);
	}

	@Override
	protected int getActionLeftIcon() {
		return -1;
	}

	@Override
	protected int getActionRightMenuId() {
		return R.menu.menu_sildmenu;
	}

	@Override
	public void onActionLeftClick() {

	}

	@Override
	public void onActionRightClick() {
		((HomeActivity) getActivity()).toggleMenu();
	}

}
