/* Replacement for the SDK library's device helper: the IMEI from TelephonyManager. */
package com.s1.lib.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

	/** The device id, or null where the app may not read it. */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}
}
