/*
 * Single success hook; ModuleInitNotifier implements it to start the modules.
 */
package com.ixlavik.single.pack.notifier;

/**
 * Told when a function of the channel plugin is done.
 */
public interface Notifier {
	void onSuccess();
}
