/*
 * Stand-in for the SDK's user plugin ("user" and "channelUser"). The sign-in service is not
 * rebuilt: the user is made here from the login params or the device ids, and answered at once.
 */
package com.s1.lib.plugin;

import android.app.Activity;

import com.ixlavik.single.pack.entity.UserInfo;
import com.ixlavik.single.pack.notifier.LogoutListener;
import com.s1.e.a.z;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.interfaces.UserLoginInterface;
import com.s1.lib.utils.LogUtil;

import java.util.HashMap;
import java.util.UUID;

public class UserPlugin extends Plugin implements UserLoginInterface {

	private static final String TAG = "UserPlugin";

	/** The user is the Egame code where one is given, else the udid. */
	@Override
	public void channelLogin(HashMap<String, Object> params, PluginResultHandler handler) {
		LogUtil.d(TAG, "channelLogin " + params);
		UserInfo user = new UserInfo();
		user.userId = String.valueOf(params.containsKey("code") ? params.get("code") : params.get("udid"));
		user.userName = "ct_" + user.userId;
		user.openId = user.userId;
		keep(user.userId, user.openId);
		handler.onHandlePluginResult(new PluginResult(PluginResult.Status.OK, user, null));
	}

	public void guestLogin(Activity activity, PluginResultHandler handler) {
		LogUtil.d(TAG, "guestLogin " + activity);
		SdkConfig config = SdkConfig.getInstance();
		String userId = config.getUdid();
		z user = new z().a("userID", userId).a("username", "guest_" + userId.substring(0, 8))
				.a("open_id", config.getNudid()).a("token", UUID.randomUUID().toString())
				.a("session_id", UUID.randomUUID().toString()).a("loginStatus", 1);
		keep(userId, config.getNudid());
		handler.onHandlePluginResult(new PluginResult(PluginResult.Status.OK, user, null));
	}

	public void logout(LogoutListener listener) {
		LogUtil.d(TAG, "logout " + SdkConfig.getInstance().get("Userid"));
		keep(null, null);
		listener.onSuccess();
	}

	private static void keep(String userId, String openId) {
		SdkConfig.getInstance().put("Userid", userId);
		SdkConfig.getInstance().put("openid", openId);
	}
}
