/*
 * Drives HomeActivity under Robolectric after a logged-in user has been stored through
 * LoginService. It checks the two tabs and the title that follows the selected tab, the setting
 * page's version and user name, and the sliding menu opened by the menu item and toggled by the
 * menu key. It also checks the exit toast on back and the count badges. login() builds a fresh
 * activity before every test, and idle() drains the main looper after each UI step so queued work
 * has run before anything is asserted.
 */
package com.zensalio.judicialzjm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zensalio.judicialzjm.R;
import com.zensalio.judicialzjm.bean.UserBean;
import com.zensalio.judicialzjm.biz.LoginService;
import com.zensalio.judicialzjm.ui.home.CheckrecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 首页：两个选项卡、侧滑菜单、退出提示、角标；设置页的版本和用户名. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private HomeActivity home;

	/**
	 * The user is saved and loaded before the activity is created, so the setting tab can show its
	 * Chinese name (张三) once it opens.
	 */
	@Before
	public void login() {
		// 像 LoginActivity 登录成功那样保存并装入用户
		UserBean user = new UserBean();
		user.setUserName("zhangsan");
		user.setUserCName("张三");
		LoginService service = new LoginService(RuntimeEnvironment.getApplication());
		service.setUserSharedPreferences(user);
		service.initUser(user);
		home = Robolectric.setupActivity(HomeActivity.class);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Looks up a view inside the tab indicator at the given position; for example, tab(1,
	 * R.id.tv_tabCount) is the badge on the 设置 tab.
	 */
	private TextView tab(int index, int id) {
		return (TextView) home.mTabHost.getTabWidget().getChildAt(index).findViewById(id);
	}

	/**
	 * Calls onKeyDown directly with only an ACTION_DOWN event, so no ACTION_UP follows. It then
	 * idles so that toasts and other queued work are visible to the caller's assertions.
	 */
	private void key(int code) {
		home.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		idle();
	}

	@Test
	public void tabsAndTitleFollowTheTab() {
		assertEquals(2, home.mTabHost.getTabWidget().getTabCount());
		assertEquals("首页", tab(0, R.id.tab_text).getText().toString());
		assertEquals("设置", tab(1, R.id.tab_text).getText().toString());
		// Only the second tab's image is checked for a background drawable.
		assertNotNull(home.mTabHost.getTabWidget().getChildAt(1).findViewById(R.id.tab_img).getBackground());
		assertEquals("首页", home.getTitle().toString());
		home.mTabHost.setCurrentTab(1);
		idle();
		assertEquals("设置", home.getTitle().toString());
	}

	@Test
	public void settingTabShowsVersionAndUser() {
		home.mTabHost.setCurrentTab(1);
		idle();
		assertEquals("V 1.0 1", ((TextView) home.findViewById(R.id.tv_setting_version)).getText().toString());
		assertEquals("张三", ((TextView) home.findViewById(R.id.tv_seting_about_user)).getText().toString());
	}

	@Test
	public void checkRecordFragmentShowsItsView() {
		CheckrecordFragment check = new CheckrecordFragment();
		home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, check).commit();
		idle();
		assertNotNull(check.getView());
	}

	@Test
	public void slidingMenuTogglesAndOneBackShowsExitToast() {
		View button = home.findViewById(R.id.sildmenu_entinfo);
		View notice = home.findViewById(R.id.sildmenu_rl_notice);
		assertFalse(button.isShown());
		// The menu item opens the menu, and each later menu key press flips it: first closed, then
		// open again.
		shadowOf(home).clickMenuItem(R.id.menu_sildmenu);
		assertTrue(button.isShown() && notice.isShown());
		key(KeyEvent.KEYCODE_MENU);
		assertFalse(button.isShown());
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(button.isShown());
		// With the menu open, the first back press only closes it.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(button.isShown());
		// No toast yet, which shows that the back press above was used to close the menu.
		assertNull(ShadowToast.getTextOfLatestToast());
		// 只按一次：两秒内第二次会 System.exit
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The first back press with the menu closed only warns; the activity keeps running.
		assertFalse(home.isFinishing());
	}

	@Test
	public void badgesShowOneTo99AndHideAtZero() {
		TextView unreview = tab(1, R.id.tv_tabCount);
		TextView notice = (TextView) home.findViewById(R.id.tv_notice_count);
		// Each pair is an input count and the expected badge text, where null means hidden. "150"
		// is capped to "99", and "0" hides the badge.
		String[][] cases = { { "7", "7" }, { "150", "99" }, { "0", null } };
		for (String[] c : cases) {
			home.setUnreviewCount(c[0]);
			home.setNoticeCount(c[0]);
			for (TextView badge : new TextView[] { unreview, notice }) {
				// A badge must be visible exactly when text is expected, and this holds for both
				// the tab badge and the notice badge.
				assertEquals(c[1] != null, badge.getVisibility() == View.VISIBLE);
				if (c[1] != null) {
					assertEquals(c[1], badge.getText().toString());
				}
			}
		}
	}
}
