/*
 * Stand-in for the billing plugin ("pay"): no billing service is reached. A payment fails as
 * unpaid unless a test calls setPaid(true). Prices are the price.<methodId> settings.
 */
package com.s1.lib.plugin;

import android.app.Activity;

import com.ixlavik.single.pack.entity.PayResult;
import com.ixlavik.single.pack.notifier.PayResultListener;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.utils.LogUtil;

public class PayPlugin extends Plugin {

	private static final String TAG = "PayPlugin";
	private boolean paid;

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, int methodId, PayResultListener listener) {
		LogUtil.d(TAG, "pay " + methodId + " paid: " + paid);
		if (paid) {
			PayResult result = new PayResult();
			result.methodId = methodId;
			listener.onSuccess(result);
		} else {
			listener.onFailed(-1, "unpaid");
		}
	}

	public void getPrice(int methodId, PluginResultHandler handler) {
		String price = SdkConfig.getInstance().getProperty("price." + methodId);
		LogUtil.d(TAG, "getPrice " + methodId + ": " + price);
		handler.onHandlePluginResult(price == null
				? new PluginResult(PluginResult.Status.ERROR, null, "no price for " + methodId)
				: new PluginResult(PluginResult.Status.OK, Float.valueOf(price), null));
	}
}
