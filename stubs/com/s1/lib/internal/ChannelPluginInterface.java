/* Replacement for the SDK library's channel plugin type. */
package com.s1.lib.internal;

import android.app.Activity;
import android.content.Context;

import com.ixlavik.single.pack.entity.LoginInfo;
import com.ixlavik.single.pack.notifier.ExitListener;
import com.ixlavik.single.pack.notifier.InitListener;
import com.ixlavik.single.pack.notifier.LoginListener;
import com.ixlavik.single.pack.notifier.LogoutListener;
import com.ixlavik.single.pack.notifier.Notifier;
import com.ixlavik.single.pack.notifier.PayResultListener;

public interface ChannelPluginInterface {
	void onApplicationCreate(Context applicationContext);

	void attachBaseContext(Context base);

	void init(Activity activity, InitListener l);

	void setLoginInfo(Activity activity, LoginInfo loginInfo);

	void login(Activity activity, LoginListener l);

	void logout(Activity activity, LogoutListener l);

	void channelPay(Activity activity, String mCash, PayResultListener l);

	void channelPay(Activity activity, int amount, String prodId, String prodDesc, PayResultListener l);

	void onNotifyAddPayment(Activity activity);

	boolean isShowExitDialog();

	boolean isFunctionSupported(int function);

	void callFunction(Activity activity, int function, Notifier notifier);

	void exit(Activity activity, ExitListener l);

	boolean isChannelEnable(Activity activity);
}
