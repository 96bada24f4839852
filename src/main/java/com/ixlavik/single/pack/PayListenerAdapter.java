/*
 * Wraps the game's PayResultListener for the pay plugin. A failure is passed on unchanged, and
 * nothing else happens. A success is passed on, then getPrice is called on the pay plugin for
 * result.methodId.
 */
package com.ixlavik.single.pack;

import android.app.Activity;

import com.ixlavik.single.pack.entity.PayResult;
import com.ixlavik.single.pack.notifier.PayResultListener;
import com.s1.lib.plugin.PluginResultHandler;

/**
 * Given to the "pay" plugin by Whale.pay. It passes the result to the game's listener, then asks
 * the price of the paid method so that OrderPriceHandler7 can make the order.
 */
final class PayListenerAdapter implements PayResultListener {

	final Activity activity;
	final PayResultListener listener;

	PayListenerAdapter(Activity activity, PayResultListener listener) {
	  this.activity = activity;
	  this.listener = listener;
	}

	@Override
	public final void onSuccess(PayResult result) {
	  // The game is told before the price is asked for, so a failing getPrice cannot take the
	  // success away from it; invokePluginMethod also logs and swallows any throw.
	  listener.onSuccess(result);
	  Whale.invokePluginMethod("pay", "getPrice", new Class[]{int.class, PluginResultHandler.class},
			  new Object[]{result.methodId, new OrderPriceHandler7(this, result)});
	}

	@Override
	public final void onFailed(int errorCode, String reason) {
	  listener.onFailed(errorCode, reason);
	}
}
