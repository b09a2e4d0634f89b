/*
 * Opens AccountSerialActivity against a fresh server and waits for the balance to read 0 with the
 * no-record view shown. It then grants the day's sign-in through WelfareActivityTest.call and
 * resumes the screen so it loads again. After that the list must show the first-day row with its
 * +10 entry, and the balance must read 10.
 */
package com.raldador.youzi.activity;

import static com.raldador.youzi.activity.WelfareActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The coin ledger, empty at first, re-read on every return to the screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountSerialActivityTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void ledgerShowsBalanceAndEntries() {
        ActivityController<AccountSerialActivity> controller = Robolectric.buildActivity(AccountSerialActivity.class).setup();
        AccountSerialActivity ledger = controller.get();
        View noRecord = ledger.findViewById(R.id.noRecord);
        TextView cash = ledger.findViewById(R.id.tvMyCash);
        assertTrue(AppRun.idleUntil(() -> cash.getText().toString().equals("0"), 10000));
        assertEquals(View.VISIBLE, noRecord.getVisibility());

        call("getTaskListNew", "activityTypes", "2", "isOffer", "true"); // the day's sign-in pays 10
        // Pausing and resuming is the return to the screen that reloads it. The activity is not
        // recreated, so the views held above stay valid.
        controller.pause().resume();
        RecyclerView list = ledger.findViewById(R.id.serialRecycleView);
        assertTrue(AppRun.idleUntil(() -> WelfareActivityTest.row(list, "第1天") != null, 10000));
        // The balance is read once the new row is present, without a separate wait.
        assertEquals("10", cash.getText().toString());
        assertEquals(View.GONE, noRecord.getVisibility());
        assertTrue(AppRun.texts(WelfareActivityTest.row(list, "第1天")).contains("+10 红包币"));
    }
}
