/*
 * Binds a list of UserBean to rows showing name, department and a check mark, for choosing several
 * users. initConvertView inflates a row and stores its views in a UserHolder, and handlerData
 * writes one bean's values into those views and hooks up the shared click listener.
 */
package com.zensalio.app.commons.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.app.adapter.AdapterBase;
import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.UserBean;

import java.util.List;

public class SelectMultiUserAdapter extends AdapterBase<UserBean, UserHolder> {
	private LayoutInflater inflater;
	/**
	 * This listener comes from the caller and is set on every row, so click handling lives outside
	 * this adapter.
	 */
	private OnClickListener mListener;


	public SelectMultiUserAdapter(Context context,OnClickListener listener) {
		inflater = LayoutInflater.from(context);
		mListener = listener;
	}

	@Override
	protected UserHolder getItemViewHolder() {
		return new UserHolder();
	}

	@Override
	protected void handlerData(List<UserBean> list, int position, UserHolder holder) {
		// position indexes list directly, so it must be below list.size().
		UserBean bean = list.get(position);
		holder.spiner_list_name.setText(bean.getUserCName());
        holder.spiner_list_dept.setText(bean.getDepartmentName());
        // Both branches set visibility, so a row view never keeps a mark from a bean it showed
        // before. GONE also frees the icon's space, which INVISIBLE would not.
        if (bean.isChecked()) {
            holder.spiner_list_item_img.setVisibility(View.VISIBLE);
        } else {
            holder.spiner_list_item_img.setVisibility(View.GONE);
        }
        // The row position is carried in the tag for the click listener
        holder.rl_list_item.setTag(position);
        holder.rl_list_item.setOnClickListener(mListener);
	}

	@Override
	protected void onReachBottom() {

	}

	@Override
	protected View initConvertView(View convertView, UserHolder holder) {
		 // The incoming convertView is replaced, so each call inflates a new row. A null parent
		 // means the layout root's layout parameters are not applied.
		 convertView = inflater.inflate(R.layout.list_item_multi_selectuser, null);

		 // Every holder field read in handlerData must be assigned here, or setText and
		 // setVisibility run on null.
		 holder.rl_list_item = (RelativeLayout) convertView.findViewById(R.id.rl_list_item);
       holder.spiner_list_name = (TextView) convertView
               .findViewById(R.id.spiner_list_name);
       holder.spiner_list_dept = (TextView) convertView
              .findViewById(R.id.spiner_list_dept);
       holder.spiner_list_item_img = (ImageView) convertView.findViewById(R.id.spiner_list_item_img);
       return convertView;
	}

}
