/*
 * Covers the three single-choice tree pickers ExpandSelect opens, for parameter codes, departments
 * and areas. Each test saves the five-node Pickers.TREE through the matching DAO, asks
 * ExpandSelect for the picker from root "0", and hands the controller to walk along with that
 * picker's toast strings and result keys. walk checks which taps toast, which drill down, which
 * return a choice, and that back and recreate land on the top level. A separate seven-level area
 * chain checks that back climbs through every drilled level before the picker finishes.
 */
package com.zensalio.app.commons.select.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.AreaBean;
import com.zensalio.judicialzjm.bean.DepartMentBean;
import com.zensalio.judicialzjm.bean.SysParamsBean;
import com.zensalio.judicialzjm.dao.SysAreaDao;
import com.zensalio.judicialzjm.dao.SysDepartMentDao;
import com.zensalio.judicialzjm.dao.SysParamsDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** 单选树（代码、部门、行政区域）：文字下钻或提示，图片返回，返回键回到上一级. */
@RunWith(RobolectricTestRunner.class)
public class ExpandSelectPCTreesTest {

	private Activity host;

	@Before
	public void setUp() {
		host = Pickers.host();
	}

	@Test
	public void paramTree() {
		List<SysParamsBean> list = new ArrayList<SysParamsBean>();
		// Each TREE row gives code, name and parent code, mapped onto this bean's own field names;
		// the parent "0" marks the root.
		for (String[] node : Pickers.TREE) {
			SysParamsBean bean = new SysParamsBean();
			bean.setParCode(node[0]);
			bean.setParName(node[1]);
			bean.setParParentCode(node[2]);
			list.add(bean);
		}
		new SysParamsDao(context()).saveAll(list);
		Pickers.from(host).expandSelectPCParam("0", "", 4);
		walk(Pickers.controller(host, ExpandSelectPCParamActivity.class), R.string.select_expandselect_param_empty_root,
				R.string.select_expandselect_param_empty_bottom, "bundle_param_code", "bundle_param_name");
	}

	@Test
	public void deptTree() {
		List<DepartMentBean> list = new ArrayList<DepartMentBean>();
		for (String[] node : Pickers.TREE) {
			DepartMentBean bean = new DepartMentBean();
			bean.setUuid(node[0]);
			bean.setDeparmentName(node[1]);
			bean.setPid(node[2]);
			list.add(bean);
		}
		new SysDepartMentDao(context()).saveAll(list);
		Pickers.from(host).expandSelectPCDept("0", "", 5);
		walk(Pickers.controller(host, ExpandSelectPCDeptActivity.class), R.string.select_expandselect_dept_empty_root,
				R.string.select_expandselect_dept_empty_bottom, "bundle_dept_code", "bundle_dept_name");
	}

	@Test
	public void areaTree() {
		List<AreaBean> list = new ArrayList<AreaBean>();
		for (String[] node : Pickers.TREE) {
			AreaBean bean = new AreaBean();
			bean.setAreaId(node[0]);
			bean.setAreaName(node[1]);
			bean.setPid(node[2]);
			list.add(bean);
		}
		new SysAreaDao(context()).saveAll(list);
		Pickers.from(host).expandSelectPCArea("0", "", 6);
		walk(Pickers.controller(host, ExpandSelectPCAreaActivity.class), R.string.select_expandselect_area_empty_root,
				R.string.select_expandselect_area_empty_bottom, "bundle_area_code", "bundle_area_name");
	}

	@Test
	public void backWalksUpEachDrilledLevel() {
		List<AreaBean> list = new ArrayList<AreaBean>();
		// Seven areas form a single chain: L1 sits under root "0" and each later level is the
		// child of the one before it.
		for (int i = 1; i <= 7; i++) {
			AreaBean bean = new AreaBean();
			bean.setAreaId("L" + i);
			bean.setAreaName("级" + i);
			bean.setPid(i == 1 ? "0" : "L" + (i - 1));
			list.add(bean);
		}
		new SysAreaDao(context()).saveAll(list);
		Pickers.from(host).expandSelectPCArea("0", "", 6);
		FragmentActivity picker = Pickers.open(host, ExpandSelectPCAreaActivity.class);
		// Each level shows a group with its children, so tapping a child's text moves down two
		// levels; after 级2, 级4 and 级6, the row 级7 is on screen.
		for (int i = 2; i <= 6; i += 2) {
			Pickers.row(picker, "级" + i).findViewById(R.id.spiner_list_item).performClick();
			Pickers.idle();
		}
		Pickers.row(picker, "级7");
		// Back steps up one drill at a time, showing 级5, then 级3, then 级1, and the picker stays
		// open.
		for (int i = 5; i >= 1; i -= 2) {
			picker.onBackPressed();
			Pickers.idle();
			Pickers.row(picker, "级" + i);
		}
		assertFalse(picker.isFinishing());
		// Only a back press at the top level finishes the picker.
		picker.onBackPressed();
		assertTrue(picker.isFinishing());
	}

	private static void walk(ActivityController<? extends FragmentActivity> controller, int emptyRoot, int emptyBottom,
			String codeKey, String nameKey) {
		FragmentActivity picker = controller.get();
		// Tapping the top-level group text 甲 does not drill and shows emptyRoot; tapping 甲二, which
		// has no children, shows emptyBottom.
		Pickers.row(picker, "甲").findViewById(R.id.group).performClick();
		assertEquals(picker.getString(emptyRoot), Pickers.toast());
		Pickers.row(picker, "甲二").findViewById(R.id.spiner_list_item).performClick();
		assertEquals(picker.getString(emptyBottom), Pickers.toast());

		// 甲一 has a child, so tapping its text drills to the level that shows 甲一子; back then
		// returns to the root, where 乙 is visible again.
		Pickers.row(picker, "甲一").findViewById(R.id.spiner_list_item).performClick();
		Pickers.idle();
		Pickers.row(picker, "甲一子");
		picker.onBackPressed();
		Pickers.idle();
		Pickers.row(picker, "乙");
		// 返回后再下钻，显示点中的一层
		Pickers.row(picker, "甲一").findViewById(R.id.spiner_list_item).performClick();
		// Idling lets the drill land before the child row is looked up.
		Pickers.idle();
		Pickers.row(picker, "甲一子");
		// 下钻后界面重建（如旋转屏幕）不崩溃，显示第一层
		picker = controller.recreate().get();
		// recreate returns a new activity instance, so picker is reassigned before the next row
		// lookup.
		Pickers.idle();
		Pickers.row(picker, "乙");

		// Tapping the image next to 甲一, instead of its text, returns code A1 and the name under
		// the caller's keys and finishes the picker.
		Pickers.row(picker, "甲一").findViewById(R.id.spiner_list_item_img).performClick();
		Intent result = shadowOf(picker).getResultIntent();
		assertTrue(picker.isFinishing());
		assertEquals("A1", result.getStringExtra(codeKey));
		assertEquals("甲一", result.getStringExtra(nameKey));
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
