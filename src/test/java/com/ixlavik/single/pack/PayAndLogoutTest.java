/*
 * Tests Whale.pay through the pay plugin and PayListenerAdapter, and Whale.logout through the user
 * plugin, reading outcomes from listener records and log lines.
 */
package com.ixlavik.single.pack;

import static com.ixlavik.single.pack.SdkTestSupport.awaitLog;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixlavik.single.pack.entity.PayResult;
import com.ixlavik.single.pack.notifier.PayResultListener;
import com.s1.lib.plugin.PayPlugin;
import com.s1.lib.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayAndLogoutTest {

	private final SdkTestSupport game = new SdkTestSupport();
	private final Activity activity = game.start();

	@Test
	public void payIsUnpaidUntilPaidThenOrdersThePricedMethod() {
		final List<String> heard = new ArrayList<String>();
		PayResultListener listener = new PayResultListener() {
			public void onSuccess(PayResult result) {
				heard.add("paid " + result.methodId);
			}

			public void onFailed(int errorCode, String reason) {
				heard.add(errorCode + " " + reason);
			}
		};
		// Before setPaid the plugin fails with -1 unpaid, so the adapter asks for no price and no
		// order is made.
		Whale.pay(activity, 1, listener);
		((PayPlugin) PluginManager.getInstance(null).getPlugin("pay")).setPaid(true);
		// Method 1 has a price, so exactly one CreateOrder is logged with 6.0. Method 3 has none,
		// so its getPrice fails and only the error is logged, after the game has already heard
		// paid 3.
		Whale.pay(activity, 1, listener);
		Whale.pay(activity, 3, listener);

		assertEquals("[-1 unpaid, paid 1, paid 3]", heard.toString());
		List<String> orders = new ArrayList<String>();
		// Only CreateOrder lines count; the mars tag also holds other messages, such as
		// initialize.
		for (String message : SdkTestSupport.messages("marsInterface")) {
			if (message.startsWith("CreateOrder")) {
				orders.add(message);
			}
		}
		assertEquals("[CreateOrder " + activity + " 1 6.0 null 10001]", orders.toString());
		awaitLog(Whale.TAG, "mars 获取金额失败：no price for 3");
	}

	@Test
	public void logoutTellsTheGame() {
		// The user plugin's logout success reaches the game as onLoginOut.
		Whale.logout(activity);
		assertEquals("[logout]", game.events.toString());
	}
}
