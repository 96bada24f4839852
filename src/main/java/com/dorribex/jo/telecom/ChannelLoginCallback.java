/*
 * Turns the user plugin's result into LoginListener calls. Status OK passes the data to onSuccess
 * as UserInfo; any other status calls onFailed with -1 and the plugin's message.
 */
package com.dorribex.jo.telecom;

import com.ixlavik.single.pack.entity.UserInfo;
import com.ixlavik.single.pack.notifier.LoginListener;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.utils.LogUtil;

final class ChannelLoginCallback implements PluginResultHandler {
	final CT plugin;
	final LoginListener l;
    ChannelLoginCallback(CT plugin,LoginListener l) {
    	this.plugin = plugin;
    	this.l = l;
    }
	@Override
	public final void onHandlePluginResult(PluginResult result) {
		LogUtil.d("CT", "" + result.getData());
		if (PluginResult.Status.OK == result.getStatus()) {
			l.onSuccess((UserInfo) result.getData());
		} else {
			l.onFailed(-1, result.getMessage());
		}
	}
}
