/*
 * Covers the runtime-permission flow of PermissionsHelper and the tag-based view hiding of
 * Permission. The helper checks which requested permissions are missing, requests only those under
 * PERMISSIONS_REQUESTCODE, and reports through the listener. Here the listener appends success or
 * fail to calls. The test calls onRequestPermissionsResult itself with the same request code the
 * helper used. Permission reads the comma-separated codes in Constant.User.PERMISSIONS.
 */
package com.zensalio.judicialzjm.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.constant.SysParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 运行时权限申请与按权限码隐藏视图. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsHelperTest {
	private static final String[] BOTH = { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final StringBuilder calls = new StringBuilder();
	private final PermissionsHelper.PermissionListener listener = new PermissionsHelper.PermissionListener() {
		public void onPermissionSuccess() {
			calls.append("success ");
		}

		public void onPermissionFail() {
			calls.append("fail ");
		}
	};

	@Test
	public void allGrantedSucceedsAtOnce() {
		shadowOf(activity).grantPermissions(BOTH);
		new PermissionsHelper().requestPermissions(activity, BOTH, listener);
		assertEquals("success ", calls.toString());
		// When nothing is missing, no permission request is made at all.
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void asksMissingOnesAndDenialOffersSettingsOrFails() {
		shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
		PermissionsHelper helper = new PermissionsHelper();
		helper.requestPermissions(activity, BOTH, listener);
		// CAMERA is already granted, so only RECORD_AUDIO is requested.
		assertArrayEquals(new String[] { Manifest.permission.RECORD_AUDIO },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		String[] asked = { Manifest.permission.RECORD_AUDIO };
		helper.onRequestPermissionsResult(PermissionsHelper.PERMISSIONS_REQUESTCODE, asked,
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals("success ", calls.toString());

		int[] denied = { PackageManager.PERMISSION_DENIED };
		// A denial shows a dialog. Its positive button opens this app's details page in system
		// settings, and the listener is not called.
		helper.onRequestPermissionsResult(PermissionsHelper.PERMISSIONS_REQUESTCODE, asked, denied);
		click(DialogInterface.BUTTON_POSITIVE);
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());
		helper.onRequestPermissionsResult(PermissionsHelper.PERMISSIONS_REQUESTCODE, asked, denied);
		// The negative button on the second denial dialog reports fail, so the calls read success,
		// then fail.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("success fail ", calls.toString());
	}

	private static void click(int button) {
		// Idling first lets the dialog be shown; idling after lets the click's work finish.
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void permissionHidesViewsAndPicksCheckSource() {
		Constant.User.PERMISSIONS = "CHECKLAW_EDIT,NOTICE_VIEW";
		View lacking = new View(activity);
		lacking.setTag("ENT_EDIT");
		View held = new View(activity);
		held.setTag("NOTICE_VIEW");
		// A view whose tag is not among the held codes becomes GONE, while one whose tag is held
		// stays VISIBLE.
		Permission.handlePermission(lacking);
		Permission.handlePermission(held);
		assertEquals(View.GONE, lacking.getVisibility());
		assertEquals(View.VISIBLE, held.getVisibility());

		// Holding CHECKLAW_EDIT yields check_law's code. Adding CHECKGRID_EDIT yields check_grid's
		// code instead, so grid wins when both are held. With no codes the result is -1.
		assertEquals(SysParams.check_law.getCode(), Permission.getCheckSourceByPermission(activity));
		Constant.User.PERMISSIONS = "CHECKLAW_EDIT,CHECKGRID_EDIT";
		assertEquals(SysParams.check_grid.getCode(), Permission.getCheckSourceByPermission(activity));
		Constant.User.PERMISSIONS = "";
		assertEquals("-1", Permission.getCheckSourceByPermission(activity));
	}
}
