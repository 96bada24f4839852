/* Replacement for the order tracking library: each call is logged with its values. */
package com.is.mars;

import android.content.Context;
import android.util.Log;

public class marsInterface {

	private static final String TAG = "marsInterface";

	public static void initialize(Context context, String udid, String nudid, String clientId, String gameVersion, String key, String channel) {
		Log.d(TAG, "initialize " + udid + " " + nudid + " " + clientId + " " + gameVersion + " " + key + " " + channel);
	}

	public static void CreateOrder(Context context, int methodId, float price, String orderId, String channel) {
		Log.d(TAG, "CreateOrder " + context + " " + methodId + " " + price + " " + orderId + " " + channel);
	}
}
