/*
 * Base class for the home tabs. A subclass's onCreate calls onCreateParent to inflate its layout
 * once and enable the options menu. onCreateView returns that single view, detaching it from any
 * old parent first. Through four abstract hooks, a subclass picks its action bar icon and menu
 * resource and handles the home button and the menu_sildmenu item.
 */
package com.zensalio.judicialzjm.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.judicialzjm.R;

public abstract class HomeBaseFragment extends Fragment {

	protected View rootView;

	public void onCreateParent(Bundle savedInstanceState, int layout) {
		// This runs Fragment.onCreate, which the subclasses' onCreate methods do not call
		// directly.
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater(null).inflate(layout, null);

		// Without this, onCreateOptionsMenu below would not be called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Any value of 0 or below, such as the 0 or -1 the subclasses return, hides the home icon.
		if (getActionLeftIcon() > 0) {
			getActivity().getActionBar().setDisplayShowHomeEnabled(true);
			getActivity().getActionBar().setIcon(getActionLeftIcon());
		} else {
			getActivity().getActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup parentView = (ViewGroup) rootView.getParent();
		if (parentView != null)
			parentView.removeView(rootView);
		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The same rule applies here, so 0 or -1 adds no menu items.
		if (getActionRightMenuId() > 0) {
			inflater.inflate(getActionRightMenuId(), menu);
		}
		
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onActionLeftClick();
			break;
		case R.id.menu_sildmenu:
			onActionRightClick();
			break;
		}

		// Both handled cases still fall through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	// 点击actionbar左侧按钮
	public abstract void onActionLeftClick();

	// 左侧按钮的图标Id
	protected abstract int getActionLeftIcon();

	// 点击右侧按钮
	public abstract void onActionRightClick();

	// 获取右侧按钮菜单内容
	protected abstract int getActionRightMenuId();
}
