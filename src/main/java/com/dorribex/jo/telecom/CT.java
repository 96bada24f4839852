/*
 * Logs the player in through the Egame user SDK or by a direct server login, and forwards activity
 * create, resume, pause and destroy events to EgameUser. The static loginInfo chooses the path:
 * init sets loginType 204, and setLoginInfo can replace the object. login builds a map of device
 * parameters. For 204 it calls channelCTLogin at once; for 205 it first runs EgameUser.startLogin,
 * whose EgameLoginCallback adds the returned code to the saved loginParams and then calls
 * channelCTLogin. channelCTLogin picks the "channelUser" or "user" plugin by loginType and reports
 * through ChannelLoginCallback to the LoginListener.
 */
package com.dorribex.jo.telecom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.egame.usersdk.EgameUser;
import com.ixlavik.single.pack.entity.LoginInfo;
import com.ixlavik.single.pack.notifier.ExitListener;
import com.ixlavik.single.pack.notifier.InitListener;
import com.ixlavik.single.pack.notifier.LoginListener;
import com.ixlavik.single.pack.notifier.LogoutListener;
import com.ixlavik.single.pack.notifier.Notifier;
import com.ixlavik.single.pack.notifier.PayResultListener;
import com.dorribex.jo.api.ChannelApiPlugin;
import com.s1.lib.internal.ChannelPluginInterface;
import com.s1.lib.internal.SdkEnvironment;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.interfaces.UserLoginInterface;
import com.s1.lib.plugin.leisure.interfaces.OnLifeCycleListener;
import com.s1.lib.utils.LogUtil;

import java.util.HashMap;

public class CT extends ChannelApiPlugin implements
		ChannelPluginInterface, OnLifeCycleListener {
	private static final String TAG = "CT";
	private String clientId = null;
	private boolean enabled = true;
	private int status = -1;
	public CT(){

	}
	/**
	 * Static, so every CT instance shares one login type. setLoginInfo swaps in the caller's
	 * object.
	 */
	public static LoginInfo loginInfo = new LoginInfo();
	HashMap<String, Object> loginParams;
	private static HashMap<String, Object> pendingParams;
	@Override
	public void onApplicationCreate(Context applicationContext) {
	}

	@Override
	public void init(Activity activity,InitListener l) {
		LogUtil.d("CT", "ct 初始化");
		// init overwrites loginType on the current object and reports success synchronously. A 205
		// type therefore has to be set through setLoginInfo after init, or it is lost.
		loginInfo.loginType = 204;
		l.onSuccess();
	}
	@Override
	public void setLoginInfo(Activity activity,LoginInfo loginInfo) {
		CT.loginInfo = loginInfo;
	}

	@Override
	public void login(Activity activity,LoginListener l) {
		LogUtil.d(TAG, "CT login");
		HashMap<String, Object> params = new HashMap<String, Object>();
		// kept on the instance so the Egame login callback can add the code and reuse it
		loginParams = params;
		// Device and channel values from SdkEnvironment, plus the IMEI from the activity, go into
		// the map sent to the login plugin.
		params.put("udid", SdkEnvironment.getInstance().getUdid());
		params.put("nudid", SdkEnvironment.getInstance().getNudid());
		params.put("channel_id", SdkEnvironment.getInstance().getChannelId());
		params.put("imei", com.s1.lib.utils.DeviceUtils.getImei(activity));
		// The client id is read again on every call and is used only on the 205 path.
		String clientId = SdkEnvironment.getInstance().getString("ct_client_id");
		// 204 sends login_type "1" to the server at once. 205 sends "2" only after the Egame
		// callback adds the code. Any other type fails the listener.
		if (loginInfo.loginType == 204) {
			params.put("login_type", "1");
			channelCTLogin(params, l);
		} else if (loginInfo.loginType == 205) {
			params.put("login_type", "2");

			// Without ct_client_id the Egame login is not started and the listener gets -1.
			if (clientId == null) {
				Log.e(TAG, "CLIENT_ID is null");
				l.onFailed(-1, "CLIENT_ID is null");
			} else {
				Log.e(TAG, "CLIENT_ID is " + clientId);
				EgameUser.startLogin(activity, clientId, new EgameLoginCallback(this, l));
			}
		} else {
			Log.e(TAG, "login type is error");
			l.onFailed(-1, "login type is error");
		}
	}

	@Override
	public void logout(Activity activity,LogoutListener l) {

	}

	@Override
	public void channelPay(Activity activity,String mCash, PayResultListener l) {
		// Delegates to the four-argument overload with amount 0, using mCash as both the product
		// id and the description.
		channelPay(activity,0, mCash, mCash, l);
	}

	@Override
	public void channelPay(Activity activity,int amount, String prodId, String prodDesc,
			PayResultListener l) {

	}

	@Override
	public void onNotifyAddPayment(Activity activity) {

	}

	@Override
	public boolean isShowExitDialog() {
		return false;
	}

	@Override
	public boolean isFunctionSupported(int function) {
		return false;
	}

	@Override
	public void callFunction(Activity activity,int function, Notifier notifier) {

	}

	@Override
	public void exit(Activity activity,ExitListener l) {
	}

	@Override
	public void onSaveInstanceState(Activity activity,Bundle savedInstanceState) {

	}

	@Override
	public void onNewIntent(Intent data) {

	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		// Only create, resume, pause and destroy are forwarded to EgameUser. The other lifecycle
		// hooks do nothing.
		EgameUser.onCreate(activity);
		LogUtil.d(TAG, "onCreate");
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		EgameUser.onResume(activity);
		LogUtil.d(TAG, "onResume");
	}

	@Override
	public void onPause(Activity activity) {
		EgameUser.onPause(activity);
		LogUtil.d(TAG, "onPause");
	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {
		EgameUser.onDestroy(activity);
		LogUtil.d(TAG, "onDestroy");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void attachBaseContext(Context base) {

	}

	@Override
	public boolean isChannelEnable(Activity activity) {
		return false;
	}

	/**
	 * Both login paths pass the same map here, which gains loginUrl. Type 205 uses the
	 * "channelUser" plugin and every other type uses "user". The looked-up plugin must implement
	 * UserLoginInterface or the cast throws.
	 */
	final void channelCTLogin(HashMap<String,Object> params,final LoginListener l) {
		params.put("loginUrl", "sns/aiyouxiLogin5");
		UserLoginInterface userPlugin;
		if (CT.loginInfo.loginType == 205) {
			userPlugin = (UserLoginInterface)PluginManager.getInstance(null).getPlugin("channelUser");
			LogUtil.d(TAG, "渠道登录");
		}else{
			userPlugin = (UserLoginInterface)PluginManager.getInstance(null).getPlugin("user");
			LogUtil.d(TAG, "游客登录5");
		}

		userPlugin.channelLogin(params,new ChannelLoginCallback(this,l));
	}
}
