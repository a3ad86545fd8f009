/*
 * Shows one level of the department tree as a two-level list and returns the chosen department to
 * the hosting activity. The layout, adapter and service are built once in onCreate. Each
 * onCreateView runs initData again, which picks a root id from the bundle, loads the departments
 * under it as groups and their children, and marks the preselected child. In onClick, a click
 * either asks the host, an OnItemClickListener, to open a deeper level or ends the activity with
 * the department's uuid and name.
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
import com.zensalio.app.commons.select.adapter.SelectPCDeptAdapter;
import com.zensalio.app.commons.select.biz.SysDeptService;
import com.zensalio.app.utils.StringUtils;
import com.zensalio.app.utils.ToastUtil;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.DepartMentBean;

import java.util.List;

public class ExpandSelectPCDeptFragment extends Fragment implements
		View.OnClickListener {

	private View rootview;
	private ExpandableListView elv_expanlistview;
	private SelectPCDeptAdapter adapter;
	private SysDeptService service;
	private Bundle bundle;
	private List<DepartMentBean> groupList;
	private List<List<DepartMentBean>> childList;
	private OnItemClickListener mOnItemClickListener;
	private String rootCode;

	public interface OnItemClickListener {
		public void onGroupClick(String code);

		public void onChildClick(String code);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootview = LayoutInflater.from(getActivity()).inflate(
				R.layout.select_expand_selectpcdept_fragment, null);
		initView();
	}

	private void initView() {
		elv_expanlistview = (ExpandableListView) rootview
				.findViewById(R.id.elv_expanlistview);
		elv_expanlistview.setGroupIndicator(null);
		adapter = new SelectPCDeptAdapter(getActivity(), this);
		elv_expanlistview.setAdapter(adapter);
		service = new SysDeptService(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The reused rootview is detached from any earlier container before being returned,
		// because a view can have only one parent.
		ViewGroup parentView = (ViewGroup) rootview.getParent();
		if (parentView != null) {
			parentView.removeView(rootview);
		}
		initData();
		return rootview;
	}

	/**
	 * 初始化业务数据
	 */
	private void initData() {
		// 重建后bundle为空，取回setBundle存的arguments；没有参数时按空参数处理
		if (bundle == null)
			bundle = getArguments() == null ? new Bundle() : getArguments();
		// 1 ：根据传入的参数判断展开结构，还是顶级结构
		// 2 : 如果是第一次加载的显示同级目录
		// 3：如果用户选择了下级目录就显示
		// code 保存选择的code 如果是传入了 rootcode的就显示code rootcode 显示 rootcode
		String code = bundle.getString(ExpandSelect.BUNDLE_DEPT_CODE, "");
		String onclickCode = bundle.getString(ExpandSelect.BUNDLE_ONCLICK, "");
		// A code without the on-click marker is a preselection from the caller. The list is rooted
		// at that department's parent so it shows the selected department's level. For example,
		// code "B" with pid "A" gives rootCode "A".
		if (StringUtils.isEmpty(onclickCode) && StringUtils.isNotEmpty(code)) {
			DepartMentBean selectedDept = service.queryForObject(code);
			// An unknown code shows a toast and stops before any list data or rootCode is set.
			if (selectedDept == null) {
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_dept_empty);
				return;
			}
			rootCode = selectedDept.getPid();
		} else if (StringUtils.isNotEmpty(onclickCode) && StringUtils.isNotEmpty(code)) {
			DepartMentBean selectedDept = service.queryForObject(code);
			if (selectedDept == null) {
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_dept_empty);
				return;
			}
			// The on-click marker comes from the activity's drill-down: the clicked department
			// becomes the root, so its children are the groups.
			rootCode = selectedDept.getUuid();

		} else {
			// With no code, the root is taken from the caller's root-code extra.
			rootCode = bundle.getString(ExpandSelect.BUNDLE_DEPT_ROOTCODE, "");
		}
		
		groupList = service.queryForList(rootCode);
		childList = service.queryForChildList(groupList);
		// Marks the first child whose uuid equals code. Only child rows are searched, flag ends
		// the outer loop after a match, and the loop does not run when code is empty.
		boolean flag = true;
		for (int i = 0; flag && i < childList.size()
				&& StringUtils.isNotEmpty(code); i++) {
			List<DepartMentBean> childeList = childList.get(i);
			for (DepartMentBean item : childeList) {
				if (code.equals(item.getUuid())) {
					item.setChecked(true);
					flag = false;
					break;
				}
			}
		}
		adapter.refreshGroupListData(groupList);
		adapter.refreshChildListData(childList);
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			elv_expanlistview.expandGroup(i);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			// Fails with a message naming the host when the activity does not implement
			// OnItemClickListener.
			mOnItemClickListener = (OnItemClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnItemClickListener");
		}
		super.onAttach(activity);
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
		// 同时存为arguments，界面重建时由系统还原
		setArguments(bundle);
	}

	@Override
	public void onClick(View v) {
		// Each row wired to this listener must carry its DepartMentBean as the view tag, because
		// the adapter is given this fragment as its click handler.
		DepartMentBean item = (DepartMentBean) v.getTag();
		switch (v.getId()) {
		case R.id.spiner_list_item:
			// A child row drills down only if an extra query finds departments under it; a leaf
			// shows a toast instead.
			List<DepartMentBean> list = service.queryForList(item.getUuid());
			if (list.size() > 0)
				mOnItemClickListener.onChildClick(item.getUuid());
			else
				ToastUtil.makeText(getActivity(),
						R.string.select_expandselect_dept_empty_bottom);
			break;
		case R.id.spiner_list_item_img:
			setResult(item);
			break;
			
		case R.id.group:
			// A group whose parent id equals rootCode shows a toast; any other group opens a level
			// rooted at its own uuid.
			if(rootCode.equals(item.getPid()))
			{
				ToastUtil.makeText(getActivity(), R.string.select_expandselect_dept_empty_root);
				break;
			}
			mOnItemClickListener.onGroupClick(item.getUuid());
			break;
		case R.id.image:
			setResult(item);
			break;
		default:
			break;
		}
	}

	/**
	 * Marks the pick, refreshes the list and finishes the host with RESULT_OK; this local bundle
	 * shadows the field.
	 */
	private void setResult(DepartMentBean item) {
		item.setChecked(true);
		adapter.notifyDataSetChanged();
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(ExpandSelect.BUNDLE_DEPT_CODE, item.getUuid());
		bundle.putString(ExpandSelect.BUNDLE_DEPT_NAME, item.getDeparmentName());
		data.putExtras(bundle);
		getActivity().setResult(Activity.RESULT_OK, data);
		getActivity().finish();
	}
}
