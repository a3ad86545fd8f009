/*
 * Opens selection screens for codes, departments, administrative areas and users, each started for
 * a result. Each public method packs its arguments into a Bundle under this class's key constants.
 * It starts the target activity from the fragment when one was given, and from the activity
 * otherwise. It then sets the slide transition on the activity, and the caller matches the answer
 * by the request code it passed in.
 */
package com.zensalio.app.commons.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zensalio.app.commons.select.ui.ExpandSelectPCAreaActivity;
import com.zensalio.app.commons.select.ui.ExpandSelectPCDeptActivity;
import com.zensalio.app.commons.select.ui.ExpandSelectPCParamActivity;
import com.zensalio.app.commons.select.ui.ExpandSelectParamActivity;
import com.zensalio.app.commons.select.ui.SelectMultiUserActivity;
import com.zensalio.judicialzjm.R;

public class ExpandSelect {

    /**
     * Extra keys for the code screens. Bundle values are found only by exact key, so a changed
     * string breaks any reader still using the old one.
     */
    public static final String BUNDLE_PARAM_ROOTCODE = "bundle_param_rootcode";
    public static final String BUNDLE_PARAM_CODE = "bundle_param_code";
    public static final String BUNDLE_PARAM_NAME = "bundle_param_name";

    public static final String BUNDLE_DEPT_ROOTCODE = "bundle_dept_rootcode";
    public static final String BUNDLE_DEPT_CODE = "bundle_dept_code";
    public static final String BUNDLE_DEPT_NAME = "bundle_dept_name";

    public static final String BUNDLE_AREA_ROOTCODE = "bundle_area_rootcode";
    public static final String BUNDLE_AREA_CODE = "bundle_area_code";
    public static final String BUNDLE_AREA_NAME = "bundle_area_name";

    public static final String BUNDLE_USER_CODE = "bundle_user_code";
    public static final String BUNDLE_USER_NAME = "bundle_user_name";
    public static final String BUNDLE_USER_DEPTCODE = "bundle_user_deptcode";
    public static final String BUNDLE_ONCLICK = "bundle_onclick";

    /**
     * Always required, and must not be null: it is the Intent's context and receives
     * overridePendingTransition in every launcher.
     */
    private Activity mActivity;
    /**
     * Optional. When non-null, launches go through it so that the result reaches this fragment's
     * onActivityResult instead of the activity's.
     */
    private Fragment mFragment;

    /**
     * Use when the activity itself should receive the result; mFragment stays null.
     */
    public ExpandSelect(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Pass the fragment's host activity; a null fragment behaves like the one-argument
     * constructor.
     */
    public ExpandSelect(Activity activity, Fragment fragment) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    /**
     * 移动端选择代码
     *
     * @param rootCode
     * @param code
     * @param requestCode
     */
    public void expandSelectParam(String rootCode, String code, int requestCode) {
        // Example: expandSelectParam("R", "C", 5) stores bundle_param_rootcode="R" and
        // bundle_param_code="C", and the answer is matched by request code 5. A null code is
        // simply stored as null.
        Intent intent = new Intent(mActivity, ExpandSelectParamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExpandSelect.BUNDLE_PARAM_ROOTCODE, rootCode);
        bundle.putString(ExpandSelect.BUNDLE_PARAM_CODE, code);
        intent.putExtras(bundle);
        // Launching from the fragment routes the result back to it; otherwise the activity
        // receives it.
        if (mFragment == null)
            mActivity.startActivityForResult(intent, requestCode);
        else
            mFragment.startActivityForResult(intent, requestCode);
        // Must come right after the start call to replace the default transition. It runs on the
        // activity even when the fragment launched.
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 代码选择，弹窗界面
     *
     * @param rootCode
     * @param code
     * @param requestCode
     */
    public void expandSelectPCParam(String rootCode, String code, int requestCode) {
        // Same flow and param keys as expandSelectParam, but with a different target screen.
        Intent intent = new Intent(mActivity, ExpandSelectPCParamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExpandSelect.BUNDLE_PARAM_ROOTCODE, rootCode);
        bundle.putString(ExpandSelect.BUNDLE_PARAM_CODE, code);
        intent.putExtras(bundle);
        if (mFragment == null)
            mActivity.startActivityForResult(intent, requestCode);
        else
            mFragment.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 部门选择，弹窗界面
     *
     * @param rootCode
     * @param code
     * @param requestCode
     */
    public void expandSelectPCDept(String rootCode, String code, int requestCode) {
        // Department selection writes root code and current code under the dept keys, not the
        // param keys.
        Intent intent = new Intent(mActivity, ExpandSelectPCDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExpandSelect.BUNDLE_DEPT_ROOTCODE, rootCode);
        bundle.putString(ExpandSelect.BUNDLE_DEPT_CODE, code);
        intent.putExtras(bundle);
        if (mFragment == null)
            mActivity.startActivityForResult(intent, requestCode);
        else
            mFragment.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 行政区域选择，弹窗界面
     *
     * @param rootCode
     * @param code
     * @param requestCode
     */
    public void expandSelectPCArea(String rootCode, String code, int requestCode) {
        // Area selection writes its root code and current code under the area keys.
        Intent intent = new Intent(mActivity, ExpandSelectPCAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExpandSelect.BUNDLE_AREA_ROOTCODE, rootCode);
        bundle.putString(ExpandSelect.BUNDLE_AREA_CODE, code);
        intent.putExtras(bundle);
        if (mFragment == null)
            mActivity.startActivityForResult(intent, requestCode);
        else
            mFragment.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * 选择用户
     *
     * @param deptCode   部门代码
     * @param userCodes  默认选中的用户
     * @param userNames  默认选中的用户名称
     * @param requestCode
     */
    public void expandSelectMultiUser(String deptCode, String userCodes, String userNames, int requestCode) {
        // Passes the department whose users are offered, plus the preselected codes and names,
        // each as one string that is not parsed here.
        Intent intent = new Intent(mActivity, SelectMultiUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ExpandSelect.BUNDLE_USER_DEPTCODE, deptCode);
        bundle.putString(ExpandSelect.BUNDLE_USER_CODE, userCodes);
        bundle.putString(ExpandSelect.BUNDLE_USER_NAME, userNames);
        intent.putExtras(bundle);
        if (mFragment == null)
            mActivity.startActivityForResult(intent, requestCode);
        else
            mFragment.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
