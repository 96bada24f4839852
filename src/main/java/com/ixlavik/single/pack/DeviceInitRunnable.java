/*
 * Initializes three reporting libraries in a fixed order on whatever thread runs it: the
 * DsStateAPI class reached through Whale.invoke, then the basic and dlog plugins through
 * Whale.invokePluginMethod. Each step is timed in wall-clock milliseconds and logged at debug
 * level, so a slow library shows in the logs. The activity, release key and secret are captured at
 * construction, while channel, client id and nudid are read from SdkConfig only when run.
 */
package com.ixlavik.single.pack;

import android.app.Activity;
import android.content.Context;

import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.utils.LogUtil;
import com.s1.lib.utils.SettingsUtil;

import java.util.Date;

final class DeviceInitRunnable implements Runnable {

	final Activity activity;
	final String releaseKey, releaseSecret;

	DeviceInitRunnable(Activity activity, String releaseKey, String releaseSecret) {
	  this.activity = activity;
	  this.releaseKey = releaseKey;
	  this.releaseSecret = releaseSecret;
	}

	@Override
	public final void run() {
	  String channel = SdkConfig.getInstance().getChannelId();
	  
	  // The same variable first holds the start time and is then overwritten with the elapsed
	  // time; for example, a start of 1000 and an end of 1250 logs 250 ms.
	  long stateLibStartInitTime = (new Date()).getTime();
	  
	  Whale.invoke("com.dsstate.track.DsStateAPI", "initApi", new Class[]{Context.class, String.class, String.class, String.class}, 
			  			new Object[]{activity.getApplicationContext(), releaseKey, channel, SdkConfig.getInstance().getClientId()});
	  
	  stateLibStartInitTime = (new Date()).getTime() - stateLibStartInitTime;
	  LogUtil.d(Whale.TAG, "DsStateAPI 用时" + stateLibStartInitTime + "毫秒");
	  
	  long basicLibInitStartTime = (new Date()).getTime();
	  
	  // The result handler is passed as null and the last flag as false, so no result from basic
	  // initialize comes back to this class.
	  Whale.invokePluginMethod("basic", "initialize", new Class[]{Activity.class, String.class, String.class, PluginResultHandler.class, boolean.class}, 
			  				new Object[]{activity, releaseKey, releaseSecret, null, false});
	  
	  basicLibInitStartTime = (new Date()).getTime() - basicLibInitStartTime;
	  LogUtil.d(Whale.TAG, "basic 初始化用时" + basicLibInitStartTime + "毫秒");
	  
	  long dlogLibInitStartTime = (new Date()).getTime();
	  
	  // The six positional arguments must line up with the six types: app context, game id
	  // setting, release key, channel, nudid and client id.
	  Whale.invokePluginMethod("dlog", "initDlogSdk", new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, 
			  				new Object[]{activity.getApplicationContext(), SettingsUtil.getString("sdk_manager_idreamsky_joint_game_id"), releaseKey, SdkConfig.getInstance().getChannelId(), SdkConfig.getInstance().getNudid(), SdkConfig.getInstance().getClientId()});

	  dlogLibInitStartTime = (new Date()).getTime() - dlogLibInitStartTime;
	  LogUtil.d(Whale.TAG, "dlog 初始化用时" + dlogLibInitStartTime + "毫秒");
	}
}
