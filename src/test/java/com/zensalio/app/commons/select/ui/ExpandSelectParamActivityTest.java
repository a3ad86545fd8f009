/*
 * Tests the parameter picker that ExpandSelect opens by its expandSelectParam call. Before each
 * test the five-node Pickers.TREE is saved as parameters and a plain host activity is built, then
 * each test requests the picker with a start code, opens it from the host's last launch, and
 * checks taps, toasts and the result intent. Rows are clicked through tap, which goes through the
 * list's own item click rather than a view inside the row.
 */
package com.zensalio.app.commons.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.dao.SysParamsDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandSelectParamActivityTest {

	private Activity host;

	@Before
	public void fillParams() {
		List<SysParamsBean> params = new ArrayList<SysParamsBean>();
		for (String[] node : Pickers.TREE) {
			SysParamsBean bean = new SysParamsBean();
			bean.setParCode(node[0]);
			bean.setParName(node[1]);
			bean.setParParentCode(node[2]);
			params.add(bean);
		}
		new SysParamsDao(RuntimeEnvironment.getApplication()).saveAll(params);
		host = Pickers.host();
	}

	@Test
	public void drillsDownAndReturnsTheLeaf() {
		// Starting from root "0": 甲 toasts the empty-root message, 甲一 drills down, and the leaf
		// 甲一子 is returned as A1a and finishes the picker.
		Pickers.from(host).expandSelectParam("0", "", 3);
		Activity picker = Pickers.open(host, ExpandSelectParamActivity.class);
		tap(picker, "甲");
		assertEquals(picker.getString(R.string.select_expandselect_param_empty_root), Pickers.toast());
		tap(picker, "甲一");
		tap(picker, "甲一子");
		Intent result = shadowOf(picker).getResultIntent();
		assertTrue(picker.isFinishing());
		assertEquals("A1a", result.getStringExtra("bundle_param_code"));
		assertEquals("甲一子", result.getStringExtra("bundle_param_name"));
	}

	@Test
	public void opensAtTheCodesLevelAndToastsAnUnknownCode() {
		// A known start code opens with that code's item as the first group and its child visible.
		Pickers.from(host).expandSelectParam("0", "A1", 3);
		Activity picker = Pickers.open(host, ExpandSelectParamActivity.class);
		ExpandableListView tree = (ExpandableListView) picker.findViewById(R.id.elv_expanlistview);
		assertEquals("A1", ((SysParamsBean) tree.getExpandableListAdapter().getGroup(0)).getParCode());
		Pickers.row(picker, "甲一子");

		// An unknown code X gets the empty toast; that picker is not kept, and the check reads the
		// latest toast with the first picker's strings.
		Pickers.from(host).expandSelectParam("0", "X", 3);
		Pickers.open(host, ExpandSelectParamActivity.class);
		assertEquals(picker.getString(R.string.select_expandselect_param_empty), Pickers.toast());
	}

	/** 像手指一样单击列表中的一行. */
	private static void tap(Activity picker, String text) {
		ExpandableListView tree = (ExpandableListView) picker.findViewById(R.id.elv_expanlistview);
		View row = Pickers.row(picker, text);
		// The position is looked up from the row view, so performItemClick reaches the list's
		// listener with the same position and id a real tap would give.
		int position = tree.getPositionForView(row);
		tree.performItemClick(row, position, tree.getItemIdAtPosition(position));
		Pickers.idle();
	}
}
