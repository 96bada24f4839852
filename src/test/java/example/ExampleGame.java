/*
 * Runnable demo: one test method plays init, login, guest login, pay and logout in a row and
 * prints every callback. The class is both the notifier and the pay listener, so one object hears
 * the login, logout and payment results.
 */
package example;

import android.app.Activity;

import com.ixlavik.single.pack.Whale;
import com.ixlavik.single.pack.entity.PayResult;
import com.ixlavik.single.pack.notifier.PayResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A short game: it starts the SDK from its Activity, plays each call and prints what it is told.
 * Run it with: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame implements Whale.WhaleNotifier, PayResultListener {

	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Unlike SdkTestSupport.start, nothing here waits for module init, so the later calls may
		// run before it finishes.
		Whale.init(activity, "key1", "secret1", this);
		Whale.login(activity);
		Whale.guestLogin(activity);
		// The pay plugin starts unpaid, so this call prints pay failed with -1 unpaid.
		Whale.pay(activity, 1, this);
		Whale.logout(activity);
	}

	@Override
	public void onLoginSuccess(Whale.UserInfo userInfo) {
		System.out.println("login success: " + userInfo.channelUserId + " as " + userInfo.username);
	}

	@Override
	public void onLoginFailed(int errorCode, String reason) {
		System.out.println("login failed: " + errorCode + " " + reason);
	}

	@Override
	public void onCancel() {
		System.out.println("login cancelled");
	}

	@Override
	public void onLoginOut() {
		System.out.println("logged out");
	}

	@Override
	public void onSuccess(PayResult result) {
		System.out.println("paid: method " + result.methodId);
	}

	@Override
	public void onFailed(int errorCode, String reason) {
		System.out.println("pay failed: " + errorCode + " " + reason);
	}
}
