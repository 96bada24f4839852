/*
 * Receives the PSDK user record opened after login. When at least one of its p or m fields is
 * non-empty, it POSTs both to account/cpa with third_party set to psdk, and CpaPostCallback logs
 * the reply.
 */
package com.ixlavik.single.pack;

import android.text.TextUtils;

import com.acronym.psdk.PSDKCallback;
import com.acronym.psdk.U;
import com.s1.lib.internal.RequestManager;
import com.s1.lib.utils.LogUtil;

import java.util.HashMap;

class PsdkOpenCallback implements PSDKCallback {
	
	final LoginPluginHandler handler;

	PsdkOpenCallback(LoginPluginHandler loginHandler) {
	  handler = loginHandler;
	}

	public void finish(U u) {
	  LogUtil.i(Whale.TAG, "PSDK userInfo:  p: " + u.p + "  m: " + u.m + "  t: " + u.t);
	  // TextUtils.isEmpty treats null and empty alike, so a record with both fields missing sends
	  // no request.
	  if (!TextUtils.isEmpty(u.p) || !TextUtils.isEmpty(u.m)) {
	    HashMap params = new HashMap();
	    params.put("p", u.p);
	    params.put("m", u.m);
	    params.put("third_party", "psdk");
	    RequestManager.request("POST", "account/cpa", params, 4353, null, new CpaPostCallback(this));
	  }
	}    
}
