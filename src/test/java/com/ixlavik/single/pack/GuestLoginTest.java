/*
 * Robolectric tests of Whale.guestLogin end to end. A local HttpServer receives the SDK's posts,
 * and the TelephonyManager values set by each test decide the phone data PSDK reports. One test
 * follows a successful login to the game's notifier, the analytics events, the Ads and Sniper
 * calls and the POST. The other checks an error result, and that nothing is posted when there is
 * no number.
 */
package com.ixlavik.single.pack;

import static com.ixlavik.single.pack.SdkTestSupport.awaitLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.s1.lib.internal.RequestManager;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.internal.ServerCallback;
import com.s1.lib.internal.ServerError;
import com.s1.lib.plugin.PluginResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {

	private final SdkTestSupport game = new SdkTestSupport();
	private final Activity activity = game.start();
	/**
	 * Filled on the server's threads and read by the test with a timeout, hence a blocking queue.
	 */
	private final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
	/**
	 * Fields initialize in order, so this server starts after game.start() has already run init;
	 * the test relies on server_url being read when the post is made.
	 */
	private final HttpServer server = startServer();
	private final TelephonyManager telephony = (TelephonyManager) activity.getSystemService(TelephonyManager.class);

	private HttpServer startServer() {
		try {
			// Port 0 lets the system pick a free port, and backlog 0 keeps the system default.
			HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			server.createContext("/", exchange -> {
				InputStream in = exchange.getRequestBody();
				// The \A delimiter makes the whole body one token; an empty body would make next()
				// throw NoSuchElementException.
				posts.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new Scanner(in).useDelimiter("\\A").next());
				// The declared length 2 matches the two bytes of "ok" written next.
				exchange.sendResponseHeaders(200, 2);
				exchange.getResponseBody().write("ok".getBytes());
				exchange.close();
			});
			server.start();
			// The trailing slash lets request paths such as account/cpa be appended directly.
			SdkConfig.getInstance().put("server_url", "http://localhost:" + server.getAddress().getPort() + "/");
			return server;
		} catch (Exception e) {
			// Turns a start failure into an error while this field is built, so the test fails
			// instead of running without a server.
			throw new AssertionError(e);
		}
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void guestLoginNotifiesTheGameAndReportsTheLogin() throws Exception {
		// These become p and m in PSDK's answer, and the POST below must carry them as
		// p=13800000000 and m=46003.
		shadowOf(telephony).setLine1Number("13800000000");
		shadowOf(telephony).setSimOperator("46003");
		Whale.guestLogin(activity);

		// Both ids come from the shared SdkConfig after init, so the expected values match
		// whatever this run generated.
		String udid = SdkConfig.getInstance().getUdid(), nudid = SdkConfig.getInstance().getNudid();
		assertEquals("[success " + udid + "]", game.events.toString());
		assertEquals(nudid, game.user.openId);
		assertEquals(1, game.user.loginStatus);
		assertTrue(game.user.token.length() > 0 && game.user.sessionId.length() > 0);
		// The guest login event carries the time as JSON in extStr1.
		assertTrue(awaitLog("DsStateV2API", "CustomEventFlow CustomEventVo{eventId=ixlavik_casual_guest_login")
				.matches(".*extStr1=\\{\"timeMillis\":\\d+}.*"));
		String login = awaitLog("DsStateV2API", "CustomEventFlow CustomEventVo{eventId=LDSDK_XXlogin");
		assertTrue(login, login.contains("uid=" + udid) && login.contains("serial=") && login.contains("nudid=" + nudid));
		// Ads gets key1, a null game id and the udid as uid.
		assertEquals("requestUrlForRegist key1 null " + udid, awaitLog("Ads", "requestUrlForRegist"));
		assertEquals("init null " + udid, awaitLog("Sniper", "init"));

		// Waits up to ten seconds; the body must hold the number, the operator and
		// third_party=psdk.
		String post = posts.poll(10, TimeUnit.SECONDS);
		assertTrue(post, post.startsWith("POST /account/cpa ") && post.contains("p=13800000000")
				&& post.contains("m=46003") && post.contains("third_party=psdk"));
		assertEquals("PSDK userInfo post: ok", awaitLog(Whale.TAG, "PSDK userInfo post"));
	}

	@Test
	public void failedResultAndNoNumber() throws Exception {
		// An error result reaches the game as onLoginFailed with -1 and the result's message.
		new LoginPluginHandler(activity).onHandlePluginResult(new PluginResult(PluginResult.Status.ERROR, null, "denied"));
		assertEquals("[failed -1 denied]", game.events.toString());

		shadowOf(telephony).setLine1Number(null);
		shadowOf(telephony).setSimOperator("");
		Whale.guestLogin(activity);
		// With no number and an empty operator, the line shows p null and m empty, and no POST is
		// expected.
		awaitLog(Whale.TAG, "PSDK userInfo:  p: null  m:  ");
		// requests go one at a time, so this one arrives first only when nothing was posted before it
		HashMap<String, String> marker = new HashMap<String, String>();
		marker.put("marker", "1");
		RequestManager.request("POST", "marker", marker, 0, null, new ServerCallback() {
			public void onSuccess(Object result) {
			}

			public void onFail(ServerError error) {
			}
		});
		assertTrue(posts.poll(10, TimeUnit.SECONDS).startsWith("POST /marker"));
	}
}
