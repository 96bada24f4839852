/* Replacement for PSDK: reads the line's number and SIM operator from TelephonyManager. */
package com.acronym.psdk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PSDK {

	/** A value the app may not read is null. */
	public static void open(Activity activity, String uid, PSDKCallback callback) {
		Log.d("PSDK", "open " + uid);
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		U u = new U();
		try {
			u.p = telephony.getLine1Number();
		} catch (SecurityException e) {
			u.p = null;
		}
		u.m = telephony.getSimOperator();
		u.t = String.valueOf(System.currentTimeMillis());
		callback.finish(u);
	}
}
