/* Replacement for the SDK library's answer to a server request. */
package com.s1.lib.internal;

public interface ServerCallback {
	void onSuccess(Object result);

	void onFail(ServerError error);
}
