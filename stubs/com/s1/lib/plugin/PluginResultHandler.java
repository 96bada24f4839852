/* Replacement for the SDK library's receiver of a plugin answer. */
package com.s1.lib.plugin;

public interface PluginResultHandler {
	void onHandlePluginResult(PluginResult result);
}
