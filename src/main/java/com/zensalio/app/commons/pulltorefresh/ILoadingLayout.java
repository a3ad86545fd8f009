package com.zensalio.app.commons.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Customisation hooks for a loading header or footer: the text for each pull state, the image, and
 * the typeface of the labels.
 */
public interface ILoadingLayout {
	
	/**
	 * 设置上拉，释放状态下的文字
	 * 
	 * @param releaseLabel {CharSequence}
	 */
	void setReleaseLabel(CharSequence releaseLabel);

	/**
	 * 设置下拉，刷新状态下的文字
	 * 
	 * @param pullLabel {CharSequence}
	 */
	void setPullLabel(CharSequence pullLabel);

	/**
	 * 设置刷新中的文字
	 * 
	 * @param refreshingLabel {CharSequence}
	 */
	void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * 设置最后刷新的文字
	 * 
	 * @param label {CharSequence}
	 */
	void setLastUpdatedLabel(CharSequence label);

	/**
	 * 设置图片
	 * 
	 * @param imageDrawable {Drawable}
	 */
	void setLoadingDrawable(Drawable imageDrawable);

	/**
	 * 设置文字的样式 主要用于设置文字字体
	 * 
	 * @param typeface {Typeface}
	 */
	void setTextTypeface(Typeface typeface);
}
