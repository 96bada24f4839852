/*
 * Reports logout results: success is logged and passed to Whale.notifer.onLoginOut when a notifier
 * is set, while failure is only logged with its code and reason.
 */
package com.ixlavik.single.pack;

import com.ixlavik.single.pack.notifier.LogoutListener;
import com.s1.lib.utils.LogUtil;

final class LogoutListenerImpl implements LogoutListener {


	LogoutListenerImpl() {
	}

	@Override
	public final void onSuccess() {
	  
		LogUtil.d(Whale.TAG, "logout success    " + (Whale.notifer == null ? "null" : "not null"));
	  if (Whale.notifer != null) {
	    Whale.notifer.onLoginOut();
	  }
	}

	@Override
	public final void onFailed(int errorCode, String reason) {
	  
		LogUtil.d(Whale.TAG, "logout onfailed   code: " + errorCode + "  args: " + reason);
	}
}
