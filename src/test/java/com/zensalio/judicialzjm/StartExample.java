/*
 * Reproduces a launch from the launcher and prints the screen it ends on. After building
 * MainActivity from a MAIN/LAUNCHER intent, it follows each started activity in turn, building the
 * started class from its intent, until an activity starts nothing more. It then walks that
 * activity's view tree and prints each visible TextView. The main looper is idled after each setup
 * so that posted work which could start another activity runs first.
 */
package com.zensalio.judicialzjm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动示例：像 Android 一样从启动器打开 MainActivity，打印到达的界面和界面上的文字.
 * 不输入任何内容，也不设置任何首选项. 运行: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.zensalio.judicialzjm", MainActivity.class.getName());
		Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next;
		// Class.forName needs the component's class name, so the loop relies on each started
		// intent naming its target class explicitly.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			activity = Robolectric.buildActivity(type, next).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible view and everything under it is skipped, so the output lists only what
		// would be on screen.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// TextView is checked before ViewGroup, so subclasses such as EditText print their text,
		// with the hint in parentheses only when one is set.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getHint() == null ? "" : " (" + text.getHint() + ")"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
