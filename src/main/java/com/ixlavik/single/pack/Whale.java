/*
 * Static entry points that send each game call to a plugin looked up by name: jo for login, user
 * for guest login and logout, pay for payments. init keeps the notifier and gives SdkEnvironment
 * an InitCallback. initModules runs later, from ModuleInitNotifier, and starts device init on its
 * own thread next to jo's init. Calls made through invokePluginMethod or invoke log and swallow
 * every failure and return null, so the game hears nothing when a plugin or class is absent.
 */
package com.ixlavik.single.pack;

import android.app.Activity;
import android.content.Context;

import com.dorribex.jo.api.JoApi;
import com.ixlavik.single.pack.entity.LoginInfo;
import com.ixlavik.single.pack.notifier.InitListener;
import com.ixlavik.single.pack.notifier.LogoutListener;
import com.ixlavik.single.pack.notifier.PayResultListener;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.internal.SdkEnvironment;
import com.s1.lib.plugin.Plugin;
import com.s1.lib.plugin.PluginManager;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.utils.LogUtil;

/**
 * The SDK facade that a game calls: init first, then login, guestLogin, pay and logout. The game
 * hears of the user through its WhaleNotifier.
 */
public class Whale {

	public static final String TAG = "Whale";
	public static boolean isDebug = false;
	public static boolean sHasInitializingDone = false;
	/**
	 * Holds the notifier from the last init call and stays null until init runs.
	 */
	public static WhaleNotifier notifer;

	public interface WhaleNotifier {
		void onLoginSuccess(UserInfo userInfo);

		void onLoginFailed(int errorCode, String reason);

		void onCancel();

		void onLoginOut();
	}

	public static class UserInfo {
		public String channelUserId, channelUserName, head, openId, token, username, nickname, gameId, sessionId;
		public int loginStatus;
	}

	public static void init(Activity activity, String releaseKey, String releaseSecret, WhaleNotifier notifier) {
		notifer = notifier;
		// The InitCallback gets the same activity and keys, and ModuleInitNotifier later hands
		// them on to initModules.
		SdkEnvironment.getInstance().init(activity, releaseKey, releaseSecret, new InitCallback(activity, releaseKey, releaseSecret));
	}

	/**
	 * Unlike the calls routed through invokePluginMethod, login and setLoginInfo call jo directly,
	 * so anything the plugin throws reaches the game.
	 */
	public static void login(Activity activity) {
		jo().login(activity, new LoginListenerAdapter());
	}

	public static void setLoginInfo(Activity activity, LoginInfo loginInfo) {
		jo().setLoginInfo(activity, loginInfo);
	}

	public static void guestLogin(Activity activity) {
		// The start time goes into SdkConfig before the plugin is called, so whatever handles the
		// result can read it back.
		SdkConfig.getInstance().put("guestLogin_start_login_time", Long.valueOf(System.currentTimeMillis()));
		invokePluginMethod("user", "guestLogin", new Class[]{Activity.class, PluginResultHandler.class},
				new Object[]{activity, new LoginPluginHandler(activity)});
	}

	public static void logout(Activity activity) {
		// Only the listener is passed, so the user plugin's logout must take exactly one
		// LogoutListener parameter for the lookup to match.
		invokePluginMethod("user", "logout", new Class[]{LogoutListener.class}, new Object[]{new LogoutListenerImpl()});
	}

	public static void pay(Activity activity, int methodId, PayResultListener listener) {
		// The type array names int.class for methodId while the argument array holds it boxed, the
		// form reflective calls expect.
		invokePluginMethod("pay", "pay", new Class[]{Activity.class, int.class, PayResultListener.class},
				new Object[]{activity, methodId, new PayListenerAdapter(activity, listener)});
	}

	private static JoApi jo() {
		// Casts whatever is registered as jo, so a plugin of another type throws
		// ClassCastException here.
		return (JoApi) PluginManager.getInstance(null).getPlugin("jo");
	}

	static void initModules(Activity activity, String releaseKey, String releaseSecret) {
		// Device init runs on its own thread, so jo's init starts at once; nothing orders the two.
		new Thread(new DeviceInitRunnable(activity, releaseKey, releaseSecret)).start();
		jo().init(activity, new InitListener() {
			@Override
			public void onSuccess() {
				LogUtil.d(TAG, "jo init success");
			}
		});
	}

	static boolean dlogIsEnable() {
		// Dlog counts as enabled exactly when some plugin is registered under dlog.
		return PluginManager.getInstance(null).getPlugin("dlog") != null;
	}

	static void invokeAds(Activity activity, String method, String key, String gameId, String uid) {
		invoke("com.s1.ads.Ads", method, new Class[]{Context.class, String.class, String.class, String.class},
				new Object[]{activity, key, gameId, uid});
	}

	static void initSniper(Activity activity, String gameId, String uid) {
		invoke("com.s1.sniper.Sniper", "init", new Class[]{Context.class, String.class, String.class},
				new Object[]{activity, gameId, uid});
	}

	/**
	 * Calls a public static method by reflection. A missing class or method, or a throw, is logged
	 * and gives null.
	 */
	static Object invoke(String className, String method, Class[] types, Object[] args) {
		try {
			// getMethod finds only public methods, and the null receiver works only for static
			// ones; catching Throwable also turns a missing class (ClassNotFoundException or
			// NoClassDefFoundError) into a null result.
			return Class.forName(className).getMethod(method, types).invoke(null, args);
		} catch (Throwable tr) {
			LogUtil.e(TAG, className + "." + method + " failed: " + cause(tr));
			return null;
		}
	}

	static Object invokePluginMethod(String plugin, String method, Class[] types, Object[] args) {
		Plugin target = PluginManager.getInstance(null).getPlugin(plugin);
		// A plugin that is not loaded is logged and gives null instead of throwing.
		if (target == null) {
			LogUtil.e(TAG, "plugin " + plugin + " is not loaded");
			return null;
		}
		try {
			return target.invoke(method, types, args);
		} catch (Throwable tr) {
			LogUtil.e(TAG, plugin + "." + method + " failed: " + cause(tr));
			return null;
		}
	}

	/**
	 * Unwraps one level: an InvocationTargetException around an IllegalStateException logs the
	 * IllegalStateException, and an exception with no cause logs itself.
	 */
	private static Throwable cause(Throwable tr) {
		return tr.getCause() != null ? tr.getCause() : tr;
	}
}
