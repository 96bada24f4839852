/* Replacement for the SDK library's settings: one map of values, and the device ids kept in SharedPreferences. */
package com.s1.lib.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SdkConfig {

	private static final SdkConfig instance = new SdkConfig();
	private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
	private Context context;

	public static SdkConfig getInstance() {
		return instance;
	}

	public static SdkConfig getInstance(Context context) {
		instance.context = context.getApplicationContext();
		return instance;
	}

	public Object get(String key) {
		return values.get(key);
	}

	/** A null value removes the key. */
	public void put(String key, Object value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public String getProperty(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public String getChannelId() {
		return getProperty("channel_id");
	}

	public String getClientId() {
		return getProperty("client_id");
	}

	public String getUdid() {
		return deviceId("udid");
	}

	public String getNudid() {
		return deviceId("nudid");
	}

	/** Made once on this device, then kept. */
	private synchronized String deviceId(String key) {
		SharedPreferences prefs = context.getSharedPreferences("sdk_ids", Context.MODE_PRIVATE);
		String id = prefs.getString(key, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, id).commit();
		}
		return id;
	}
}
