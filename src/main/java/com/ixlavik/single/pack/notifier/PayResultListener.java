/*
 * Payment outcome; PayListenerAdapter and the game implement both hooks.
 */
package com.ixlavik.single.pack.notifier;

import com.ixlavik.single.pack.entity.PayResult;

public interface PayResultListener {
	void onSuccess(PayResult result);

	void onFailed(int errorCode, String reason);
}
