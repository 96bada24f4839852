/* Stand-in for the sniper library, which is not rebuilt: init is logged with its values. */
package com.s1.sniper;

import android.content.Context;
import android.util.Log;

public class Sniper {

	public static void init(Context context, String gameId, String uid) {
		Log.d("Sniper", "init " + gameId + " " + uid);
	}
}
