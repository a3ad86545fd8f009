/*
 * Checks the current user's permission string in Constant.User.PERMISSIONS, filled by initUser, to
 * hide views and to choose a check source code.
 */
package com.zensalio.judicialzjm.common;

import android.content.Context;
import android.view.View;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.constant.Constant;
import com.zensalio.judicialzjm.constant.SysParams;

public class Permission {
	 
    public static final void handlePermission(View view) { 
        String permissionCode = (String) view.getTag(); 
        // Matching is by substring: the view's tag must appear somewhere in PERMISSIONS, otherwise
        // the view is removed from the layout.
        if (Constant.User.PERMISSIONS.indexOf(permissionCode) == -1) {
            view.setVisibility(View.GONE); 
        }
    }
    
    public static String getCheckSourceByPermission(Context context){
    	// The grid permission wins when both are held; with neither, the string -1 is returned.
    	if(Constant.User.PERMISSIONS.indexOf(context.getString(R.string.permission_CHECKGRID_EDIT)) >= 0){
    		return SysParams.check_grid.getCode();
    	}else if(Constant.User.PERMISSIONS.indexOf(context.getString(R.string.permission_CHECKLAW_EDIT)) >= 0){
    		return SysParams.check_law.getCode();
    	}else{
    		return "-1";
    	}
    }
    
}
