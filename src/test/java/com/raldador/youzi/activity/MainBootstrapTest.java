/*
 * Starts MainActivity with the backend run by the AppRun.Server rule and checks what its start
 * leaves behind. That covers config values and the visitor stored in MMKV, the chat-room maps
 * merged with the server's rooms, and the install report the backend receives. It also covers the
 * phone-state permission prompt and the daily quiet period after a denial. start() builds a fresh
 * activity on each call, and the second test calls it twice to see the prompt suppressed.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.ChetRoomsIdMap;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.youzi.util.Util;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The game centre's start (MainActivity as SplashActivity.toMainActivity opens it): config, visitor, chat rooms, YouTui report, phone-state prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainBootstrapTest {
    /**
     * Default MMKV instance, where the app keeps config, the visitor and the chat-room maps.
     */
    private final MMKV mmkv = MMKV.defaultMMKV();

    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    private static MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void bootstrapStoresConfigVisitorAndChatRooms() {
        // Granted beforehand, so this start runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A cached room the server no longer lists is dropped; a known room keeps its last read id.
        ChetRoomsIdMap cached = new ChetRoomsIdMap();
        // Room 1 with read id 77 and room 9 with 5; copied into a HashMap because Map.of is
        // immutable.
        cached.setRoomsIdMap(new HashMap<>(Map.of(1, 77L, 9, 5L)));
        mmkv.encode("ChetRoomsIdMap", cached);

        MainActivity main = start();
        assertTrue("mine tab shown by config", AppRun.idleUntil(() -> main.findViewById(R.id.radioButton4).getVisibility() == View.VISIBLE, 15000));
        assertEquals(3, mmkv.decodeInt("secSplashTime", 0));
        assertEquals(5, mmkv.decodeInt("countAd", 0));
        assertTrue(AppRun.idleUntil(() -> mmkv.containsKey("userInfo") && mmkv.containsKey("chetRoomsIdMap1"), 15000));
        // The visitor's nickname is the prefix plus the first six characters of the device id.
        assertEquals("游客" + MyApplication.getDID().substring(0, 6), mmkv.decodeParcelable("userInfo", UserInfo.class).getNickName());
        assertTrue(MyApplication.getFirstRunTime() > 0);
        // Room 9 is gone, room 1 keeps 77, and the server's room 2 is added at 0.
        assertEquals(Map.of(1, 77L, 2, 0L), mmkv.decodeParcelable("ChetRoomsIdMap", ChetRoomsIdMap.class).getRoomsIdMap());
        // The separate key chetRoomsIdMap1 holds every server room at 0, without the cached 77.
        assertEquals(Map.of(1, 0L, 2, 0L), mmkv.decodeParcelable("chetRoomsIdMap1", ChetRoomsIdMap.class).getRoomsIdMap());
        // 4 s after the start the YouTui report of this install reaches the backend.
        assertTrue(AppRun.idleUntil(() -> youTuiReport() != null, 15000));
        assertEquals(main.getPackageName(), youTuiReport().get("package").getAsString());
    }

    private static JsonObject youTuiReport() {
        // Reads under the backend's monitor, the same lock taken around direct backend calls; null
        // until the first report arrives.
        synchronized (server.Main.getBackend()) {
            return server.Main.getBackend().adFileReports.isEmpty() ? null : server.Main.getBackend().adFileReports.get(0);
        }
    }

    @Test
    public void phoneStateDisclosureThenDenialQuietsTheDay() {
        // No permission is granted here, so the start shows the disclosure dialog and requests
        // READ_PHONE_STATE.
        MainActivity main = start();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(AppRun.texts(tip.getWindow().getDecorView()).toString().contains("穿山甲广告SDK"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);

        // Feeds a denial back as the system would; the dialog closes and PhoneDeniedTime is
        // stamped with today.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(tip.isShowing());
        assertTrue(Util.isToday(mmkv.decodeLong("PhoneDeniedTime", 0L)));
        // A second start on the same day requests no permission.
        assertNull("not asked again today", shadowOf(start()).getLastRequestedPermission());
    }
}
