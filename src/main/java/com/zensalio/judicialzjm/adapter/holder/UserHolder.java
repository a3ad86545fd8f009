/*
 * Holds the container, name text and check image views of one multi-select user row.
 */
package com.zensalio.judicialzjm.adapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通用列表ViewHolder
 */

public class UserHolder {
    public RelativeLayout rl_list_item;
    public TextView tv_username;

    public ImageView iv_img;
}
