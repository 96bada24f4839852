/*
 * Single success hook; Whale.initModules passes one that only logs.
 */
package com.ixlavik.single.pack.notifier;

public interface InitListener {
	void onSuccess();
}
