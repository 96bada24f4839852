/*
 * Login outcomes (success, failure with code and reason, cancel) plus a hook for a finished
 * logout.
 */
package com.ixlavik.single.pack.notifier;

import com.ixlavik.single.pack.entity.UserInfo;

public interface LoginListener {
	void onSuccess(UserInfo userInfo);

	void onFailed(int errorCode, String reason);

	void onCancel();

	void logoutOnSuccess();
}
