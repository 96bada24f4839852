/*
 * Logout outcome: success, or failure with a code and reason.
 */
package com.ixlavik.single.pack.notifier;

public interface LogoutListener {
	void onSuccess();

	void onFailed(int errorCode, String reason);
}
