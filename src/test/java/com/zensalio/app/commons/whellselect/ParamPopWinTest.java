/*
 * Tests the wheel popup that returns one chosen item from a list. show builds a ParamPopWin over
 * four items with a default index, shows it at the bottom of the window and idles the looper; the
 * listener writes the index and text from OK into fields that the test then checks, once for the
 * default and once after a drag.
 */
package com.zensalio.app.commons.whellselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.zensalio.app.commons.pulltorefresh.Touch;
import com.zensalio.judicialzjm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParamPopWinTest {

	private final List<String> params = Arrays.asList("一", "二", "三", "四");
	/**
	 * Stays -1 until onOkClick first fires.
	 */
	private int index = -1;
	private String text;

	@Test
	public void okHandsBackTheDefaultThenTheScrolledItem() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ParamPopWin win = show(activity, 1);
		WheelView wheel = (WheelView) win.getContentView().findViewById(R.id.wheel_view_wv);
		assertEquals("二", wheel.getSeletedItem());
		win.getContentView().findViewById(R.id.btn_ok).performClick();
		assertEquals(1, index);
		assertEquals("二", text);
		assertFalse(win.isShowing());

		// 向上拖动将近两行，松开后对齐到“三”
		win = show(activity, 0);
		wheel = (WheelView) win.getContentView().findViewById(R.id.wheel_view_wv);
		// Three rows are visible, so one row is a third of the wheel's height; the drag goes from
		// three rows down to one, moving up by two rows.
		int rows = wheel.getHeight() / 3;
		Touch.drag(wheel, 3 * rows, 2 * rows, rows);
		// Two seconds of looper time let the settle scroll finish; scrollY 2 * rows then means
		// index 2 counting from default 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2 * rows, wheel.getScrollY());
		win.getContentView().findViewById(R.id.btn_ok).performClick();
		assertEquals(2, index);
		assertEquals("三", text);
	}

	private ParamPopWin show(Activity activity, int defaultSeletion) {
		View root = activity.getWindow().getDecorView();
		ParamPopWin win = new ParamPopWin(activity, root, params, new ParamPopWin.ParamPopWinListener() {
			@Override
			public void onOkClick(int selectIndex, String selectText) {
				index = selectIndex;
				text = selectText;
			}
		}, defaultSeletion);
		win.showAtLocation(root, Gravity.BOTTOM, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return win;
	}
}
