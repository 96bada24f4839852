/* Replacement for the SDK library's switches read from the settings. */
package com.s1.lib.config;

public class SdkConfig {

	/** game_uid_disabled=true stops dlog from setting the game uid before its events. */
	public static boolean isGameUidDisabled() {
		return Boolean.parseBoolean(com.s1.lib.internal.SdkConfig.getInstance().getProperty("game_uid_disabled"));
	}
}
