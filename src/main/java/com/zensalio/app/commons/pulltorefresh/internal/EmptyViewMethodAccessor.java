/*
 * Declares two setters for an empty view: an internal one and a public one.
 */
package com.zensalio.app.commons.pulltorefresh.internal;

import android.view.View;

/**
 * 空视图的访问抽象接口
 *
 */
public interface EmptyViewMethodAccessor {

	void setEmptyViewInternal(View emptyView);

	void setEmptyView(View emptyView);
}
