/*
 * Shows one level of the parameter tree as a fully expanded list of groups and their children.
 * Taps go through the list's own group and child listeners. The level depends on the bundle from
 * setBundle. With a code, the groups are queried under that parameter's parent code; with no code,
 * they are queried under the given root code. A child with items below it, or a group that
 * qualifies, asks the host activity through OnItemClickListener to show another level. A child
 * with no items below it is picked, and the host is given the result and finished.
 */
package com.zensalio.app.commons.select.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.zensalio.app.commons.select.ExpandSelect;
import com.zensalio.app.commons.select.adapter.SelectParamAdapter;
import com.zensalio.app.commons.select.biz.SelectParamService;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.SysParamsBean;

import java.util.List;

/**
 * 列表界面（可展开树形参数选择）
 */
public class ExpandSelectParamFragment extends Fragment {
	private static final String TAG 				= "ExpandSelectParamFragment";

	private SelectParamService 			service;

	/** 根结点编号 */
	private String 						rootCode;
	/** 父结点 */
	private List<SysParamsBean> 		groupList;
	/** 孩子结点 */
	private List<List<SysParamsBean>> 	childList;

	/** 列表适应器 */
	private SelectParamAdapter 			adapter;
	private ExpandableListView 			elv_expanlistview;
	
	private View		 				rootview;
	
	private Bundle						bundle;
	/** 单击事件监听接口对象 */
	private OnItemClickListener 		mOnItemClickListener;
	
	/**
	 * 列表选项单击事件监听接口
	 * 
	 */
	public interface OnItemClickListener {
		/**
		 * 点击父项列表时间处理
		 * @param code
		 */
		public void onGroupClick(String code);

		/**
		 * 点击孩子列表时间处理
		 * @param code
		 */
		public void onChildClick(String code);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated once per instance and returned by every onCreateView, so each instance keeps
		// one view, shown again when Back returns to its level.
		rootview = LayoutInflater.from(getActivity()).inflate(R.layout.select_expand_selectparam_fragment, null);
		// Must run after rootview is inflated, because initView finds the list inside it.
		initView();
	}
	
	private void initView(){
		elv_expanlistview = (ExpandableListView) rootview.findViewById(R.id.elv_expanlistview);
		//不显示指示图标
		elv_expanlistview.setGroupIndicator(null);
		
		adapter = new SelectParamAdapter(getActivity());
		elv_expanlistview.setAdapter(adapter);
		// The list's own click listeners are set here, so taps reach the inner classes below
		// through the group and child positions.
		elv_expanlistview.setOnGroupClickListener(new GroupListItemOnItemClickListener());
		elv_expanlistview.setOnChildClickListener(new ChildListItemOnItemClickListener());
		
		service = new SelectParamService(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除
        ViewGroup parentView = (ViewGroup) rootview.getParent();
        if (parentView != null) {
        	parentView.removeView(rootview);
        }
		// Queries the lists again each time a view is created, including when Back brings this
		// level back.
		initData();
		return rootview;
	}

	private void initData() {
		// 重建后bundle为空，取回setBundle存的arguments；没有参数时按空参数处理
		if (bundle == null)
			bundle = getArguments() == null ? new Bundle() : getArguments();
		String code 	= bundle.getString(ExpandSelect.BUNDLE_PARAM_CODE, "");
		// A code sets the root to the parent of its bean. For example, a bean with parent code 'B'
		// makes the groups queryForList('B').
		if (StringUtils.isNotEmpty(code)) {
			SysParamsBean selectParamsBean = service.queryForObject(code);
			if (selectParamsBean != null) {
				rootCode 	= selectParamsBean.getParParentCode();
			}else {
				// For an unknown code, this shows a toast and returns before querying or
				// refreshing the adapter.
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_param_empty);
				return;
			}
		}else {
			// With no code, BUNDLE_PARAM_ROOTCODE supplies the root, and the root defaults to an
			// empty string.
			rootCode 		= bundle.getString(ExpandSelect.BUNDLE_PARAM_ROOTCODE, "");
		}
		
		groupList = service.queryForList(rootCode);
		// The children are looked up from the group list, so this has to come after the group
		// query.
		childList = service.queryForChildList(groupList);

		boolean flag = true;
		// Marks the first child whose code equals the given code, then stops. Skipped when it
		// is empty.
		for (int i = 0; flag && i < childList.size() && StringUtils.isNotEmpty(code); i++) {
			List<SysParamsBean> childitems = childList.get(i);
			
			for (SysParamsBean childitem : childitems) {
				if(code.equals(childitem.getParCode())){
					childitem.setChecked(true);
					flag = false;
					break;
				}
			}
		}
		adapter.refreshGroupListData(groupList);
		adapter.refreshChildListData(childList);
		// Opens every group. With the indicator hidden in initView, nothing shows a group as
		// collapsible.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			elv_expanlistview.expandGroup(i);
		}
	}
	
  @Override
    public void onAttach(Activity activity) {
    // Throws with a clear message when the host lacks OnItemClickListener, which every move to
    // another level relies on.
    try {
    	mOnItemClickListener = (OnItemClickListener)activity;
    } catch (ClassCastException e) {
        throw new ClassCastException(activity.toString() + " must implement OnItemClickListener");
    }
        super.onAttach(activity);
    }
  
    public Bundle getBundle() {
		return bundle;
	}

    /**
     * 设置参数
     * @param bundle
     */
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
		// 同时存为arguments，界面重建时由系统还原
		setArguments(bundle);
	}
	 
	/** ChildExpandableListView单击监听器 */
	private final class ChildListItemOnItemClickListener implements ExpandableListView.OnChildClickListener {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			// Takes the tapped child from the adapter by its group and child positions.
			final SysParamsBean item = adapter.getChild(groupPosition, childPosition);

			List<SysParamsBean> paramList = service.queryForList(item.getParCode());
			// A child with items below it opens a new level, and a child without any becomes the
			// final pick.
			if (paramList.size()>0) {
				//调用更新显示
				mOnItemClickListener.onChildClick(item.getParCode());
			}else {
				item.setChecked(true);
				adapter.notifyDataSetChanged();
				// Returns the child's code and name under BUNDLE_PARAM_CODE and BUNDLE_PARAM_NAME
				// with RESULT_OK, then closes the host.
				Intent backIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString(ExpandSelect.BUNDLE_PARAM_CODE, item.getParCode());
				bundle.putString(ExpandSelect.BUNDLE_PARAM_NAME, item.getParName());
				backIntent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, backIntent);
				getActivity().finish();
			}
			// Returning true marks the click as handled by this listener.
			return true;
		}
	}
	
	/** GroupExpandableListView单击监听器 */
	private final class GroupListItemOnItemClickListener implements ExpandableListView.OnGroupClickListener {
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			SysParamsBean item = adapter.getGroup(groupPosition);
			// Groups whose parent code equals rootCode only show a toast. Any other group asks the
			// host for a level built from its code.
			if(rootCode.equals(item.getParParentCode())){
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_param_empty_root);
			}else {
				//调用更新显示
				mOnItemClickListener.onGroupClick(item.getParCode());
			}
			// Returning true consumes the click, so the list does not collapse the group and it
			// stays expanded as initData left it.
			return true;
		}
	}
}
