/*
 * Shows one level of the parameter tree as an expandable list whose groups are all opened. It
 * turns taps on rows either into a move to another level or into a final pick. The bundle from
 * setBundle chooses the level. If it holds a code, the groups are queried under that parameter's
 * parent code. If not, they are queried under the given root code. Moves go to the host activity
 * through OnItemClickListener. A pick sets the host's result and finishes the host.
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
import com.zensalio.app.commons.select.adapter.SelectPCParamAdapter;
import com.zensalio.app.commons.select.biz.SelectParamService;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.SysParamsBean;

import java.util.List;

/**
 * 列表界面（可展开树形参数选择）
 */
public class ExpandSelectPCParamFragment extends Fragment implements View.OnClickListener {
	private static final String TAG 							= "ExpandSelectPCParamFragment";

	private SelectParamService 			service;

	/** 根结点编号 */
	private String 						rootCode;
	/** 父结点 */
	private List<SysParamsBean> 		groupList;
	/** 孩子结点 */
	private List<List<SysParamsBean>> 	childList;
	/** 列表适应器 */
	private SelectPCParamAdapter 		adapter;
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
		rootview = LayoutInflater.from(getActivity()).inflate(R.layout.select_expand_selectpcparam_fragment, null);
		// This must follow the inflate above, because initView looks the list up inside rootview.
		initView();
	}
	
	private void initView(){
		elv_expanlistview = (ExpandableListView) rootview.findViewById(R.id.elv_expanlistview);
		//不显示指示图标
		elv_expanlistview.setGroupIndicator(null);
		
		// The adapter gets this fragment as its click listener. onClick below tells the tapped
		// view apart by its id and reads the item from the view's tag.
		adapter = new SelectPCParamAdapter(getActivity(),this);
		elv_expanlistview.setAdapter(adapter);
		service = new SelectParamService(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除
        ViewGroup parentView = (ViewGroup) rootview.getParent();
        if (parentView != null) {
        	parentView.removeView(rootview);
        }
		// The lists are queried again on every view creation, including when Back returns to this
		// level.
		initData();
		return rootview;
	}

	private void initData() {
		// 重建后bundle为空，取回setBundle存的arguments；没有参数时按空参数处理
		if (bundle == null)
			bundle = getArguments() == null ? new Bundle() : getArguments();
		String code 	= bundle.getString(ExpandSelect.BUNDLE_PARAM_CODE, "");
		// With a code, the root is the parent of that code's bean. For example, a bean whose
		// parent code is 'B' sets rootCode to 'B', and the groups become queryForList('B').
		if (StringUtils.isNotEmpty(code)) {
			SysParamsBean selectParamsBean = service.queryForObject(code);
			if (selectParamsBean != null) {
				rootCode 	= selectParamsBean.getParParentCode();
			}else {
				// An unknown code shows a toast and returns before any query or adapter refresh.
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_param_empty);
				return;
			}
		}else {
			// Without a code, the root comes from BUNDLE_PARAM_ROOTCODE, and it is the empty
			// string if that key is missing.
			rootCode 		= bundle.getString(ExpandSelect.BUNDLE_PARAM_ROOTCODE, "");
		}
		
		groupList = service.queryForList(rootCode);
		// The children are queried from the group list, so this has to follow the group query.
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
		// Every group is expanded, and the group indicator was hidden in initView, so the level
		// always shows fully open.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			elv_expanlistview.expandGroup(i);
		}
	}
	
  @Override
    public void onAttach(Activity activity) {
    // Fails fast with a message when the host does not implement OnItemClickListener, because
    // every move to another level goes through it.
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
	 
	@Override
	public void onClick(View v) {
		// Each handled view carries its SysParamsBean as its plain tag.
		final SysParamsBean item = (SysParamsBean)v.getTag();
		switch (v.getId()) {
		case R.id.spiner_list_item://孩子
			// A child opens a new level only if querying under its code returns items. An empty
			// result keeps the user on this level and shows a toast.
			List<SysParamsBean> paramList = service.queryForList(item.getParCode());
			if (paramList.size()>0) {
				//调用更新显示
				mOnItemClickListener.onChildClick(item.getParCode());
			}else {
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_param_empty_bottom);
			}
			break;
		// Tapping the child's image picks that item at once, whether or not it has items below it.
		case R.id.spiner_list_item_img://孩子单选
			this.setResult(item);
			break;
		case R.id.group://父亲
			// Groups whose parent code equals rootCode only show a toast. For any other group, the
			// host is asked for a level built from the group's code.
			if(rootCode.equals(item.getParParentCode())){
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_param_empty_root);
			}else {
				//调用更新显示
				mOnItemClickListener.onGroupClick(item.getParCode());
			}
			break;
		// Tapping the group's image picks the group itself as the result.
		case R.id.image://父亲单选
			this.setResult(item);
			break;
		default:
			break;
		}
	}
	/** 设置返回值，并销毁页面 */
	private void setResult(SysParamsBean item){
		item.setChecked(true);
		adapter.notifyDataSetChanged();
		// The result carries the item's code and name under BUNDLE_PARAM_CODE and
		// BUNDLE_PARAM_NAME, with RESULT_OK.
		Intent backIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(ExpandSelect.BUNDLE_PARAM_CODE, item.getParCode());
		bundle.putString(ExpandSelect.BUNDLE_PARAM_NAME, item.getParName());
		backIntent.putExtras(bundle);
		this.getActivity().setResult(Activity.RESULT_OK, backIntent);
		this.getActivity().finish();
	}
}
