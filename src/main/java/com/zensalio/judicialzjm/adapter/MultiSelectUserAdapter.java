/*
 * Shows users as selectable rows: each row displays the value of getUserCName and a check image
 * that is visible only while the bean reports it is checked. initConvertView inflates a row and
 * fills a UserHolder, handlerData binds the bean at a given position, and the single click
 * listener given to the constructor is attached to every row.
 */
package com.zensalio.judicialzjm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.app.adapter.AdapterBase;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.adapter.holder.UserHolder;
import com.zensalio.judicialzjm.bean.UserBean;

import java.util.List;

/**
 * 多选用户列表Adapter
 *
 */
public class MultiSelectUserAdapter extends AdapterBase<UserBean, UserHolder> {

    private LayoutInflater inflater;

    private View.OnClickListener mListener;

    public MultiSelectUserAdapter(Context context, View.OnClickListener listener) {
        inflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    protected View initConvertView(View convertView, UserHolder holder) {
        // Row views are looked up once here and cached in the holder, so binding needs no further
        // lookups.
        convertView = inflater.inflate(R.layout.list_item_multi_selectuser, null);
        holder.rl_list_item = (RelativeLayout) convertView.findViewById(R.id.rl_list_item);
        holder.tv_username = (TextView) convertView.findViewById(R.id.spiner_list_item);
        holder.iv_img = (ImageView) convertView.findViewById(R.id.spiner_list_item_img);
        return convertView;
    }

    @Override
    protected void handlerData(List<UserBean> beans, int position, UserHolder holder) {
        UserBean userBean = beans.get(position);
        holder.tv_username.setText(userBean.getUserCName());
        // Both branches set visibility, so a holder used again for another row does not keep the
        // previous row's check state.
        if (userBean.isChecked()) {
            holder.iv_img.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img.setVisibility(View.GONE);
        }

        // The position goes on the name view's tag, while the container gets the same shared
        // listener as every other row.
        holder.tv_username.setTag(position);
        holder.rl_list_item.setOnClickListener(mListener);

    }

    @Override
    protected void onReachBottom() {
    }

    @Override
    protected UserHolder getItemViewHolder() {
        return new UserHolder();
    }
}
