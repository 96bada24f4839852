package com.ixlavik.single.pack;

import android.app.Activity;

/**
 * The activity that OrderPriceHandler8 makes its order with.
 */
final class Whale$8 {

	final Activity val$activity;

	Whale$8(Activity activity) {
	  val$activity = activity;
	}
}
