/* Stand-in for the SDK's basic plugin: the base service is not rebuilt, so initialize only logs and answers OK. */
package com.s1.lib.plugin;

import android.app.Activity;

import com.s1.lib.utils.LogUtil;

public class BasicPlugin extends Plugin {

	public void initialize(Activity activity, String key, String secret, PluginResultHandler handler, boolean flag) {
		LogUtil.d("BasicPlugin", "initialize " + key + " " + secret + " " + flag);
		if (handler != null) {
			handler.onHandlePluginResult(new PluginResult(PluginResult.Status.OK, null, null));
		}
	}
}
