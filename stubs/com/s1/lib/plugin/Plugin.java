/* Replacement for the SDK library's plugin base: its public methods are called by name. */
package com.s1.lib.plugin;

import android.content.Context;

public class Plugin {

	protected void onInitialize(Context appContext) {
	}

	public Object invoke(String method, Class[] types, Object[] args) throws Exception {
		return getClass().getMethod(method, types).invoke(this, args);
	}
}
