/*
 * Handles the result of a login plugin call, and does nothing at all when Whale.notifer is null.
 * On OK it logs a guest-login timing event. When the data is a com.s1.e.a.z object, it builds a
 * Whale.UserInfo and notifies Whale.notifer. It then, in order, requests the ads registration URL,
 * starts sniper, sends a dlog custom event and opens PSDK for the user id. Any other status
 * becomes onLoginFailed with code -1.
 */
package com.ixlavik.single.pack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.acronym.psdk.PSDK;
import com.dorribex.jo.dlog.Dlog;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.utils.LogUtil;

import java.util.Date;
import java.util.HashMap;

final class LoginPluginHandler implements PluginResultHandler {

	final Activity activity;

	LoginPluginHandler(Activity activity) {
	  this.activity = activity;
	}

	@Override
	@SuppressLint("NewApi") 
	public final void onHandlePluginResult(PluginResult pluginResult) 
	{
	  if (Whale.notifer != null) {
	    if (PluginResult.Status.OK == pluginResult.getStatus()) {
	    	
	      com.s1.e.a.z dlogInfoParam = new com.s1.e.a.z();
	      // Elapsed time is the current time minus guestLogin_start_login_time held in SdkConfig;
	      // a stored 5000 and a current 7300 give 2300. That value must already be stored as a
	      // Long before this runs.
	      dlogInfoParam.a("timeMillis", Long.valueOf(System.currentTimeMillis() - ((Long) SdkConfig.getInstance().get("guestLogin_start_login_time")).longValue()));
	      LogUtil.d(Whale.TAG, "guestLogin dlog: " + dlogInfoParam.toString());
	      Dlog.CustomEvent(Dlog.GUEST_LOGIN_EVENT, "", "", dlogInfoParam.toString());
	      Object data = pluginResult.getData();
	      
	      // Data of any other type still counts as OK but notifies nothing further.
	      if (data instanceof com.s1.e.a.z) {
	    	
	        Whale.UserInfo info = new Whale.UserInfo();
	        com.s1.e.a.z userData = (com.s1.e.a.z) data;
	        // userID, username and open_id are read without a check, while every other key is read
	        // only after an a(key) test.
	        info.channelUserId = userData.b("userID").b();
	        info.channelUserName = userData.b("username").b();
	        if (userData.a("head")) {
	          info.head = userData.b("head").b();
	        }
	        info.openId = userData.b("open_id").b();
	        if (userData.a("token")) {
	          info.token = userData.b("token").b();
	        }
	        info.username = userData.b("username").b();
	        if (userData.a("nickname")) {
	          info.nickname = userData.b("nickname").b();
	        }
	        if (userData.a("game_id")) {
	          info.gameId = userData.b("game_id").b();
	        }
	        if (userData.a("session_id")) {
	          info.sessionId = userData.b("session_id").b();
	        }
	        if (userData.a("loginStatus")) {
	          info.loginStatus = userData.b("loginStatus").h();
	        }
	        Whale.notifer.onLoginSuccess(info);
	        
	        try 
	        {
	          // Ads failures are caught and logged so sniper, dlog and PSDK steps still run.
	          Whale.invokeAds(activity, "requestUrlForRegist", (String) SdkConfig.getInstance().get("consumer_key"), info.gameId, info.channelUserId);
	        } 
	        catch (Exception e) {
	        	LogUtil.d(Whale.TAG, e.getMessage());
	        }
	        
	        long time = (new Date()).getTime();
	        
	        Whale.initSniper(activity, info.gameId, info.channelUserId);
	        
	        time = (new Date()).getTime() - time;
	        LogUtil.d(Whale.TAG, "sniper 初始化用时" + time + "毫秒");
	        
	        HashMap params;
	        try 
	        {
	          // Both the enable check and the event call sit inside the try, so an exception from
	          // the dlog plugin is printed and the PSDK step still runs.
	          if (Whale.dlogIsEnable()) 
	          {
	            params = new HashMap();
	            params.put("uid", info.channelUserId);
	            params.put("serial", Build.SERIAL);
	            params.put("udid", SdkConfig.getInstance().getUdid());
	            params.put("nudid", SdkConfig.getInstance().getNudid());
	            PluginManager.getInstance(null).getPlugin("dlog").invoke("CustomEvent", new Class[] { String.class, String.class, String.class}, new Object[] { "LDSDK_XXlogin", params.toString(), "" });
	          }
	        } 
	        catch (Exception e) {
	            e.printStackTrace();
	        }
	        
	        try 
	        {
	          // Class.forName throws rather than returning null when PSDK is absent, so in that
	          // case the catch below is what skips PSDK.
	          boolean psdkAvailable = Class.forName("com.acronym.psdk.PSDK") != null;
	          if (psdkAvailable) {
	            PSDK.open(activity, info.channelUserId, new PsdkOpenCallback(this));
	          }
	        } 
	        catch (Exception e) {
	        	e.printStackTrace();
	        }
	      }
	    } 
	    else 
	    {
	      // Every non-OK status is reported with code -1, and the plugin's message is passed as
	      // the reason.
	      Whale.notifer.onLoginFailed(-1, pluginResult.getMessage());
	    }
	  }
	}
}
