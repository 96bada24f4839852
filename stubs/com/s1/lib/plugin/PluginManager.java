/* Replacement for the SDK library's plugin registry: one plugin for each plugin.<name>=<class> setting. */
package com.s1.lib.plugin;

import android.content.Context;

import com.s1.lib.internal.SdkConfig;
import com.s1.lib.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {

	private static final PluginManager instance = new PluginManager();
	private final Map<String, Plugin> plugins = new ConcurrentHashMap<String, Plugin>();
	private Context context;

	public static PluginManager getInstance(Context context) {
		if (context != null) {
			instance.context = context.getApplicationContext();
		}
		return instance;
	}

	/** False, with the cause logged, when a plugin's class can't be made. */
	public boolean loadPlugins() {
		SdkConfig config = SdkConfig.getInstance();
		for (String key : config.keySet()) {
			if (key.startsWith("plugin.")) {
				String name = key.substring("plugin.".length());
				try {
					Plugin plugin = (Plugin) Class.forName(config.getProperty(key)).getDeclaredConstructor().newInstance();
					plugin.onInitialize(context);
					plugins.put(name, plugin);
				} catch (Exception e) {
					LogUtil.e("PluginManager", "plugin " + name + " not loaded: " + e);
					return false;
				}
			}
		}
		return true;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
}
