/*
 * Starts the SDK as a game would and records every notifier callback as one string in events.
 * start() inits Whale with key1 and secret1 and waits for module init. The static helpers read
 * Robolectric's ShadowLog, so tests can assert on the lines the analytics, ads and plugin classes
 * log.
 */
package com.ixlavik.single.pack;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the SDK as a game does, and records what the game's notifier is told.
 */
public class SdkTestSupport implements Whale.WhaleNotifier {

	/**
	 * Callbacks may come from other threads than the test's, hence a concurrent list.
	 */
	public final List<String> events = new CopyOnWriteArrayList<String>();
	public Whale.UserInfo user;

	/** Whale.init on a new Activity, then waits for the module init thread to finish. */
	public Activity start() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Whale.init(activity, "key1", "secret1", this);
		// The test relies on this dlog timing line being logged only once module init has run.
		awaitLog(Whale.TAG, "dlog 初始化用时");
		return activity;
	}

	/** The messages logged under the tag, in order. */
	public static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The first message of the tag that starts so, waiting up to ten seconds for it. */
	public static String awaitLog(String tag, String start) {
		// 1000 tries at 10 ms gives about ten seconds before the AssertionError.
		for (int tries = 0; tries < 1000; tries++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
				if (item.msg.startsWith(start)) {
					return item.msg;
				}
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt stops the waiting and ends in the same AssertionError.
				break;
			}
		}
		throw new AssertionError("no " + tag + " log: " + start);
	}

	@Override
	public void onLoginSuccess(Whale.UserInfo userInfo) {
		// Keeps only the latest user, so later assertions see the last login.
		user = userInfo;
		events.add("success " + userInfo.channelUserId);
	}

	@Override
	public void onLoginFailed(int errorCode, String reason) {
		events.add("failed " + errorCode + " " + reason);
	}

	@Override
	public void onCancel() {
		events.add("cancel");
	}

	@Override
	public void onLoginOut() {
		events.add("logout");
	}
}
