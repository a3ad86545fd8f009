/*
 * Reuses the parent adapter's group and child rows, then makes each row's text and image views not
 * clickable after every bind. Taps therefore fall through to the expandable list's own click
 * handling.
 */
package com.zensalio.app.commons.select.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可展开树形参数列表适配器：行与SelectPCParamAdapter相同（名称和选中标记），
 * 但行内控件不接收单击，单击由列表的监听器处理
 */
public class SelectParamAdapter extends SelectPCParamAdapter {

	public SelectParamAdapter(Context context) {
		super(context, null);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
		GroupHolder holder = (GroupHolder) view.getTag();
		// Runs after the parent's binding on every call, including recycled views, so it overrides
		// any clickable state the parent sets.
		holder.textView.setClickable(false);
		holder.imageView.setClickable(false);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
		ChildHolder holder = (ChildHolder) view.getTag();
		holder.textView.setClickable(false);
		holder.imageView.setClickable(false);
		return view;
	}
}
