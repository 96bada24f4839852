/* Replacement for the state tracking API: initApi is logged with its values. */
package com.dsstate.track;

import android.content.Context;
import android.util.Log;

public class DsStateAPI {

	public static void initApi(Context context, String key, String channel, String clientId) {
		Log.d("DsStateAPI", "initApi " + key + " " + channel + " " + clientId);
	}
}
