/* Replacement for the SDK library's settings reader: a setting is an SdkConfig value. */
package com.s1.lib.utils;

import com.s1.lib.internal.SdkConfig;

public class SettingsUtil {

	public static String getString(String key) {
		return SdkConfig.getInstance().getProperty(key);
	}
}
