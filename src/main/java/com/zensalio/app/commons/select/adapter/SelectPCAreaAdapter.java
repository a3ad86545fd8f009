/*
 * Feeds an ExpandableListView with a two-level list of AreaBean, each group row followed by its
 * own child rows. Callers load groups and children separately through the refresh and append
 * methods. Child list i belongs to group i, so both must be loaded in matching order. Each row
 * shows the bean's name and a radio icon that reflect its checked flag, and hands clicks on the
 * name or icon to one listener with the bean as the tag.
 */
package com.zensalio.app.commons.select.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPCAreaAdapter extends BaseExpandableListAdapter {
    private List<AreaBean> groupList = new ArrayList<AreaBean>();
    /**
     * Parallel to groupList: entry i holds the children of group i. Every group index needs an
     * entry, or getChildrenCount fails.
     */
    private List<List<AreaBean>> childList = new ArrayList<List<AreaBean>>();

    private LayoutInflater inflater;
    private OnClickListener mOnClickListener;

    public SelectPCAreaAdapter(Context context, OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        mOnClickListener = onClickListener;
    }

    /**
     * Replaces all groups. A null list still clears them, but appendToGroupList then returns
     * before notifying the view.
     */
    public void refreshGroupListData(List<AreaBean> list) {
        groupList.clear();
        appendToGroupList(list);
    }

    /**
     * Adds to the end and redraws. A null list is ignored without a notifyDataSetChanged call.
     */
    public void appendToGroupList(List<AreaBean> list) {
        if (list == null) return;
        groupList.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshChildListData(List<List<AreaBean>> list) {
        childList.clear();
        appendToChildList(list);
    }

    /**
     * Each inner list is added whole as the children of the next group index. After groups [A, B],
     * passing [[a1], [b1, b2]] gives A one child and B two.
     */
    public void appendToChildList(List<List<AreaBean>> list) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            childList.add(list.get(i));
        }
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return groupList.size();
    }

    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    public AreaBean getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    public AreaBean getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }


    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are only the position inside a group, so the first child of every group has id 0.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }


    class GroupHolder {
        TextView textView;
        ImageView imageView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;
        // A recycled row already carries its GroupHolder in its tag, so only a new row needs
        // inflating and view lookups.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.select_expand_pc_group_item, null);
            groupHolder.textView = (TextView) convertView.findViewById(R.id.group);
            groupHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        AreaBean group_bean = getGroup(groupPosition);
        groupHolder.textView.setText(group_bean.getAreaName());
        // Color and icon are set in both branches, so a recycled row shows the state of its
        // current bean rather than the one before.
        if (group_bean.isChecked()) {
            groupHolder.textView.setTextColor(Color.parseColor("#FF7E00"));
            groupHolder.imageView.setImageResource(R.drawable.radio_checked);
        } else {
            groupHolder.textView.setTextColor(Color.parseColor("#222222"));
            groupHolder.imageView.setImageResource(R.drawable.radio_uncheck);
        }
        // The bean goes on the text and icon views rather than the row, whose tag already holds
        // the holder. This lets the listener get the bean back from the clicked view with getTag.
        groupHolder.textView.setTag(group_bean);
        groupHolder.imageView.setTag(group_bean);
        groupHolder.textView.setOnClickListener(mOnClickListener);
        groupHolder.imageView.setOnClickListener(mOnClickListener);
        return convertView;
    }

    class ChildHolder {
        TextView textView;
        ImageView imageView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // Same recycling scheme as the group rows, with a ChildHolder kept in the row's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_expand_pc_child_item, null);
            childHolder = new ChildHolder();
            childHolder.textView = (TextView) convertView.findViewById(R.id.spiner_list_item);
            childHolder.imageView = (ImageView) convertView.findViewById(R.id.spiner_list_item_img);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        AreaBean bean = getChild(groupPosition, childPosition);
        childHolder.textView.setText(bean.getAreaName());
        if (bean.isChecked()) {
            childHolder.textView.setTextColor(Color.parseColor("#FF7E00"));
            childHolder.imageView.setImageResource(R.drawable.radio_checked);
        } else {
            childHolder.textView.setTextColor(Color.parseColor("#222222"));
            childHolder.imageView.setImageResource(R.drawable.radio_uncheck);
        }
        // Child beans are tagged exactly like group beans, so one listener handles both levels and
        // must work from the bean alone.
        childHolder.textView.setTag(bean);
        childHolder.imageView.setTag(bean);
        childHolder.textView.setOnClickListener(mOnClickListener);
        childHolder.imageView.setOnClickListener(mOnClickListener);
        return convertView;
    }


    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
