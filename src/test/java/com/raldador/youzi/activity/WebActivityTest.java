/*
 * Opens WebActivity for game 1 with frid -1 after the local backend starts. It waits until the
 * side plate has children and backPlate is set, so every test begins with the in-game plates
 * loaded. The tests check several paths: the WebView's URL and recent-play record, each menu item,
 * the side matrix launch, the two-step back, and the plates of styles 11 to 16. Three helpers
 * support them: nextStarted polls for the next started activity, openMenu reaches the popup
 * through reflection, and find searches the view tree by type.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.Game;
import com.raldador.youzi.http.HttpMethods;
import com.raldador.youzi.service.ScreenRecordService;
import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Hor;
import com.raldador.youzi.view.GLLayout_RecMatrix_Back_Ver;
import com.raldador.youzi.view.GLLayout_RecMatrix_Banner;
import com.raldador.youzi.view.GLLayout_RecMatrix_Float;
import com.raldador.youzi.view.GLLayout_RecMatrix_InScreen;
import com.raldador.youzi.view.GLLayout_Vertical_VideoList_InWeb;
import com.raldador.youzi.widget.FeedbackDialog;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The game page as Util.startGame opens it: the game, the in-game menu, overlays, more games. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private WebActivity web;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("gameJson", "{\"gameId\":1,\"game\":{\"id\":1,\"name\":\"消消乐大师\",\"url\":\"game/1/index.html\"}}");
        intent.putExtra("frid", -1);
        web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Both conditions must hold within 10 s, or setup fails with "in-game plates" before any
        // test runs.
        assertTrue("in-game plates", AppRun.idleUntil(() -> web.leftLayout.getChildCount() > 0 && web.backPlate != null, 10000));
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Polls up to 10 s; if nothing starts, assertNotNull fails with a message instead of a later
     * NullPointerException.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppRun.idleUntil(() -> (next[0] = shadowOf(web).getNextStartedActivity()) != null, 10000);
        assertNotNull("an activity is started", next[0]);
        return next[0];
    }

    private View openMenu() throws Exception {
        web.findViewById(R.id.btMenu).performClick();
        // The popup is held in a private field of selectorDialog, so it is read by reflection;
        // renaming that field breaks every menu test.
        java.lang.reflect.Field field = web.selectorDialog.getClass().getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(web.selectorDialog);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Depth-first pre-order search returning the first view of the given type, the root included,
     * or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void playsTheGameOfGameJson() throws Exception {
        // The server base plus the url field of the gameJson put in setUp.
        String url = HttpMethods.getServerUrl() + "game/1/index.html";
        assertEquals(url, web.webView.getUrl());
        // Fetches the page directly to confirm the server answers 200 with the game's name in the
        // body.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("消消乐大师"));
        }
        // The game page writes page mode 1, where the feed shell writes 2.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("lastPageMode", 0));
        assertEquals(1, ((MyApplication) web.getApplication()).getGameListRecentPlay().get(0).getGameId());
        assertTrue(MMKV.defaultMMKV().decodeString("recentPlayGames", "").contains("消消乐大师"));
    }

    @Test
    public void menuRecommendsSharesOpensCircleAndFeedbackPinsShootsAndRecords() throws Exception {
        View menu = openMenu();
        RecyclerView recommended = menu.findViewById(R.id.recycler_view);
        // The recommended list is capped at 8: with 12 recGames it shows 8, with 5 it shows 5; the
        // next check makes sure it is not empty.
        assertEquals(Math.min(8, web.recGames.size()), recommended.getAdapter().getItemCount());
        assertTrue(recommended.getAdapter().getItemCount() > 0);
        menu.findViewById(R.id.ll_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // Matching "gameId=1&" rather than "gameId=1" keeps an id like 10 from passing.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("gameId=1&"));

        openMenu().findViewById(R.id.ll_game_circle).performClick();
        assertEquals(View.VISIBLE, web.pageLayout.getVisibility());
        assertTrue(AppRun.texts(web.pageLayout).contains("返回游戏>>"));

        openMenu().findViewById(R.id.ll_feedback).performClick();
        Intent feedback = nextStarted();
        assertEquals(FeedbackDialog.class.getName(), feedback.getComponent().getClassName());
        assertEquals("1", feedback.getStringExtra("gid"));

        // Add to desktop: a pinned shortcut starting the launcher with this game.
        openMenu().findViewById(R.id.ll_add_desktop).performClick();
        // The first pinned shortcut, which the add-to-desktop item must have created.
        ShortcutInfo shortcut = web.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("消消乐大师", shortcut.getShortLabel().toString());
        assertEquals(SplashActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
        assertEquals(1, new Gson().fromJson(shortcut.getIntent().getStringExtra("gameJson"), Game.class).getGameId());

        // Screenshot: a PNG in the user's album (MediaStore, shown once written).
        openMenu().findViewById(R.id.ll_screenshot).performClick();
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
        // Only rows with IS_PENDING = 0, that is images whose write has finished, are counted.
        try (Cursor shots = web.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media.IS_PENDING + "=0", null, null)) {
            assertEquals(1, shots.getCount());
            shots.moveToFirst();
            assertTrue(shots.getString(shots.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)).endsWith(".PNG"));
            long id = shots.getLong(shots.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            try (InputStream in = web.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))) {
                // The first four bytes of the PNG signature; ISO-8859-1 maps byte 0x89 to char
                // U+0089 one to one.
                assertEquals("\u0089PNG", new String(in.readNBytes(4), StandardCharsets.ISO_8859_1));
            }
        }

        // Screen recording: after the capture consent a foreground mediaProjection service records the screen
        // to a video in the app's own movies; the same item stops it and names the video.
        openMenu().findViewById(R.id.ll_screen_recording).performClick();
        // The first click asks for capture consent instead of recording at once.
        ShadowActivity.IntentForResult consent = shadowOf(web).getNextStartedActivityForResult();
        MediaProjectionManager projections = web.getSystemService(MediaProjectionManager.class);
        // The consent request must target the same component as the system's own screen-capture
        // intent.
        assertEquals(projections.createScreenCaptureIntent().getComponent(), consent.intent.getComponent());
        // Delivers an OK result with a granted projection, as the system would after the user
        // agrees.
        shadowOf(web).receiveResult(consent.intent, Activity.RESULT_OK, new Intent().putExtras(grantedProjection()));
        List<Intent> started = shadowOf(web).getAllStartedServices();
        // The latest started service must be the recorder.
        Intent start = started.get(started.size() - 1);
        assertEquals(ScreenRecordService.class.getName(), start.getComponent().getClassName());
        // Created from the started intent and run with flags 0 and start id 1.
        ServiceController<ScreenRecordService> recording = Robolectric.buildService(ScreenRecordService.class, start).create().startCommand(0, 1);
        assertNotNull(shadowOf(recording.get()).getLastForegroundNotification());
        // The service must run in the foreground with the media-projection type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, recording.get().getForegroundServiceType());
        assertEquals("开始录屏，再点录屏结束", ShadowToast.getTextOfLatestToast());
        openMenu().findViewById(R.id.ll_screen_recording).performClick();
        // Drains every pending for-result start; none may be the consent screen again, because the
        // second click stops recording.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(web).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("no new consent while recording", consent.intent.getComponent(), next.intent.getComponent());
        }
        assertEquals(ScreenRecordService.class.getName(), shadowOf(web).getNextStoppedService().getComponent().getClassName());
        // Destroying the service is what produces the saved-video toast checked next.
        recording.destroy();
        String saved = ShadowToast.getTextOfLatestToast();
        // The saved path is in the app's external movies directory, named with a youzi_ prefix and
        // a .mp4 suffix.
        assertTrue(saved, saved.startsWith("录屏已保存：" + web.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + "/youzi_") && saved.endsWith(".mp4"));
    }

    /** The system's answer to the capture consent: a media projection token that accepts every call. */
    private static Bundle grantedProjection() {
        // A local Binder with a dynamic proxy attached under the interface descriptor, so an
        // in-process lookup of the interface returns the proxy. The proxy returns true from
        // boolean methods, 0 from int methods, the token from asBinder and null from everything
        // else.
        Binder token = new Binder();
        token.attachInterface((IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) true : method.getReturnType() == int.class ? (Object) 0
                        : method.getName().equals("asBinder") ? token : null), "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // The extra under which the projection binder travels in the consent result.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return extras;
    }

    @Test
    public void sideMatrixStartsAnotherGameFromThisOne() {
        // The first RecyclerView inside the first side plate.
        RecyclerView matrix = find(web.leftLayout.getChildAt(0), RecyclerView.class);
        assertTrue(AppRun.idleUntil(() -> matrix.findViewHolderForAdapterPosition(0) != null, 5000));
        matrix.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parentLayout).performClick();
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // A game started from the side matrix carries frid 1 and a gameJson for a game other than
        // game 1.
        assertEquals(1, intent.getIntExtra("frid", 0));
        assertTrue(new Gson().fromJson(intent.getStringExtra("gameJson"), Game.class).getGameId() != 1);
        // Clicking the side matrix also marks its tip as done in MMKV.
        assertTrue(MMKV.defaultMMKV().decodeBool("tip_click_left_rec_done", false));
    }

    @Test
    public void backShowsMoreGamesThenExitAsksForFeedback() {
        // The first back does not leave; it shows the more-games page.
        web.onBackPressed();
        assertEquals(View.VISIBLE, web.pageLayout.getVisibility());
        GLLayout_Vertical_VideoList_InWeb moreGames = find(web.pageLayout, GLLayout_Vertical_VideoList_InWeb.class);
        assertNotNull(moreGames);
        assertNotNull(find(web.pageLayout, GLLayout_RecMatrix_Back_Ver.class));
        // The strip of recent games starts with this one; the exit matrix shows the exit plate's games.
        String other = web.backPlate.getGames().get(web.backPlate.getGames().get(0).getGameId() == 1 ? 1 : 0).getGame().getName();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(web.pageLayout).containsAll(java.util.Arrays.asList("消消乐大师", other)), 5000));

        // The second back leaves: it opens feedback and finishes the page.
        web.onBackPressed();
        Intent feedback = nextStarted();
        assertEquals(FeedbackDialog.class.getName(), feedback.getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    /** The backend's in-game plates of styles 11, 13, 14 and 16 show on the game page: strip, banner, floating banner, in-screen grid. */
    @Test
    public void inGamePlatesOfStyles11To16ShowTheirGames() {
        // The strip, banner and floating plates live in bottomLayout; the in-screen grid lives in
        // overlayLayout.
        View strip = find(web.bottomLayout, GLLayout_RecMatrix_Back_Hor.class);
        View banner = find(web.bottomLayout, GLLayout_RecMatrix_Banner.class);
        View floating = find(web.bottomLayout, GLLayout_RecMatrix_Float.class);
        View inScreen = find(web.overlayLayout, GLLayout_RecMatrix_InScreen.class);
        // Waits until all three text-checked plates have bound their games from the backend.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(strip).containsAll(java.util.Arrays.asList("天天跑酷", "象棋对弈", "水果忍者"))
                && AppRun.texts(inScreen).containsAll(java.util.Arrays.asList("推荐小游戏", "象棋对弈", "方块拼图", "斗地主", "三国战棋"))
                && AppRun.texts(floating).contains("热门游戏"), 10000));
        assertEquals(3, find(banner, RecyclerView.class).getAdapter().getItemCount());
        View page = find(floating, RecyclerView.class).getChildAt(0);
        // The floating banner's first page must be visible and have a nonzero size.
        assertTrue(page.isShown() && page.getWidth() > 0 && page.getHeight() > 0);

        inScreen.findViewById(R.id.closeInScreen).performClick();
        // The close button hides the in-screen grid.
        assertEquals(View.GONE, inScreen.getVisibility());
    }
}
