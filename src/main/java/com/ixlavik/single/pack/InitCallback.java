/*
 * Runs once the base SDK reports success: it loads configuration, prepares requests and loads
 * plugins, then marks Whale as initialized and starts the remaining modules. Module start-up takes
 * one of two paths depending on whether the jo plugin supports function 120. One path hands a
 * ModuleInitNotifier to jo. The other calls Whale.initModules, the mars initialize method and the
 * ads open request right here. Whale.isDebug and Whale.sHasInitializingDone are static state
 * shared with the rest of the package.
 */
package com.ixlavik.single.pack;

import android.app.Activity;

import com.dorribex.jo.api.JoApi;
import com.s1.lib.callback.OnSuccessListener;
import com.s1.lib.config.ConfigLoader;
import com.s1.lib.internal.RequestManager;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.utils.LogUtil;
import com.s1.lib.utils.SettingsUtil;

final class InitCallback implements OnSuccessListener {

	final Activity activity;
	final String releaseKey, releaseSecret;
	
	

	InitCallback(Activity activity, String releaseKey, String releaseSecret) {
	  this.activity = activity;
	  this.releaseKey = releaseKey;
	  this.releaseSecret = releaseSecret;
	}

	@Override
	public final void onSuccess()
	{
	  ConfigLoader.load(activity);
	  
	  RequestManager.prepare();
	  
	  // Plugins must load before anything below, since later steps look plugins up by name; a
	  // failure aborts with a RuntimeException that points to earlier log output.
	  if (!PluginManager.getInstance(activity).loadPlugins()) {
	    throw new RuntimeException("See logs above");
	  }
	  
	  // 配置了 isdebug 时以其值为准
	  if(SdkConfig.getInstance(activity).getProperty("isdebug") != null)
	  {
		  // Boolean.valueOf yields true only for the text true, ignoring case, so any other
		  // configured value turns debug off.
		  Whale.isDebug = Boolean.valueOf(SdkConfig.getInstance(activity).getProperty("isdebug"));
	  }
	  
	  // Set before either module start-up path runs, so the flag is already true while modules
	  // start.
	  Whale.sHasInitializingDone = true;
	  
	  JoApi jo = (JoApi) PluginManager.getInstance(null).getPlugin("jo");
	  // When the jo plugin supports function 120, module init is handed to ModuleInitNotifier.
	  // Otherwise it runs directly here.
	  if(jo.isFunctionSupported(120))
	  {
		  jo.callFunction(activity, 120, new ModuleInitNotifier(this));
	  }
	  else
	  {
		  Whale.initModules(activity, releaseKey, releaseSecret);
		  
		  // The seven types and seven arguments must match by position for the reflective call to
		  // marsInterface.initialize.
		  Class paramTypes[] = new Class[7];
		  paramTypes[0] = android.content.Context.class;
		  paramTypes[1] = java.lang.String.class;
		  paramTypes[2] = java.lang.String.class;
		  paramTypes[3] = java.lang.String.class;
		  paramTypes[4] = java.lang.String.class;
		  paramTypes[5] = java.lang.String.class;
		  paramTypes[6] = java.lang.String.class;
		  
		  Object args[] = new Object[7];
		  args[0] = activity;
		  args[1] = SdkConfig.getInstance().getUdid();
		  args[2] = SdkConfig.getInstance().getNudid();
		  args[3] = SdkConfig.getInstance().getClientId();
		  args[4] = (String)SdkConfig.getInstance().get("game_version");
		  args[5] = releaseKey;
		  args[6] = SdkConfig.getInstance().getChannelId();
		  
		  Whale.invoke("com.is.mars.marsInterface", "initialize", paramTypes, args);	
		  
		  // Any exception from the ads request is caught and logged, so it does not escape
		  // onSuccess.
		  try
		  {
			  String gameId = SettingsUtil.getString("sdk_manager_idreamsky_joint_game_id");
			  // A missing game id is sent as an empty string instead of null.
			  if(gameId == null)
			  {
				  
				  gameId = "";
			  }
			  
			  Whale.invokeAds(activity, "requestUrlForOpen", releaseKey, gameId, "");
		  }
		  
		  catch(Exception e)
		  {
			  LogUtil.d(Whale.TAG, e.getMessage());
		  }
	  }
	}
}
