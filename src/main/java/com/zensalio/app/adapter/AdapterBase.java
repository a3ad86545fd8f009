/*
 * Backs a ListView with a private list that subclasses fill through refreshData or appendToList,
 * and both end with notifyDataSetChanged so the view redraws. getView builds a row and its holder
 * only when no recycled view is passed in, and keeps the holder in the view's tag. It then hands
 * the whole list, the position and the holder to handlerData. Binding the last position also calls
 * onReachBottom.
 */
package com.zensalio.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，用ViewHolder复用列表项
 * @param <T> 数据类型
 * @param <H> 列表项的ViewHolder
 */
public abstract class AdapterBase<T, H> extends BaseAdapter {

	/** 列表数据 **/
	private List<T> mList = new ArrayList<T>();

	/**
	 * 用新数据替换列表
	 */
	public void refreshData(List<T> list) {
		// Clears before copying, so passing null empties the list rather than keeping the old
		// rows.
		mList.clear();
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * 在列表后追加数据
	 */
	public void appendToList(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes when rows before it are inserted or
		// removed.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		H holder;
		if (convertView == null) {
			holder = getItemViewHolder();
			convertView = initConvertView(convertView, holder);
			convertView.setTag(holder);
		} else {
			// A recycled view carries the holder that was stored when it was first built, so the
			// unchecked cast holds as long as every row comes from this adapter.
			holder = (H) convertView.getTag();
		}
		handlerData(mList, position, holder);
		// This runs on every bind of the last row, including rebinds of the same data, so
		// onReachBottom can be called more than once without new items.
		if (position == mList.size() - 1) {
			onReachBottom();
		}
		return convertView;
	}

	/**
	 * 新建列表项的ViewHolder
	 */
	protected abstract H getItemViewHolder();

	/**
	 * 创建列表项视图，并把控件存入holder
	 */
	protected abstract View initConvertView(View convertView, H holder);

	/**
	 * 把position位置的数据绑定到holder
	 */
	protected abstract void handlerData(List<T> list, int position, H holder);

	/**
	 * 显示到最后一行时调用
	 */
	protected abstract void onReachBottom();
}
