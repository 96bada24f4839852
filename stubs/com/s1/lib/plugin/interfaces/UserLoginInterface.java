/* Replacement for the SDK library's type of a plugin that logs in through the channel. */
package com.s1.lib.plugin.interfaces;

import com.s1.lib.plugin.PluginResultHandler;

import java.util.HashMap;

public interface UserLoginInterface {
	void channelLogin(HashMap<String, Object> params, PluginResultHandler handler);
}
