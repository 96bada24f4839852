/* Replacement for the SDK library's callback of a request that succeeded. */
package com.s1.lib.callback;

public interface OnSuccessListener {
	void onSuccess();
}
