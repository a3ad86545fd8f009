/*
 * Static helpers that build and show AlertDialogs on a given Activity: plain messages, OK/Cancel
 * confirms, item lists, single and multiple choice, text entry written back into a TextView, and
 * custom views. Most helpers wrap building and showing in a try block and only log when it throws,
 * so callers get no error signal. OK and Cancel labels come from string resources. The cancelable
 * flag decides whether back press or an outside touch can close the dialog.
 */
package com.zensalio.judicialzjm.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensalio.judicialzjm.R;

public class DialogUtils {
	
	private static final String TAG="DialogUtils";
	
	/***
	 * 显示提示信息对话框
	 * @param activity
	 * @param msg
	 */
	public static void showMsgDialog(Activity activity ,String msg) {
		// The message dialog has no buttons, so the user closes it with back press or an outside
		// touch.
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
			builder.show();
		}catch(Exception e){
			// The exception is swallowed and only logged at info level; the dialog is simply not
			// shown.
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示对话框，需要实现确定按钮监听事件
	 * @param activity 上下文
	 * @param cancelable 是否可以取消
	 * @param msg 提示信息
	 * @param positiveButtonListener 确定按钮监听事件
	 */
	public static void showDialog(Activity activity, boolean cancelable, String msg , final DialogInterface.OnClickListener positiveButtonListener) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
			// OK dismisses first and then calls the caller's listener only if one was given, so
			// null is accepted here.
			builder.setPositiveButton(R.string.txbase_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if(positiveButtonListener != null){
						positiveButtonListener.onClick(dialog, which);
					}
				}
			});
			// Cancel only dismisses, so callers of this overload get no notice of a cancel.
			builder.setNegativeButton(R.string.txbase_dialog_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(cancelable);
			builder.show();
		}catch(Exception e){
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示对话框，需要实现确定和取消按钮的监听事件
	 * @param activity 上下文
	 * @param cancelable 是否可以取消
	 * @param msg 提示信息
	 * @param positiveButtonListener 确定按钮的监听事件
	 * @param negativeButtonListener 取消按钮的监听事件
	 */
	public static void showDialog(Activity activity, boolean cancelable, String msg, final DialogInterface.OnClickListener positiveButtonListener, final DialogInterface.OnClickListener negativeButtonListener) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
			// Both listeners go straight to the builder, so either may be null; the AlertDialog
			// still closes when that button is pressed.
			builder.setPositiveButton(R.string.txbase_dialog_ok, positiveButtonListener);
			builder.setNegativeButton(R.string.txbase_dialog_cancel, negativeButtonListener);
			builder.setCancelable(cancelable);
			builder.show();
		}catch(Exception e){
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示对话框，需要实现确定和取消按钮的监听事件
	 * @param activity 上下文
	 * @param cancelable 是否可以取消
	 * @param msg 提示信息在字符串资源中的标识
	 * @param positiveButtonListener 确定按钮的监听事件
	 * @param negativeButtonListener 取消按钮的监听事件
	 */
	public static void showDialog(Activity activity, boolean cancelable, int msg, final DialogInterface.OnClickListener positiveButtonListener, final DialogInterface.OnClickListener negativeButtonListener) {
		try{
			// Same as the String overload, but the message is a string resource id that the
			// builder resolves.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
			builder.setPositiveButton(R.string.txbase_dialog_ok, positiveButtonListener);
			builder.setNegativeButton(R.string.txbase_dialog_cancel, negativeButtonListener);
			builder.setCancelable(cancelable);
			builder.show();
		}catch(Exception e){
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示对话框，只需实现确定按钮的监听事件
	 * @param activity 上下文
	 * @param cancelable 是否可以取消
	 * @param msg 提示信息在字符串资源中的标识
	 * @param positiveButtonListener 确定按钮的监听事件
	 */
	public static void showDialog(Activity activity, boolean cancelable, int msg, final DialogInterface.OnClickListener positiveButtonListener) {
		try{
			// Resource-id form of the one-listener confirm: OK dismisses and then calls the
			// optional listener, while Cancel only dismisses.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
			builder.setPositiveButton(R.string.txbase_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if(positiveButtonListener != null){
						positiveButtonListener.onClick(dialog, which);
					}
				}
			});
			builder.setNegativeButton(R.string.txbase_dialog_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(cancelable);
			builder.show();
		}catch(Exception e){
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}

	/**
	 * 展示列表对话框
	 * @param activity 上下文
	 * @param cancelable 是否可以取消
	 * @param items 列表项
	 * @param listener 列表项的监听事件
	 */
	public static void showListDialog(Activity activity, boolean cancelable,
			String[] items, DialogInterface.OnClickListener listener) {
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// Tapping an item calls listener with that item's index as which, and the dialog
			// closes.
			builder.setItems(items, listener);
			builder.setNegativeButton(R.string.txbase_dialog_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(cancelable);
			builder.show();
		}catch (Exception e) {
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示单选对话框
	 * @param activity
	 * @param cancelable 是否可以取消
	 * @param title 标题
	 * @param items 列表项
	 * @param selectButtonListener 选中项的监听事件
	 */
	public static void showSingleSelectDialog(Activity activity, boolean cancelable, String title, String[] items, DialogInterface.OnClickListener selectButtonListener){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(title);
			// Item 0 starts checked and the listener gets the tapped index on each selection. OK
			// only closes, so the caller must record the choice inside the listener.
			builder.setSingleChoiceItems(items, 0, selectButtonListener);
			builder.setPositiveButton(R.string.txbase_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(cancelable);
			builder.show();
		}catch (Exception e) {
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示多选对话框
	 * @param activity
	 * @param cancelable  是否可以取消
	 * @param title 标题
	 * @param items	列表项
	 * @param checkListener 各选中项的监听事件
	 */
	public static void showMultiSelectDialog(Activity activity, boolean cancelable, String title, String[] items, DialogInterface.OnMultiChoiceClickListener checkListener){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(title);
			// A new boolean array already starts all false; the loop keeps it explicit, so every
			// item begins unchecked.
			boolean[] checkItems = new boolean[items.length];
			for(int i=0; i<items.length; i++){
				checkItems[i] = false;
			}
			// checkListener gets each toggle with its index and new state, and nothing is passed
			// back when OK closes the dialog.
			builder.setMultiChoiceItems(items, checkItems, checkListener);
			builder.setPositiveButton(R.string.txbase_dialog_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setCancelable(cancelable);
			builder.show();
		}catch (Exception e) {
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}

	/**
	 * Unlike the other helpers this is not inside a try block, so a failure to show reaches the
	 * caller. Only OK is offered: the text is copied into view on OK, and closing any other way
	 * leaves view unchanged.
	 */
	public static void showEditDialog(final Activity activity, int dialogTitle, int editHint, String editText, final TextView view) {
		
		final EditText eText = new EditText(activity);
		eText.setHint(editHint);
		eText.setText(editText);
		// Puts the cursor after the prefilled text.
		eText.setSelection(eText.length());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(dialogTitle);
		builder.setView(eText);
		builder.setPositiveButton(R.string.app_dialog_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				view.setText(eText.getText().toString());
			}
		}).show();
	}
	
	/**
	 * Same as showEditDialog, but the input field is numeric.
	 */
	public static void showNumerEditDialog(Activity activity, int dialogTitle, int editHint, String editText, final TextView view) {
		
		final EditText eText = new EditText(activity);
		eText.setHint(editHint);
		// Limits the keyboard to digits; the result is still written to view as text.
		eText.setInputType(InputType.TYPE_CLASS_NUMBER);
		eText.setText(editText);
		eText.setSelection(eText.length());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(dialogTitle);
		builder.setView(eText);
		builder.setPositiveButton(R.string.app_dialog_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				view.setText(eText.getText().toString());
			}
		}).show();
	}
	
	/***
	 * 显示自定义对话框
	 * @param activity
	 * @param view 对话框上显示内容的视图
	 */
	public static void showCustomDialog(Activity activity, View view){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The view is used as given, so it must not already be attached to another parent.
			builder.setView(view);
			builder.show();
		}catch (Exception e) {
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
	
	/***
	 * 显示自定义对话框
	 * @param activity
	 * @param viewRsId 对话框上显示内容的视图的资源id
	 */
	public static void showCustomDialog(Activity activity, int viewRsId){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The builder inflates the layout from the resource id, so the caller gets no
			// reference to the created views.
			builder.setView(viewRsId);
			builder.show();
		}catch (Exception e) {
			Log.i(TAG, "对话框所在界面不在栈顶！");
		}
	}
}
