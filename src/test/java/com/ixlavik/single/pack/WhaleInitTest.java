/*
 * Checks what one Whale.init does. The static flags and CT's login type are reset first, because
 * other tests in the same JVM may already have set them, so the asserts see only this init's
 * values. It then checks the settings, the plugins registered under dlog and jo, and the init
 * lines logged under each analytics, basic, mars and Ads tag.
 */
package com.ixlavik.single.pack;

import static com.ixlavik.single.pack.SdkTestSupport.awaitLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorribex.jo.dlog.Dlog;
import com.dorribex.jo.telecom.CT;
import com.s1.lib.internal.SdkConfig;
import com.s1.lib.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhaleInitTest {

	@Test
	public void initLoadsSettingsAndPluginsThenStartsTheModules() {
		Whale.isDebug = false;
		Whale.sHasInitializingDone = false;
		CT.loginInfo.loginType = 0;
		new SdkTestSupport().start();

		assertTrue(Whale.isDebug);
		assertTrue(Whale.sHasInitializingDone);
		assertTrue(PluginManager.getInstance(null).getPlugin("dlog") instanceof Dlog);
		assertTrue(PluginManager.getInstance(null).getPlugin("jo") instanceof CT);
		// Init sets the login type to 204 even though it was reset to 0.
		assertEquals(204, CT.loginInfo.loginType);
		String udid = SdkConfig.getInstance().getUdid(), nudid = SdkConfig.getInstance().getNudid();
		assertEquals("initApi key1 10001 20001", awaitLog("DsStateAPI", "initApi"));
		assertEquals("initialize key1 secret1 false", awaitLog("BasicPlugin", "initialize"));
		assertEquals("initApi null key1 10001 " + nudid + " 20001", awaitLog("DsStateV2API", "initApi"));
		assertEquals("initialize " + udid + " " + nudid + " 20001 1.0.0 key1 10001", awaitLog("marsInterface", "initialize"));
		assertEquals("requestUrlForOpen key1  ", awaitLog("Ads", "requestUrlForOpen"));
	}
}
