/* Replacement for the Egame sign-in SDK's login callback. */
package com.egame.usersdk;

public interface CallBackListener {
	void onSuccess(String code);

	void onFailed(int errorCode);

	void onCancel();
}
