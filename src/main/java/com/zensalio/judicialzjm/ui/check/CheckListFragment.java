/*
 * Fragment that inflates fragment_check_list once in onCreate and returns that same view from
 * every onCreateView.
 */
package com.zensalio.judicialzjm.ui.check;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.judicialzjm.R;

public class CheckListFragment extends Fragment {
	
	private View rootview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_check_list, null);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A reused view may still be attached to the previous container; it is detached first so
		// it can be added again.
		ViewGroup parentView = (ViewGroup) rootview.getParent();
		if(parentView != null)
			parentView.removeView(rootview);
		return rootview;
	}
}
