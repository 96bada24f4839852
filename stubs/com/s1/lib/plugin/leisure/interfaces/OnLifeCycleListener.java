/* Replacement for the SDK library's activity lifecycle listener. */
package com.s1.lib.plugin.leisure.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface OnLifeCycleListener {
	void onCreate(Activity activity, Bundle savedInstanceState);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onSaveInstanceState(Activity activity, Bundle savedInstanceState);

	void onNewIntent(Intent data);

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
