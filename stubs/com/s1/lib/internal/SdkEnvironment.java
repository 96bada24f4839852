/*
 * Stand-in for the SDK library's environment. Its init request goes to the vendor's server, which
 * is not rebuilt: init keeps the release key and secret and answers success at once.
 */
package com.s1.lib.internal;

import android.app.Activity;

import com.s1.lib.callback.OnSuccessListener;

public class SdkEnvironment {

	private static final SdkEnvironment instance = new SdkEnvironment();

	public static SdkEnvironment getInstance() {
		return instance;
	}

	public void init(Activity activity, String key, String secret, OnSuccessListener listener) {
		SdkConfig config = SdkConfig.getInstance(activity);
		config.put("consumer_key", key);
		config.put("consumer_secret", secret);
		listener.onSuccess();
	}

	public String getUdid() {
		return SdkConfig.getInstance().getUdid();
	}

	public String getNudid() {
		return SdkConfig.getInstance().getNudid();
	}

	public String getChannelId() {
		return SdkConfig.getInstance().getChannelId();
	}

	public String getString(String key) {
		return SdkConfig.getInstance().getProperty(key);
	}

	public Object getValue(String key) {
		return SdkConfig.getInstance().get(key);
	}
}
