/*
 * Stand-in for the Egame sign-in SDK, which is not rebuilt: startLogin answers at once with a
 * fresh one-time code, and the lifecycle calls are logged.
 */
package com.egame.usersdk;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class EgameUser {

	private static final String TAG = "EgameUser";

	public static void startLogin(Activity activity, String clientId, CallBackListener listener) {
		Log.d(TAG, "startLogin " + clientId);
		listener.onSuccess(UUID.randomUUID().toString());
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate " + activity);
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume " + activity);
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause " + activity);
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy " + activity);
	}
}
