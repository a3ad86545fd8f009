/*
 * Runs a runtime permission request for an activity and reports the outcome through a
 * PermissionListener. requestPermissions drops permissions that are already granted, then either
 * succeeds at once or asks the system for the rest. The activity must forward its
 * onRequestPermissionsResult here, where a full grant calls success and any denial shows a dialog
 * that offers the app settings screen or a failure callback. The listener, activity and pending
 * list are instance state, overwritten on each request.
 */
package com.zensalio.judicialzjm.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class PermissionsHelper {

    /**
     * Used both for the permission request and for launching the settings screen, so the settings
     * activity result also comes back with this code.
     */
    public static final int PERMISSIONS_REQUESTCODE = 666;
    static Logger logger = Logger.getLogger(PermissionsHelper.class.getName());
    private PermissionListener permissionListener;
    private Activity mActivity;
    private final static String PACKAGE_URL_SCHEME = "package:";

    private List<String> permissionsList = new ArrayList<>();

    public void requestPermissions(Activity mActivity, String[] permissions, PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        this.mActivity = mActivity;
        // Cleared so that permissions from an earlier call are not requested again.
        permissionsList.clear();

        for(int i = 0;i<permissions.length;i++){
            boolean granted = PermissionUtils.checkSelfPermission(permissions[i],mActivity);
            if (!granted){
                permissionsList.add(permissions[i]);
            }
        }
        //权限均已授予，直接通过
        if (permissionsList.size() == 0) {
            permissionListener.onPermissionSuccess();
        } else {
            String[] requestPermissions = new String[permissionsList.size()];
            // Example: asking for camera and storage with camera already granted requests only
            // storage.
            PermissionUtils.requestPermissions(mActivity, permissionsList.toArray(requestPermissions), PERMISSIONS_REQUESTCODE);
        }
    }

    /***
     * 申请多个权限的结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 申请结果数组，里面都是int类型的数
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored, and the listener is not called.
        if (requestCode == PERMISSIONS_REQUESTCODE) {
            if (allPermissionsGranted(permissions, grantResults)) {
                permissionListener.onPermissionSuccess();
            } else {
                //权限被拒绝
                showMissingPermissionDialog();
            }
        }
    }

    private boolean allPermissionsGranted(String[] permissions, int[] grantResults){
        // 对话框被打断时结果为空，不算授权
        boolean allGranted = grantResults.length > 0;
        // Stops at the first denial; for results granted then denied, it logs both permissions and
        // returns false.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                logger.info("==============权限未授权:" + permissions[i]);
                break;
            } else {
                logger.info("==============权限已授权:" + permissions[i]);
            }
        }
        return allGranted;
    }

    private void showMissingPermissionDialog() {
        DialogUtils.showDialog(mActivity,false,"请设置权限，否则无法正常使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Neither listener method is called on this path.
                startAppSettings();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                permissionListener.onPermissionFail();
            }
        });
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme plus this app's package name opens this app's details page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mActivity.getPackageName()));
        mActivity.startActivityForResult(intent, PERMISSIONS_REQUESTCODE);
    }

    public interface PermissionListener{
        void onPermissionSuccess();

        void onPermissionFail();
    }

}
