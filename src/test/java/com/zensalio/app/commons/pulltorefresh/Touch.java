/*
 * Test finger: one drag at x 10, pressing at y0, moving to y1 and then y2, and lifting at y2, with
 * all four events sharing one down time and spaced 300 ms apart.
 */
package com.zensalio.app.commons.pulltorefresh;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** 测试用的手指：在y0按下，经y1移到y2松开，每步相隔300毫秒. */
public final class Touch {

	private Touch() {
	}

	public static void drag(View view, float y0, float y1, float y2) {
		long t = SystemClock.uptimeMillis();
		float[] ys = {y0, y1, y2, y2};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			MotionEvent event = MotionEvent.obtain(t, t + i * 300, actions[i], 10, ys[i], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
