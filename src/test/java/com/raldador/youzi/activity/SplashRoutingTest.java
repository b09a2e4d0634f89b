package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldador.mhttl.ui.tabmain.activity.TabBarActivity;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.AdId;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.bean.JsonObjectLog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/**
 * SplashActivity after consent: the getAdId answer picks the shell (MMKV mainType: 0 game centre,
 * 1 review shell, 2 doodle shell), mainType 0 shows the splash ad first (AppStartTest), and the shell
 * gets the "preGame".
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        MMKV.defaultMMKV().encode("agreePrivacyPolicy", true);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Starts the splash as the launcher does, with this sub-channel and stored mainType (null: none); the shell it opens. */
    private Intent launch(Intent intent, String subChannel, Integer mainType) {
        MMKV.defaultMMKV().encode("subChannel", subChannel);
        MMKV.defaultMMKV().remove("mainType");
        if (mainType != null) {
            MMKV.defaultMMKV().encode("mainType", mainType);
        }
        splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        AppRun.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 60000);
        return next[0];
    }

    private Intent launch(String subChannel, Integer mainType) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), subChannel, mainType);
    }

    private static String shell(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static JsonArray adIds(JsonObject... entries) {
        JsonArray list = new JsonArray();
        for (JsonObject entry : entries) {
            list.add(entry);
        }
        return list;
    }

    @Test
    public void adIdAnswerChoosesTheShell() {
        server.Backend backend = server.Main.getBackend();
        JsonObject topOn = backend.adIds.get(0).getAsJsonObject();
        JsonObject groMore = backend.adIds.get(1).getAsJsonObject();

        // Fewer than two entries: sub-channel ks_00 gives the game centre, any other the doodle shell.
        backend.adIds = adIds(topOn);
        assertEquals(TabBarActivity.class.getName(), shell(launch("default", 0)));
        assertEquals(2, MMKV.defaultMMKV().decodeInt("mainType", -1));
        assertEquals(MainActivity.class.getName(), shell(launch("game_ks_00", null)));

        // Both platforms but the TopOn entry not clicked: doodle shell, ids stored.
        topOn.addProperty("clicked", false);
        backend.adIds = adIds(topOn, groMore);
        assertEquals(TabBarActivity.class.getName(), shell(launch("default", 0)));
        assertEquals(topOn.get("splashAd").getAsString(), MMKV.defaultMMKV().decodeParcelable("topOnAdId", AdId.class).getSplashAd());

        // Clicked, on a channel packed with mainType 1 (not tou_00): the review shell.
        topOn.addProperty("clicked", true);
        System.setProperty("walle.channelInfo", "{\"channel\":\"youzi_gro_ks_00_62\",\"mainType\":\"1\"}");
        try {
            JsonObjectLog.initSubChannel(RuntimeEnvironment.getApplication());
            assertEquals(VideoMainActivity.class.getName(), shell(launch(JsonObjectLog.getSubChannel(), 2)));
        } finally {
            System.clearProperty("walle.channelInfo");
        }

        // No TopOn entry: nothing is stored and only the loading fallback (~24 s) leaves the splash.
        MMKV.defaultMMKV().remove("topOnAdId");
        backend.adIds = adIds(groMore, groMore);
        long start = SystemClock.uptimeMillis();
        assertEquals(TabBarActivity.class.getName(), shell(launch("default", null)));
        assertTrue(SystemClock.uptimeMillis() - start > 20000);
        assertFalse(MMKV.defaultMMKV().containsKey("topOnAdId"));
    }

    @Test
    public void serverErrorKeepsTheStoredShell() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("youzi.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        assertEquals(TabBarActivity.class.getName(), shell(launch("default", null)));
        assertEquals(MainActivity.class.getName(), shell(launch("default", 0)));
        assertEquals(MainActivity.class.getName(), shell(launch("game_tou_00", 2)));
    }

    @Test
    public void preGameGoesWithTheShell() {
        // Doodle shell: the channel's pre-game, unless a game was played recently.
        Game.GameDTO preGame = (Game.GameDTO) launch("pre_game_channel", null).getSerializableExtra("preGame");
        assertEquals("象棋对弈", preGame.getName());
        MMKV.defaultMMKV().encode("recentPlayGames", "[{\"gameId\":5,\"game\":{\"id\":5,\"name\":\"五子棋\"}}]");
        preGame = (Game.GameDTO) launch("pre_game_channel", null).getSerializableExtra("preGame");
        assertEquals("五子棋", preGame.getName());

        // Game centre from a home-screen shortcut, for a no-ads VIP: no splash ad, and the game page
        // opens with that game at once.
        MMKV.defaultMMKV().encode("noAdVip", true);
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("gameJson", "{\"gameId\":4,\"game\":{\"id\":4,\"name\":\"水果忍者\",\"url\":\"game/4/index.html\"}}");
        Intent main = launch(shortcut, "game_tou_00", null);
        assertEquals(MainActivity.class.getName(), shell(main));
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.mSplashContainer)).getChildCount());
        assertTrue(main.getBooleanExtra("gameFromShortcut", false));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity centre = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent[] game = new Intent[1];
        assertTrue(AppRun.idleUntil(() -> (game[0] = shadowOf(centre).getNextStartedActivity()) != null, 30000));
        assertEquals(WebActivity.class.getName(), shell(game[0]));
        assertEquals(-2, game[0].getIntExtra("frid", 0));
        assertTrue(game[0].getStringExtra("gameJson").contains("水果忍者"));
    }
}
