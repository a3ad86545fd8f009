package com.zensalio.judicialzjm.ui;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
	@Test
	public void t() {
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class);
		c.create(); 
		android.widget.TabWidget w = c.get().mTabHost.getTabWidget();
		System.out.println("DBG create " + w.getChildCount() + " " + w.getTabCount() + " " + c.get().mTabHost.getTabWidget().getChildTabViewAt(0) + " "+ w.getClass());
	}
}
