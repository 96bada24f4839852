/* Replacement for the SDK library's settings loader: sdk.properties from the class path into SdkConfig. */
package com.s1.lib.config;

import android.content.Context;

import com.s1.lib.internal.SdkConfig;
import com.s1.lib.utils.LogUtil;

import java.io.InputStream;
import java.util.Properties;

public class ConfigLoader {

	public static void load(Context context) {
		SdkConfig config = SdkConfig.getInstance(context);
		Properties properties = new Properties();
		try {
			InputStream in = ConfigLoader.class.getResourceAsStream("/sdk.properties");
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			LogUtil.e("ConfigLoader", "sdk.properties not read: " + e);
		}
		for (String key : properties.stringPropertyNames()) {
			config.put(key, properties.getProperty(key));
		}
	}
}
