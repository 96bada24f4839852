package com.ixlavik.single.pack;

import android.app.Activity;

/**
 * The activity that OrderPriceHandler9 makes its order with.
 */
final class Whale$9 {

	final Activity val$activity;

	Whale$9(Activity activity) {
	  val$activity = activity;
	}
}
