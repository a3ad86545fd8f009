package com.zensalio.judicialzjm;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric 自带的 TabHost 影子不把选项卡放进 TabWidget：这两个空影子（robolectric.properties 中登记）让真正的 TabHost 运行.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
