/*
 * Robolectric tests of the jo channel plugin, CT, reached through Whale. They check both login
 * types (204 straight through the user plugin, 205 after an Egame code), the failure paths of both
 * callbacks, and that CT passes Activity lifecycle calls on to EgameUser. Results are read from
 * log lines and from the events SdkTestSupport records.
 */
package com.dorribex.jo.telecom;

import static com.ixlavik.single.pack.SdkTestSupport.awaitLog;
import static com.ixlavik.single.pack.SdkTestSupport.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixlavik.single.pack.SdkTestSupport;
import com.ixlavik.single.pack.Whale;
import com.ixlavik.single.pack.entity.LoginInfo;
import com.ixlavik.single.pack.entity.UserInfo;
import com.ixlavik.single.pack.notifier.LoginListener;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.PluginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelLoginTest {

	/**
	 * JUnit builds a new instance for each test, so every test runs its own Whale.init on a fresh
	 * Activity.
	 */
	private final SdkTestSupport game = new SdkTestSupport();
	private final Activity activity = game.start();

	@Test
	public void type204LogsInThroughTheUserPlugin() {
		// Init leaves the type at 204, so login succeeds at once with the udid as channel user id
		// and ct_ plus the udid as username.
		Whale.login(activity);

		String udid = SdkConfig.getInstance().getUdid();
		assertEquals("[success " + udid + "]", game.events.toString());
		assertEquals("ct_" + udid, game.user.username);
		String sent = awaitLog("UserPlugin", "channelLogin");
		// Type 204 reaches the user plugin as login_type=1 with the loginUrl shown.
		assertTrue(sent, sent.contains("login_type=1") && sent.contains("loginUrl=sns/aiyouxiLogin5"));
	}

	@Test
	public void type205LogsInWithTheEgameCode() {
		LoginInfo info = new LoginInfo();
		info.loginType = 205;
		// setLoginInfo reaches CT through the jo plugin; type 205 first gets an Egame code.
		Whale.setLoginInfo(activity, info);
		Whale.login(activity);

		// The success event carries the Egame code, cut from CT's log line after its fixed prefix.
		String code = awaitLog("CT", "登录成功,code：").substring("登录成功,code：".length());
		assertEquals("[success " + code + "]", game.events.toString());
		awaitLog("CT", "渠道登录");
		// After the code, the channel login goes to the user plugin as login_type=2.
		assertTrue(awaitLog("UserPlugin", "channelLogin").contains("login_type=2"));
	}

	@Test
	public void failuresReachTheListener() {
		// Without ct_client_id, type 205 fails with -1 before any code is asked for. The second
		// login sees type 0 without another setLoginInfo, so the test relies on CT keeping this
		// very LoginInfo object. Type 0 is neither 204 nor 205 and fails with -1.
		SdkConfig.getInstance().put("ct_client_id", null);
		LoginInfo info = new LoginInfo();
		info.loginType = 205;
		Whale.setLoginInfo(activity, info);
		Whale.login(activity);
		info.loginType = 0;
		Whale.login(activity);
		assertEquals("[failed -1 CLIENT_ID is null, failed -1 login type is error]", game.events.toString());

		final List<String> heard = new ArrayList<String>();
		LoginListener listener = new LoginListener() {
			public void onSuccess(UserInfo userInfo) {
				heard.add("success");
			}

			public void onFailed(int errorCode, String reason) {
				heard.add(errorCode + " " + reason);
			}

			public void onCancel() {
				heard.add("cancel");
			}

			public void logoutOnSuccess() {
			}
		};
		CT ct = (CT) PluginManager.getInstance(null).getPlugin("jo");
		// An Egame failure becomes -1 with its code (7) in the reason, a cancel becomes onCancel,
		// and an error plugin result passes its message (denied) as the reason with -1.
		new EgameLoginCallback(ct, listener).onFailed(7);
		new EgameLoginCallback(ct, listener).onCancel();
		new ChannelLoginCallback(ct, listener).onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR, null, "denied"));
		assertEquals("[-1 登录失败,code：7, cancel, -1 denied]", heard.toString());
	}

	@Test
	public void lifecycleReachesEgameUser() {
		CT ct = (CT) PluginManager.getInstance(null).getPlugin("jo");
		// Each lifecycle call must show up once, in this order, under the EgameUser tag.
		ct.onCreate(activity, null);
		ct.onResume(activity);
		ct.onPause(activity);
		ct.onDestroy(activity);

		assertEquals("[onCreate " + activity + ", onResume " + activity + ", onPause " + activity + ", onDestroy " + activity + "]",
				messages("EgameUser").toString());
	}
}
