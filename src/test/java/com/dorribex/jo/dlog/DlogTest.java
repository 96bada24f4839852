/*
 * Robolectric tests that call Dlog's static entry points and read back, from the log lines under
 * the DsStateV2API tag, what reached the analytics API. One test checks the order and field
 * mapping of every player and custom event. The other checks the null-user guard, the disabled
 * game uid, the map overloads, the default version of initDlogSdk, and that onExit ends every
 * DlogWorker thread. Player ids live in SdkConfig, which both tests write through player().
 */
package com.dorribex.jo.dlog;

import static com.ixlavik.single.pack.SdkTestSupport.awaitLog;
import static com.ixlavik.single.pack.SdkTestSupport.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.s1.lib.internal.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DlogTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The keys player() writes here are the values that appear as usersid, openId and gameId in
     * the expected RequestVo lines.
     */
    private final SdkConfig config = SdkConfig.getInstance(context);

    /**
     * Passing "true" as gameUidDisabled removes every setGameUid line from what is sent.
     */
    private void player(String userId, String gameUidDisabled) {
        config.put("Userid", userId);
        config.put("openid", "o1");
        config.put("Gameid", "g1");
        config.put("GameUid", "gu1");
        config.put("game_uid_disabled", gameUidDisabled);
    }

    /**
     * Every message under the analytics tag, in call order, so the assertions compare whole
     * sequences.
     */
    private static List<String> sent() {
        return messages("DsStateV2API");
    }

    /** The threads that run a DlogWorker. */
    private static List<Thread> workers() {
        // Finds the worker threads by scanning each live thread's stack for a DlogWorker frame,
        // which a thread parked in run() has. The contains check keeps a thread whose stack holds
        // several such frames from being counted twice.
        List<Thread> found = new ArrayList<Thread>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(DlogWorker.class.getName()) && !found.contains(thread.getKey())) {
                    found.add(thread.getKey());
                }
            }
        }
        return found;
    }

    @Test
    public void eventsReachTheAnalyticsApi() {
        // game_uid_disabled is "false", so each player or custom event below is preceded by
        // setGameUid gu1.
        player("u1", "false");
        Dlog.onResume(context);
        Dlog.onPause(context);
        Dlog.onPlayerLogin(context);
        Dlog.onPlayerLogout(context);
        Dlog.PlayerRegister("u2", "o2", "g2");
        Dlog.CustomEvent("e1", "p", "v", "x");
        Dlog.CustomEventSdk("e2", "p", "v", "x");

        String player = "RequestVo{usersid=u1, openId=o1, gameId=g1, userProperty=null}";
        // onResume and onPause carry only the context and get no setGameUid. PlayerRegister takes
        // its ids from its arguments (u2, o2, g2), not from SdkConfig, and CustomEventSdk differs
        // from CustomEvent only by sdk=true.
        assertEquals("[onResume " + context + ", onPause " + context
                + ", setGameUid gu1, PlayerLogin " + player + ", setGameUid gu1, PlayerLogout " + player
                + ", setGameUid gu1, PlayerRegister RequestVo{usersid=u2, openId=o2, gameId=g2, userProperty=null}"
                + ", setGameUid gu1, CustomEventFlow CustomEventVo{eventId=e1, param=p, value=v, extStr1=x, sdk=false}"
                + ", setGameUid gu1, CustomEventFlow CustomEventVo{eventId=e2, param=p, value=v, extStr1=x, sdk=true}]",
                sent().toString());
    }

    @Test
    public void rulesAndBranches() throws Exception {
        // A null Userid makes onPlayerLogin log and stop before any analytics call, so nothing is
        // sent.
        player(null, "false");
        Dlog.onPlayerLogin(context);
        awaitLog("SkynetDlog", "onPlayerLogin user id is null!");
        assertEquals("[]", sent().toString());

        player("u1", "true");
        Dlog.onPlayerLogin(context);
        Map<String, Object> keys = new HashMap<String, Object>();
        keys.put("player_id", "p");
        keys.put("open_id", "o");
        keys.put("Game_id", "g");
        keys.put("userProperty", "up");
        // The map overload reads player_id, open_id, Game_id and userProperty, giving usersid=p,
        // openId=o, gameId=g, userProperty=up.
        Dlog.PlayerLogin(keys);
        Map<Object, Object> property = new HashMap<Object, Object>();
        property.put("user_property", "up2");
        // Empty ids fall back to the SdkConfig values (u1, o1, g1), while user_property from the
        // property map fills userProperty=up2.
        Dlog.PlayerLogin("", "", "", property);
        // The three-argument form repeats its value as extStr1, so the expected line has value=v
        // and extStr1=v.
        Dlog.CustomEvent("e", "p", "v");
        Map<String, Object> flow = new HashMap<String, Object>();
        flow.put("a", 1);
        // The whole map is sent wrapped under KEY, as {KEY={a=1}}.
        Dlog.MutableFlow(flow);
        assertEquals("[PlayerLogin RequestVo{usersid=u1, openId=o1, gameId=g1, userProperty=null}"
                + ", PlayerLogin RequestVo{usersid=p, openId=o, gameId=g, userProperty=up}"
                + ", PlayerLogin RequestVo{usersid=u1, openId=o1, gameId=g1, userProperty=up2}"
                + ", CustomEventFlow CustomEventVo{eventId=e, param=p, value=v, extStr1=v, sdk=false}"
                + ", MutableFlow {KEY={a=1}}]", sent().toString());

        List<Thread> started = new ArrayList<Thread>();
        // One run with a null version and one with "5.0"; each call must start one new worker.
        for (String version : new String[] {null, "5.0"}) {
            List<Thread> before = workers();
            Dlog.initDlogSdk(context, "g", "k", "ch", "key", version);
            List<Thread> now = workers();
            // The worker starts asynchronously, so the check polls up to 1000 times at 10 ms until
            // a thread not seen before appears.
            for (int tries = 0; before.containsAll(now) && tries < 1000; tries++) {
                Thread.sleep(10);
                now = workers();
            }
            // Keeps only threads that were not running before this call.
            now.removeAll(before);
            started.addAll(now);
        }
        // awaitLog returns the first initApi line, the one from the null-version call, so a null
        // version is sent as 4.0.
        assertEquals("initApi g k ch key 4.0", awaitLog("DsStateV2API", "initApi"));
        assertEquals(2, started.size());
        // onExit has to end both workers; each join waits up to ten seconds before isAlive is
        // checked.
        Dlog.onExit();
        for (Thread worker : started) {
            worker.join(10000);
            assertFalse(worker.isAlive());
        }
    }
}
