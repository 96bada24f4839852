/*
 * Handles the Egame login outcome for CT's 205 path. On success it adds the returned code to the
 * plugin's saved loginParams and continues with channelCTLogin. Failure and cancel go straight to
 * the LoginListener, with failure reporting -1 and a message that holds the Egame error code.
 */
package com.dorribex.jo.telecom;

import android.util.Log;

import com.egame.usersdk.CallBackListener;
import com.ixlavik.single.pack.notifier.LoginListener;

final class EgameLoginCallback implements CallBackListener{

	final CT plugin;
	final LoginListener l;
	EgameLoginCallback(CT plugin,LoginListener l) {
		this.plugin = plugin;
		this.l = l ;
	}

	@Override
	public final void onSuccess(String code) {
		Log.d("CT", "登录成功,code："+code);
		plugin.loginParams.put("code", code);
		plugin.channelCTLogin(plugin.loginParams,l);
	}

	@Override
	public final void onFailed(int errorCode) {
		String msg = "登录失败,code："+  errorCode ;
		Log.e("CT",msg);
		l.onFailed(-1,msg);
	}

	@Override
	public final void onCancel() {
		Log.e("CT", "登录取消");
		l.onCancel();
	}

}
