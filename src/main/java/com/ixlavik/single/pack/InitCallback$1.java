package com.ixlavik.single.pack;

import com.ixlavik.single.pack.notifier.Notifier;

/**
 * Given to the jo plugin's function 120 by InitCallback: once that is done, the modules start.
 */
final class InitCallback$1 implements Notifier {

	final InitCallback this$0;

	InitCallback$1(InitCallback callback) {
	  this$0 = callback;
	}

	@Override
	public final void onSuccess() {
	  Whale.initModules(this$0.activity, this$0.releaseKey, this$0.releaseSecret);
	}
}
