package com.zensalio.judicialzjm.constant;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zensalio.app.utils.MD5;

/**
 * 全局变量，手机信息
 * 获取应用相关信息
 */
public class AppContext {

    /**
     * Filled by getHandSetInfo and reused until setAppKey empties it.
     */
    private static StringBuilder handSetInfo = new StringBuilder();
    /** cookie. **/
    private static String appCookie;

    /**
     * Reads this app's own package info; flags 0 requests no extra fields.
     */
    public static String getVersionName(Context context) throws Exception {

        // 获取当前应用的包信息
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionName;
    }

    /** 获取VersionCode.
     * @param context 当前的上下文
     * @return VersionCode
     * @throws Exception 错误信息
     */
    public static int getVersionCode(final Context context) throws Exception {

        // 获取当前应用的包信息
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionCode;
    }


    /**
     * 判断当前版本兼容target类型的方法标识
     * @param VersionCode 目标API级别
     * @return 当前系统API级别不低于目标级别时返回true
     * 例如：判断 android2.3版本（api9）是否兼容 android2.2（api8）的方法换成,返回值为true
     *     isMethodsCompat(Build.VERSION_CODES.FROYO)
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    public static final String getHandSetInfo() {
        // The text is built only while empty; setAppKey empties it, so it is rebuilt with the new
        // AppKey.
        if (handSetInfo.length() == 0) {
            handSetInfo.append("AppKey:").append(Constant.AppKey);
            handSetInfo.append("手机型号:").append(android.os.Build.MODEL);
            handSetInfo.append("SDK版本:").append(android.os.Build.VERSION.SDK);
            handSetInfo.append("系统版本:").append(android.os.Build.VERSION.RELEASE);
        }
        return handSetInfo.toString();
    }
    
    public static final String getAppKey() {
        return Constant.AppKey;
    }
    
    /** 设置AppKey(md5(usercode))
     * @param userCode UserCode
     */
    public static void setAppKey(String userCode) {
        // Replaces the shared key with the MD5 of userCode; every reader of Constant.AppKey sees
        // the new value.
        Constant.AppKey = MD5.getMD5(userCode);
        handSetInfo.setLength(0);
    }

    /** 清除cookie.
     */
    public static void cleanCookie() {
        // Only the in-memory copy is cleared; the saved preference stays, and getCookie reads it
        // back on its next call.
        appCookie = "";
    }

    /** 获取cookie.
     * @param context 当前上下文
     * @return 字符串的cookie
     */
    public static String getCookie(final Context context) {
        // Loads from the "http_cookie" preferences when no value is held; if nothing was saved,
        // the result is "".
        if (appCookie == null || appCookie == "") {
            SharedPreferences share = context.getSharedPreferences("http_cookie",
                    Activity.MODE_PRIVATE);
            appCookie = share.getString("cookie", "");
        }
        return appCookie;
    }


    /** 设置cookie.
     * @param context 当前上下文
     * @param cookie cookie的值
     */
    public static void setCookie(final Context context, final String cookie) {
        // A null or empty cookie is ignored and the saved value is kept. A new cookie also
        // replaces the in-memory copy that getCookie returns.
        if (cookie != null && !"".equals(cookie)) {
            appCookie = cookie;
            SharedPreferences share = context.getSharedPreferences("http_cookie",
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("cookie", cookie);
            // commit writes synchronously before returning.
            editor.commit();
        }
    }
}
