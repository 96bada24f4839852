/*
 * Logs the outcome of the account/cpa POST started by PsdkOpenCallback: the result's string form
 * on success, or the error code and detail on failure, with nothing passed back to the caller.
 */
package com.ixlavik.single.pack;

import com.s1.lib.internal.ServerCallback;
import com.s1.lib.internal.ServerError;
import com.s1.lib.utils.LogUtil;

class CpaPostCallback implements ServerCallback {
	
	final PsdkOpenCallback psdkCallback;

	CpaPostCallback(PsdkOpenCallback callback) {
	  psdkCallback = callback;
	}

	@Override
	public void onSuccess(Object result) {
	  LogUtil.i(Whale.TAG, "PSDK userInfo post: " + result.toString());
	}

	@Override
	public void onFail(ServerError error) {
	  LogUtil.i(Whale.TAG, "PSDK code: " + error.err_code + "  detail: " + error.err_detail);
	}
}
