/*
 * Receives the price result of a plugin call for a payment. On OK it creates an order in the mars
 * interface through Whale.invoke; on any other status it only logs the error message. The activity
 * comes from the PayListenerAdapter and the method id from the PayResult, both captured at
 * construction, so they must be set before the result arrives.
 */
package com.ixlavik.single.pack;

import com.ixlavik.single.pack.entity.PayResult;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.utils.LogUtil;

class OrderPriceHandler8 implements PluginResultHandler {
	
	final PayListenerAdapter payListener;
	final PayResult payResult;

	  OrderPriceHandler8(PayListenerAdapter payListener, PayResult result) {
	  this.payListener = payListener;
	  payResult = result;
	}

	@Override
	public void onHandlePluginResult(PluginResult pluginResult) {
	  if(PluginResult.Status.OK == pluginResult.getStatus())
	  {
	    LogUtil.i(Whale.TAG, "methodId:" + payResult.methodId + ",price:" + pluginResult.getData() + ",ChannelId:" + SdkConfig.getInstance().getChannelId());
	    
	    // The five types define the reflective CreateOrder signature: context, int, float and two
	    // strings.
	    Class paramTypes[] = new Class[5];
		paramTypes[0] = android.content.Context.class;
		paramTypes[1] = Integer.TYPE;
		paramTypes[2] = Float.TYPE;
		paramTypes[3] = java.lang.String.class;
		paramTypes[4] = java.lang.String.class;
				
		Object args[] = new Object[5];
		args[0] = payListener.activity;
		args[1] = payResult.methodId;
		// The plugin data goes into the float price slot, so its type must suit it; the next
		// argument is sent as null.
		args[2] = pluginResult.getData();
		args[3] = null;
		args[4] = SdkConfig.getInstance().getChannelId();
		Whale.invoke("com.is.mars.marsInterface", "CreateOrder", paramTypes, args);
	  }
	  else
	  {
		  LogUtil.e(Whale.TAG, "mars 获取金额失败：" + pluginResult.getMessage());
	  }
	}

}
