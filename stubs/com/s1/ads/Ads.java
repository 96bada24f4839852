/* Stand-in for the ads service, which is not rebuilt: each call is logged with its values. */
package com.s1.ads;

import android.content.Context;
import android.util.Log;

public class Ads {

	public static void requestUrlForOpen(Context context, String key, String gameId, String uid) {
		Log.d("Ads", "requestUrlForOpen " + key + " " + gameId + " " + uid);
	}

	public static void requestUrlForRegist(Context context, String key, String gameId, String uid) {
		Log.d("Ads", "requestUrlForRegist " + key + " " + gameId + " " + uid);
	}
}
