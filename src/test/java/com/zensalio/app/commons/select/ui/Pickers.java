/*
 * Shared helpers for the picker tests. host builds a plain activity and from wraps it in
 * ExpandSelect; after an ExpandSelect call, controller and open take the intent the host just
 * started, check its target class and build that activity from it. row finds a visible row by its
 * text, and toast and idle run the main looper so posted work and toasts are in place before
 * anything is asserted.
 */
package com.zensalio.app.commons.select.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zensalio.app.commons.select.ExpandSelect;
import com.zensalio.judicialzjm.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 从普通界面经ExpandSelect打开选择界面（测试用）. */
final class Pickers {

	private Pickers() {
	}

	static ExpandSelect from(Activity host) {
		return new ExpandSelect(host);
	}

	static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** 打开host最近启动的界面. */
	static <T extends Activity> T open(Activity host, Class<T> cls) {
		return controller(host, cls).get();
	}

	static <T extends Activity> ActivityController<T> controller(Activity host, Class<T> cls) {
		// Fails if the host's next started intent targets another class.
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		// Idling after setup lets work the picker posts while loading finish before the caller
		// looks for rows.
		idle();
		return controller;
	}

	/** 树形列表中显示text的一行. */
	static View row(Activity picker, String text) {
		ExpandableListView tree = (ExpandableListView) picker.findViewById(R.id.elv_expanlistview);
		// Only rows currently laid out are searched; the text comes from the group view, or from
		// the child-item view when the row has no group view.
		for (int i = 0; i < tree.getChildCount(); i++) {
			View row = tree.getChildAt(i);
			TextView tv = (TextView) row.findViewById(R.id.group);
			tv = tv != null ? tv : (TextView) row.findViewById(R.id.spiner_list_item);
			if (text.contentEquals(tv.getText())) {
				return row;
			}
		}
		throw new AssertionError("no row " + text);
	}

	static String toast() {
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 五个结点的树：甲(A)、乙(B)在根0下，甲一(A1)、甲二(A2)在甲下，甲一子(A1a)在甲一下；每项为{编号,名称,父编号}. */
	static final String[][] TREE = {{"A", "甲", "0"}, {"B", "乙", "0"}, {"A1", "甲一", "A"}, {"A2", "甲二", "A"}, {"A1a", "甲一子", "A1"}};
}
