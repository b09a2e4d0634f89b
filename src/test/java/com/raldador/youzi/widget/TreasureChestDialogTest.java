/*
 * Each test starts the test backend and hosts its dialogs on a bare AppCompatActivity. The first
 * shows TaskUtil's box reward of 30 coins and steps the main looper to bracket its self-close. The
 * second shows two receive-award dialogs: one follows the clickable span in the contact line, the
 * other the open button.
 */
package com.raldador.youzi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.BagListActivity;
import com.raldador.youzi.util.TaskUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The box reward that closes itself, and the prize-claimed dialog leading to the backpack. */
@RunWith(RobolectricTestRunner.class)
public class TreasureChestDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void boxRewardShowsTheCoinsAndClosesAfterThreeSeconds() {
        new TaskUtil(activity).showBoxRewardDialog(activity, 30);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+30", ((TextView) dialog.findViewById(R.id.tv_currency_num)).getText().toString());
        // At 2900 ms the dialog is still open and after 200 ms more (3100 ms in all) it is gone,
        // so the close delay lies between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void claimedPrizeCopiesTheServiceQqAndOpensTheBackpack() {
        new TreasureChestDialog.Builder(activity, TreasureChestDialog.TYPE_RECEIVE_AWARD).build().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView contact = dialog.findViewById(R.id.openText2);
        Spanned text = (Spanned) contact.getText();
        // The span's onClick is called directly because performClick on the TextView would not
        // pick a span; the first span found is the contact link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(contact);
        assertEquals("1000000000", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        // Besides the copy, the link starts a view intent with the mqqwpa scheme and dismisses the
        // dialog.
        assertEquals("mqqwpa", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(dialog.isShowing());

        // A new dialog is built because the first one was dismissed by the link.
        new TreasureChestDialog.Builder(activity, TreasureChestDialog.TYPE_RECEIVE_AWARD).build().show();
        ShadowDialog.getLatestDialog().findViewById(R.id.openButton).performClick();
        assertEquals(BagListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
