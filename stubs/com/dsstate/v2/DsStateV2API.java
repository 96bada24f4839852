/* Replacement for the analytics API that Dlog feeds: each call is logged with its values. */
package com.dsstate.v2;

import android.content.Context;
import android.util.Log;

import com.dsstate.v2.vo.CustomEventVo;
import com.dsstate.v2.vo.RequestVo;

import java.util.Map;

public class DsStateV2API {

	private static final String TAG = "DsStateV2API";

	public static void initApi(Context context, String gameId, String gameUidKey, String channel, String key, String version) {
		Log.d(TAG, "initApi " + gameId + " " + gameUidKey + " " + channel + " " + key + " " + version);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context);
	}

	public static void setGameUid(String gameUid) {
		Log.d(TAG, "setGameUid " + gameUid);
	}

	public static void PlayerLogin(RequestVo vo) {
		Log.d(TAG, "PlayerLogin " + vo);
	}

	public static void PlayerLogout(RequestVo vo) {
		Log.d(TAG, "PlayerLogout " + vo);
	}

	public static void PlayerRegister(RequestVo vo) {
		Log.d(TAG, "PlayerRegister " + vo);
	}

	public static void CustomEventFlow(CustomEventVo vo) {
		Log.d(TAG, "CustomEventFlow " + vo);
	}

	public static void MutableFlow(Map<String, Object> map) {
		Log.d(TAG, "MutableFlow " + map);
	}
}
