/*
 * Base for the jo channel plugins; onActivityResult ignores every result unless a subclass
 * overrides it.
 */
package com.dorribex.jo.api;

import android.content.Intent;

import com.s1.lib.plugin.Plugin;

/**
 * Base of the channel plugins.
 */
public abstract class ChannelApiPlugin extends Plugin implements JoApi {

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
