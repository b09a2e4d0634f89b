/*
 * Opens FeedbackDialog as an activity with gid 3, against a backend started before each test and
 * stopped after it, then checks the backend's feedback list. Choosing a reason enables the confirm
 * button, and confirming sends the gid and the reason, then finishes. Tapping the outer layout
 * finishes without sending anything.
 */
package com.raldador.youzi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rating a game on exit, as the game page opens FeedbackDialog (extra gid). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private FeedbackDialog dialog;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackDialog.class);
        intent.putExtra("gid", "3");
        dialog = Robolectric.buildActivity(FeedbackDialog.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void chosenReasonIsSentForTheGame() {
        // Opening the dialog must already have stored a positive lastFeedback value.
        assertTrue(MMKV.defaultMMKV().decodeLong("lastFeedback", 0) > 0);
        // Confirm stays disabled until a reason is picked. The second radio button gives the
        // reason text checked below.
        assertFalse(dialog.findViewById(R.id.text_sure).isEnabled());
        dialog.findViewById(R.id.radioButton_two).performClick();
        assertTrue(dialog.findViewById(R.id.text_sure).isEnabled());
        dialog.findViewById(R.id.text_sure).performClick();
        assertTrue(AppRun.idleUntil(dialog::isFinishing, 10000));
        // The feedback list is read right after isFinishing turns true, so the send must have
        // reached the backend by then.
        JsonObject sent = server.Main.getBackend().feedback.get(0);
        assertEquals("3", sent.get("gid").getAsString());
        assertEquals("游戏卡顿,体验差", sent.get("reason").getAsString());
    }

    @Test
    public void tapOutsideClosesWithoutSending() {
        dialog.findViewById(R.id.fl_layout1).performClick();
        // The tap finishes the activity at once. The settle then gives any late request time to
        // arrive before the list is checked for emptiness.
        assertTrue(dialog.isFinishing());
        AppRun.settle(500);
        assertTrue(server.Main.getBackend().feedback.isEmpty());
    }
}
