/*
 * Points the app at a server the way a user would: it opens HostEditActivity, types an address and
 * clicks save. useServer starts one stub server per JVM on a free port and reuses it on later
 * calls. useNoServer types a port that was free a moment ago and is now closed.
 */
package com.zensalio.judicialzjm;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zensalio.judicialzjm.ui.HostEditActivity;
import com.zensalio.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

/**
 * 测试用的服务器地址：启动替身服务器，并像用户一样在主机界面输入并保存地址.
 */
public final class TestHost {

	/** 本JVM内的替身服务器. **/
	private static StubServer server;

	private TestHost() {
	}

	/** 启动替身服务器（每个JVM一次），在主机界面输入它的地址并保存. **/
	public static String useServer() throws Exception {
		if (server == null) {
			server = StubServer.start(0);
		}
		type(server.getAddress());
		return server.getAddress();
	}

	/** 输入一个无人监听的地址. **/
	public static void useNoServer() throws Exception {
		// Binding port 0 lets the OS choose a free port, and closing the socket leaves nothing
		// listening there, so requests to it fail to connect.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		type("http://127.0.0.1:" + port);
	}

	private static void type(String address) {
		ActivityController<HostEditActivity> controller = Robolectric.buildActivity(HostEditActivity.class).setup();
		HostEditActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.etHost)).setText(address);
		shadowOf(activity).clickMenuItem(R.id.hostedit_save);
		// The host screen is destroyed after the save so it does not linger between calls.
		controller.destroy();
	}
}
