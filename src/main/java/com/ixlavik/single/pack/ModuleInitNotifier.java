/*
 * On success, starts the modules through Whale.initModules, using the activity, release key and
 * secret held by the InitCallback this notifier was built with.
 */
package com.ixlavik.single.pack;

import com.ixlavik.single.pack.notifier.Notifier;

/**
 * Given to the jo plugin's function 120 by InitCallback: once that is done, the modules start.
 */
final class ModuleInitNotifier implements Notifier {

	final InitCallback callback;

	ModuleInitNotifier(InitCallback callback) {
	  this.callback = callback;
	}

	@Override
	public final void onSuccess() {
	  Whale.initModules(callback.activity, callback.releaseKey, callback.releaseSecret);
	}
}
