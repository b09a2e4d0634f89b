/*
 * Tests Util.startGame and the identity check in front of it, with a backend started before each
 * test and stopped after it. Each test sets the MMKV flag isAppPass to choose a path. It fills the
 * dialog that Util.showInputInformation shows, then checks the stored idCardAge and the intent the
 * host starts. nextStarted polls for that intent, and game builds a minimal Game whose gameId and
 * game.id are the same.
 */
package com.raldador.youzi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.AboutUsActivity;
import com.raldador.youzi.activity.WebActivity;
import com.raldador.youzi.bean.Game;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Util.startGame and its real-name / anti-addiction gate (checkIdCard on the server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class StartGameTest {
    private AboutUsActivity host;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // AboutUsActivity is only the host that dialogs are shown from and intents are started
        // from.
        host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    static Game game(int id) {
        // For id 2 the JSON is {"gameId":2,"game":{"id":2,"url":"game/2/index.html"}}.
        return new Gson().fromJson("{\"gameId\":" + id + ",\"game\":{\"id\":" + id + ",\"url\":\"game/" + id + "/index.html\"}}", Game.class);
    }

    private Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it polls. The result of idleUntil is
        // ignored, so the method returns null when nothing starts within 10 seconds.
        Intent[] next = new Intent[1];
        AppRun.idleUntil(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    private Dialog enterIdentity(String name, String idCard) {
        // Opens the identity dialog directly, fills both fields by view id and confirms. The
        // dialog is returned so callers can check whether it closed.
        Util.showInputInformation(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEdit)).setText(name);
        ((EditText) dialog.findViewById(R.id.idCardEdit)).setText(idCard);
        dialog.findViewById(R.id.btYes).performClick();
        return dialog;
    }

    @Test
    public void verifiedAdultPassesTheGateAndTheGameOpens() {
        MMKV.defaultMMKV().encode("isAppPass", false);
        Dialog dialog = enterIdentity("张三", "11010519491231002X");
        // Acceptance closes the dialog and stores an idCardAge of at least 18.
        assertTrue(AppRun.idleUntil(() -> !dialog.isShowing(), 10000));
        assertEquals("实名认证通过", ShadowToast.getTextOfLatestToast());
        assertTrue(MMKV.defaultMMKV().decodeInt("idCardAge", -1) >= 18);

        // With the age stored, the game opens at once. The intent must target WebActivity and
        // carry frid 7, plus the game as JSON in gameJson.
        Util.startGame(host, 7, game(2));
        Intent intent = nextStarted();
        assertNotNull("game page started", intent);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("frid", 0));
        assertEquals(2, new Gson().fromJson(intent.getStringExtra("gameJson"), Game.class).getGameId());
    }

    @Test
    public void unverifiedPlayerIsAskedForIdentityThenTheGameOpens() {
        MMKV.defaultMMKV().encode("isAppPass", false);
        // Without a stored age, startGame first shows the identity dialog. Confirming it must go
        // on to open the game page without a second startGame call.
        Util.startGame(host, 7, game(2));
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEdit)).setText("张三");
        ((EditText) dialog.findViewById(R.id.idCardEdit)).setText("11010519491231002X");
        dialog.findViewById(R.id.btYes).performClick();
        Intent intent = nextStarted();
        assertNotNull("game page started", intent);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void refusedIdentityAndWithdrawnGameDoNotOpen() {
        MMKV.defaultMMKV().encode("isAppPass", false);
        // Bad check character: refused before any server call, no age stored, the dialog stays.
        Dialog dialog = enterIdentity("张三", "110105194912310021");
        // A refusal gives nothing to poll for, so the test only settles. The dialog stays showing
        // and idCardAge keeps its default of -1.
        AppRun.settle(500);
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("idCardAge", -1));

        // No age known: the game does not open.
        Util.startGame(host, -1, game(2));
        AppRun.settle(1500);
        // A null here means no activity was started during the 1.5 seconds of settling.
        assertNull(shadowOf(host).getNextStartedActivity());

        // A game taken off the shelf (state 0) is refused for everyone.
        MMKV.defaultMMKV().encode("isAppPass", true);
        // With isAppPass true, game 12 is refused because it is withdrawn, not because of
        // identity, and nothing starts.
        Util.startGame(host, -1, game(12));
        assertTrue(AppRun.idleUntil(() -> "该游戏已下架".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
