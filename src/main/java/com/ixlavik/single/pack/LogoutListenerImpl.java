package com.ixlavik.single.pack;

import com.ixlavik.single.pack.notifier.LogoutListener;
import com.s1.lib.utils.LogUtil;

/**
 * Relays a logout success to the game notifier. A failed logout is only logged and never reported.
 */
final class LogoutListenerImpl implements LogoutListener {


	LogoutListenerImpl() {
	  super();
	}

	@Override
	public final void onSuccess() {
	  
		LogUtil.d(Whale.TAG, (new StringBuilder()).append("logout success    ").append(Whale.notifer == null ? "null" : "not null").toString());
	  if (Whale.notifer != null) {
	    Whale.notifer.onLoginOut();
	  }
	}

	@Override
	public final void onFailed(int errorCode, String reason) {
	  
		LogUtil.d(Whale.TAG, (new StringBuilder()).append("logout onfailed   code: ").append(errorCode).append("  args: ").append(reason).toString());
	}
}
