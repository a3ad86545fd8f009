/*
 * Checks the DialogUtils helpers by showing each dialog on a plain activity and pressing its
 * buttons or list items. Each listener appends a token to the shared calls buffer, so the call
 * order and count are read off one string at the end of a test. latest idles the main looper first
 * because a dialog can be found only once it has been shown. click idles again so that dismissal
 * and listeners have run before anything is checked.
 */
package com.zensalio.judicialzjm.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.zensalio.judicialzjm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 应用对话框：确定执行监听并关闭，取消关闭，选择项交给监听，编辑框写入TextView. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final StringBuilder calls = new StringBuilder();
	private final DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			calls.append("ok ");
		}
	};

	private static AlertDialog latest() {
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static AlertDialog click(int button) {
		AlertDialog dialog = latest();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void confirmRunsListenerCancelOnlyCloses() {
		DialogUtils.showDialog(activity, false, "删除？", ok);
		assertEquals(false, shadowOf(latest()).isCancelable());
		// The positive button runs ok and closes the dialog, which records the first "ok ".
		assertEquals(false, click(DialogInterface.BUTTON_POSITIVE).isShowing());
		DialogUtils.showDialog(activity, true, R.string.app_serviceError, ok);
		assertEquals(true, shadowOf(latest()).isCancelable());
		// The negative button closes this confirm dialog without calling ok, so calls still holds
		// a single entry.
		assertEquals(false, click(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertEquals("ok ", calls.toString());

		// With a null confirm listener and a cancel listener given, the negative button runs the
		// cancel listener.
		DialogUtils.showDialog(activity, true, "x", null, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				calls.append("no ");
			}
		});
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("ok no ", calls.toString());
	}

	@Test
	public void selectionsReachTheirListeners() {
		DialogUtils.showListDialog(activity, true, new String[] { "甲", "乙" }, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				calls.append("list" + which + " ");
			}
		});
		// Clicking item 1 of a plain list passes which = 1 to the listener.
		shadowOf(latest()).clickOnItem(1);
		DialogUtils.showSingleSelectDialog(activity, true, "单选", new String[] { "甲", "乙" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						calls.append("single" + which + " ");
					}
				});
		// The single-choice dialog opens with item 0 already checked.
		assertEquals(0, latest().getListView().getCheckedItemPosition());
		shadowOf(latest()).clickOnItem(1);
		DialogUtils.showMultiSelectDialog(activity, true, "多选", new String[] { "甲", "乙" },
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						calls.append("multi" + which + isChecked + " ");
					}
				});
		// Clicking the same multi-select item twice toggles it on, then off, giving multi1true
		// followed by multi1false.
		shadowOf(latest()).clickOnItem(1);
		shadowOf(latest()).clickOnItem(1);
		assertEquals("list1 single1 multi1true multi1false ", calls.toString());
	}

	@Test
	public void editDialogsWriteIntoTheTextView() {
		TextView target = new TextView(activity);
		DialogUtils.showEditDialog(activity, R.string.app_name, R.string.app_name, "旧", target);
		// The edit dialog's custom view is an EditText prefilled with the given text, and confirm
		// copies its content into the target.
		EditText edit = (EditText) shadowOf(latest()).getView();
		assertEquals("旧", edit.getText().toString());
		edit.setText("新");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("新", target.getText().toString());

		DialogUtils.showNumerEditDialog(activity, R.string.app_name, R.string.app_name, "12", target);
		edit = (EditText) shadowOf(latest()).getView();
		// The numeric variant uses the plain number input type; confirming without edits copies
		// the prefilled 12 to the target.
		assertEquals(InputType.TYPE_CLASS_NUMBER, edit.getInputType());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("12", target.getText().toString());
	}
}
