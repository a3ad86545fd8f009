/*
 * Wraps runtime permission checks and requests through the support library.
 */
package com.zensalio.judicialzjm.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限管理工具类
 */
public class PermissionUtils {
	
	 /***
     * 判断是否拥有权限
     * @param permission
     * @return
     */
    public static final boolean checkSelfPermission(String permission, Activity mActivity){
    	
    	// Before API 23 permissions are granted at install, so every check returns true.
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(mActivity,permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    /***
     * 权限请求
     *
     * @param permissions 权限数组
     * @param requestCode 请求码
     */
    public static final void requestPermissions(Activity mActivity,String[] permissions, int requestCode) {
        // The result arrives later through the activity's onRequestPermissionsResult, carrying the
        // same requestCode.
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }
}
