/*
 * Sends game analytics events to the DsStateV2API library through static methods: SDK setup,
 * resume and pause, player login, logout and register, custom events and mutable flows. Every
 * public method checks isEnable first, so each one does nothing when the library class cannot be
 * loaded. Player ids come from arguments, from a caller map or from the SdkEnvironment values
 * "Userid", "openid" and "Gameid". The login, logout, register and custom-event methods, except
 * the two map-based PlayerLogin overloads, pass the current GameUid to the library before the
 * event unless SdkConfig turns this off. initDlogSdk also starts a DlogWorker on its own thread,
 * and onExit stops it.
 */
package com.dorribex.jo.dlog;

import android.content.Context;
import android.text.TextUtils;

import com.dsstate.v2.DsStateV2API;
import com.dsstate.v2.vo.CustomEventVo;
import com.dsstate.v2.vo.RequestVo;
import com.s1.lib.config.SdkConfig;
import com.s1.lib.internal.SdkEnvironment;
import com.s1.lib.plugin.Plugin;
import com.s1.lib.utils.LogUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SDK插件<br>
 */
public class Dlog extends Plugin {

    /**
     * Nothing is set up when the plugin initialises; the library is set up only by initDlogSdk.
     */
    @Override
    protected void onInitialize(Context appContext) {

    }

    /**
     * Each initDlogSdk call stops the earlier worker and starts a new one. onExit stops the one held
     * here.
     */
    private static DlogWorker worker;

    private static final String TAG = Dlog.class.getSimpleName();


    /**
     * @param context
     * @param gameId
     * @param gameUidKey
     * @param channel
     * @param key
     * @param version
     */
    public static void initDlogSdk(Context context,String gameId,String gameUidKey,String channel,String key,String version){


        // If the library class is missing, neither the API nor the worker is started.
        if (isEnable()){

            // A null or empty version becomes "4.0" before it is passed to initApi.
            if( TextUtils.isEmpty(version) ){
                version ="4.0";
            }
            // An init failure is only logged. The code below still replaces and starts the worker
            // either way.
            try {

                DsStateV2API.initApi(context, gameId,gameUidKey,channel,key,version);
            } catch (Exception e) {
                LogUtil.e(TAG, "dlog init failed!");
                e.printStackTrace();
            }

            if (worker != null) {
                worker.stop();
            }
            worker = new DlogWorker(context);
            // The worker runs on a plain new thread, so initDlogSdk returns without waiting for
            // it.
            new Thread(worker).start();
        }


    }
    /**
     * The call goes straight to the library with no exception handling, unlike onPlayerLogin and
     * onPlayerLogout.
     */
    public static void onResume(Context context){

        if (isEnable()) {
            DsStateV2API.onResume(context);
        }
    }
    public static void onPause(Context context){

		if (isEnable()) {
			DsStateV2API.onPause(context);
		}
    }
    /**
     * The context argument is not read; the player comes from SdkEnvironment. With an empty Userid
     * nothing is sent and only an info line is logged. Any Throwable is caught and logged,
     * including a ClassCastException when a stored value is not a String, so the caller never sees
     * a failure.
     */
    public static void onPlayerLogin(Context _context) {
        if (isEnable()) {
            try {
                String playerId = (String) SdkEnvironment.getInstance().getValue("Userid");
                String openId = (String) SdkEnvironment.getInstance().getValue("openid");
                String gameId = (String) SdkEnvironment.getInstance().getValue("Gameid");
                if (!TextUtils.isEmpty(playerId)) {
                    RequestVo _requestVo = new RequestVo();
                    _requestVo.setvUsersid(playerId);
                    _requestVo.setvOpenId(openId);
                    _requestVo.setvGameId(gameId);
                    // When SdkConfig allows the game uid, the current GameUid value is handed to
                    // the library before the login event is sent.
                    if( ! SdkConfig.isGameUidDisabled() ){

                        DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
                    }
                    DsStateV2API.PlayerLogin(_requestVo);
                } else {
                    LogUtil.i("SkynetDlog", "onPlayerLogin user id is null!");
                }
            } catch (Throwable tr) {
                LogUtil.e("SkynetDlog", "onPlayerLogin error:" + tr.getMessage());
            }
        }
    }
    /**
     * Works like onPlayerLogin but sends a logout event. It logs all the ids at debug level before
     * sending.
     */
    public static void onPlayerLogout(Context _context) {
        if (isEnable()) {
            try {

                String playerId = (String) SdkEnvironment.getInstance().getValue("Userid");
                String openId = (String) SdkEnvironment.getInstance().getValue("openid");
                String gameId = (String) SdkEnvironment.getInstance().getValue("Gameid");
                if (!TextUtils.isEmpty(playerId)) {
                    LogUtil.d("SkynetDlog", "onPlayerLogout inside userId:" + playerId + " openId:" + openId + " gameId:" + gameId + " GameUid:" + SdkEnvironment.getInstance().getValue("GameUid"));
                    RequestVo _requestVo = new RequestVo();
                    _requestVo.setvUsersid(playerId);
                    _requestVo.setvOpenId(openId);
                    _requestVo.setvGameId(gameId);
                    if( ! SdkConfig.isGameUidDisabled() ){

                        DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
                    }
                    DsStateV2API.PlayerLogout(_requestVo);
                } else {
                    LogUtil.d("SkynetDlog", "user id is null!");
                }
            } catch (Throwable tr) {
                LogUtil.e("SkynetDlog", "onPlayerLogout error " + tr.getMessage());
            }
        }
    }

    /**
     * The worker field is not cleared here, so a second onExit calls stop on the same worker
     * again.
     */
    public static void onExit(){
        if (isEnable() && worker !=null) {
            worker.stop();
        }
    }

    /**
     * Class.forName with initialize set to false checks only that the class is present and does
     * not run its static initialisers. Any Throwable, such as ClassNotFoundException or a linkage
     * error, gives false and logs an error. The check runs again on every call.
     */
    private static boolean isEnable(){


        boolean result = false;
        try {
            Class.forName("com.dsstate.v2.DsStateV2API", false, Dlog.class.getClassLoader());
            result = true;
        } catch (Throwable tr) {
            LogUtil.e(TAG, "dlog jar is no found!");
        }

        return result;
    }
    public static String GUEST_LOGIN_EVENT= "ixlavik_casual_guest_login";
    public static String CHANNEL_LOGIN_EVENT= "ixlavik_casual_channel_login";
    public static String PAY_EVENT="ixlavik_casual_pay";
    public static String RESULT_SUCCESS="success";
    public static String RESULT_FAILED="failed";
    public static String RESULT_CANCEL="cancel";
    public static String PAY_EVENT_ID_KEY = "op_event_id_pay";
    /**
     * Player Login
     * 玩家登录事件（包括游客登录、渠道登录、自定义登录等）
     *
     * @param playerId          玩家id（如无，为空）:登录的时候的用户ID
     * @param openId            openid（如无，为空）
     * @param gameId            游戏id:游戏ID
     */
    public static void PlayerLogin(String playerId,
                                   String openId, String gameId) {
        // Unlike onPlayerLogin, this sends the event even when playerId is empty. It has no try
        // block, so exceptions from the library reach the caller.
        if (isEnable()) {
            LogUtil.d("SkynetDlog", "dlogLogin inside userId:" + playerId + " openId:" + openId + " gameId:" + gameId + " GameUid:" + SdkEnvironment.getInstance().getValue("GameUid"));
            RequestVo _requestVo = new RequestVo();
            _requestVo.setvUsersid(playerId);
            _requestVo.setvOpenId(openId);
            _requestVo.setvGameId(gameId);
            if( ! SdkConfig.isGameUidDisabled() ){

                DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
            }
            DsStateV2API.PlayerLogin(_requestVo);

        }
    }

    /**
     * Player Login
     * 玩家登录事件（包括游客登录、渠道登录、自定义登录等）
     *
     * @param playerId          玩家id（如无，为空）
     * @param openId            openid（如无，为空）
     * @param gameId            游戏id
     */
    public static void PlayerLogin(String playerId,
                                   String openId, String gameId, Map<Object, Object> _map) {
        // Each empty or null argument is filled from SdkEnvironment. For example, PlayerLogin("",
        // "o1", null, map) sends the stored Userid, "o1" and the stored Gameid. This overload does
        // not call setGameUid. The map must be non-null once the library is present, because it is
        // read unconditionally.
        LogUtil.i(TAG, "PlayerLogin for playerId,openId,gameId， map");
        if (isEnable()) {
            if(TextUtils.isEmpty(playerId)){
                playerId = (String) SdkEnvironment.getInstance().getValue("Userid");
            }
            if(TextUtils.isEmpty(openId)){
                openId = (String) SdkEnvironment.getInstance().getValue("openid");
            }
            if(TextUtils.isEmpty(gameId)){
                gameId = (String) SdkEnvironment.getInstance().getValue("Gameid");
            }
            RequestVo _requestVo = new RequestVo();
            _requestVo.setvUsersid(playerId);
            _requestVo.setvOpenId(openId);
            _requestVo.setvGameId(gameId);
            //user_property
            String userProperty = (String) _map.get("user_property");
            if(userProperty!=null){
                LogUtil.i(TAG, "userProperty:"+userProperty);
                _requestVo.setUserProperty(userProperty);
            }
            DsStateV2API.PlayerLogin(_requestVo);

        }
    }

    /**
     * Player Login
     * 玩家登录事件（包括游客登录、渠道登录、自定义登录等）
     *
     * @param _map          参数集合
     */
    public static void PlayerLogin( Map<String,Object> _map) {
        // The map is logged before the isEnable check, so a null map throws even when the library
        // is missing.
        LogUtil.i(TAG, "PlayerLogin for map" + _map.toString());
        if (isEnable()) {
            // The ids are read only from the map keys "player_id", "open_id" and "Game_id". A
            // missing key gives null, with no SdkEnvironment fallback.
            String playerId = (String) _map.get("player_id");
            String openId = (String) _map.get("open_id");
            String gameId = (String) _map.get("Game_id");
            RequestVo _requestVo = new RequestVo();
            _requestVo.setvUsersid(playerId);
            _requestVo.setvOpenId(openId);
            _requestVo.setvGameId(gameId);

            // This overload reads the key "userProperty", not "user_property". It calls
            // setUserProperty even when the value is null.
            String userProperty = (String) _map.get("userProperty");
            _requestVo.setUserProperty(userProperty);

            DsStateV2API.PlayerLogin(_requestVo);

        }
    }

    /**
     * Player Logout
     * 玩家登出事件
     *
     * @param playerId          玩家id（如无，为空）
     * @param openId            openid（如无，为空）
     * @param gameId            游戏id
     */
    public static void PlayerLogout(String playerId,
                                    String openId, String gameId) {
        // Mirrors the three-argument PlayerLogin: no empty-id check and no exception handling,
        // then a logout event.
        if (isEnable()) {
            LogUtil.d("SkynetDlog", "dlogLogout inside userId:" + playerId + " openId:" + openId + " gameId:" + gameId + " GameUid:" + SdkEnvironment.getInstance().getValue("GameUid"));
            RequestVo _requestVo = new RequestVo();
            _requestVo.setvUsersid(playerId);
            _requestVo.setvOpenId(openId);
            _requestVo.setvGameId(gameId);
            if( ! SdkConfig.isGameUidDisabled() ){

                DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
            }
            DsStateV2API.PlayerLogout(_requestVo);

        }
    }

    /**
     * Player Register
     * 玩家注册事件（包括游客注册、渠道注册、自定义注册等）
     *
     * @param playerId          玩家id（如无，为空）
     * @param openId            openid（如无，为空）
     * @param gameId            游戏id（如无，为空）
     */
    public static void PlayerRegister(String playerId,
                                      String openId, String gameId) {
        // Same steps as PlayerLogout, but it ends with a register event.
        if (isEnable()) {
            LogUtil.d("SkynetDlog", "dlogLogout inside userId:" + playerId + " openId:" + openId + " gameId:" + gameId + " GameUid:" + SdkEnvironment.getInstance().getValue("GameUid"));
            RequestVo _requestVo = new RequestVo();
            _requestVo.setvUsersid(playerId);
            _requestVo.setvOpenId(openId);
            _requestVo.setvGameId(gameId);
            if( ! SdkConfig.isGameUidDisabled() ){
                DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
            }
            DsStateV2API.PlayerRegister(_requestVo);

        }
    }


    /**
     * CustomEvent
     * 自定义事件（主要用作统计指标）
     *
     * @param eventId         事件id，可通吃设置的自定义业务指标id
     * @param param           自定义参数（如不配置传空值）
     * @param paramValue      自定义参数的value（如不配置传空值）
     */
    @Deprecated
    public static void CustomEvent(String eventId, String param,
                                   String paramValue) {
        // paramValue is stored both as the event value and as ExtStr1. For example,
        // CustomEvent("e", "level", "3") sends value "3" and ext "3".
        if (isEnable()) {
            LogUtil.d("SkynetDlog", "CustomEvent inside eventID:" + eventId + " param:" + param + " value:" + paramValue + " GameUid:"
                    + SdkEnvironment.getInstance().getValue("GameUid"));
            CustomEventVo _customEvent = new CustomEventVo();
            _customEvent.setEventId(eventId);
            _customEvent.setEventParam(param);
            _customEvent.setEventParamValue(paramValue);
            _customEvent.setExtStr1(paramValue);
            if( ! SdkConfig.isGameUidDisabled() ){

                DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
            }
            DsStateV2API.CustomEventFlow(
                    _customEvent);
        }
    }

    /**
     * CustomEvent
     * 自定义事件
     *
     * @param eventId         事件id，可通吃设置的自定义业务指标id
     * @param param           自定义参数（如不配置传空值）
     * @param paramValue      自定义参数的value（如不配置传空值）
     */
    public static void CustomEvent(String eventId, String param,
                                   String paramValue,String extStr) {
        // ExtStr1 comes from the separate extStr argument instead of repeating paramValue.
        if (isEnable()) {
            LogUtil.d("SkynetDlog", "CustomEvent inside eventID:" + eventId + ", param:" + param + ", value:" + paramValue + ", extra:" + extStr + " ,GameUid:" + SdkEnvironment.getInstance().getValue("GameUid"));
            CustomEventVo _customEvent = new CustomEventVo();
            _customEvent.setEventId(eventId);
            _customEvent.setEventParam(param);
            _customEvent.setEventParamValue(paramValue);
            _customEvent.setExtStr1(extStr);
            if( ! SdkConfig.isGameUidDisabled() ){

                DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
            }
            DsStateV2API.CustomEventFlow(
                    _customEvent);
        }
    }

    /**
     * CustomEvent
     * 自定义事件
     *
     * @param eventId         事件id，可通吃设置的自定义业务指标id
     * @param param           自定义参数（如不配置传空值）
     * @param paramValue      自定义参数的value（如不配置传空值）
     */
    public static void CustomEventSdk(String eventId, String param,
                                      String paramValue,String extStr) {
        // Identical to the four-argument CustomEvent except that setSDK(true) marks the event as
        // an SDK event.
        if (isEnable()) {
            LogUtil.d("SkynetDlog", "CustomEvent inside eventID:" + eventId + ", param:" + param + ", value:" + paramValue + ", extra:" + extStr + " ,GameUid:" + SdkEnvironment.getInstance().getValue("GameUid"));
            CustomEventVo _customEvent = new CustomEventVo();
            _customEvent.setEventId(eventId);
            _customEvent.setEventParam(param);
            _customEvent.setEventParamValue(paramValue);
            _customEvent.setExtStr1(extStr);
            _customEvent.setSDK(true);
            if( ! SdkConfig.isGameUidDisabled() ){

                DsStateV2API.setGameUid((String) SdkEnvironment.getInstance().getValue("GameUid"));
            }
            DsStateV2API.CustomEventFlow(
                    _customEvent);
        }
    }

    /**
     * MutableFlow
     * 携带MutableFlow参数的自定义事件
     *
     * @param _paramsMap         MutableFlow参数
     *
     */
    public static void MutableFlow(Map<String,Object> _paramsMap) {
        // The caller's whole map is wrapped under one key, "KEY". For example, {"a": 1} is sent as
        // {"KEY": {"a": 1}}.
        if (isEnable()) {
            LinkedHashMap<String ,Object> _map = new LinkedHashMap<String, Object>();
            _map.put("KEY",_paramsMap);
            DsStateV2API.MutableFlow(_map);
        }
    }

}
