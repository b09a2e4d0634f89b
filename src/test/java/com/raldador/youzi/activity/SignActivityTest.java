/*
 * Drives SignActivity through its main button against the backend held by the rule field. Before
 * the activity is built, the test readies the ad step, grants the calendar permissions and gives
 * the calendar provider a cursor, so the reminder step finds a calendar. Each press moves the flow
 * on one step. The test waits for the button's label to change, then reads the reward dialog, and
 * checks the coin total after the last reward.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

/** The day's sign-in, then the once-tasks on the main button: calendar reminder, then a video. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    /**
     * A JUnit rule field; this class has no setUp or tearDown of its own and relies on it for the
     * backend.
     */
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    /**
     * Joins every text of the dialog holding getCurrencyNum into one string, so the amount and its
     * reason can be checked together and printed on failure.
     */
    private static String rewardShown() {
        return String.join(" ", AppRun.texts(WelfareActivityTest.dialog(R.id.getCurrencyNum).getWindow().getDecorView()));
    }

    @Test
    public void signInThenReminderThenVideo() {
        WelfareActivityTest.ads("b_ptg_reward");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Any query on the calendars URI gets this cursor; close does nothing so the activity can
        // close it without error.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true; // the device has a calendar, id 1
            }

            @Override
            public long getLong(int column) {
                return 1;
            }

            @Override
            public void close() {
            }
        });
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView complete = sign.findViewById(R.id.completeBtn);
        // The label changes only once sign-in has completed, so it is the signal to start reading
        // the day and reward views.
        assertTrue(AppRun.idleUntil(() -> text(sign, R.id.completeBtn).equals("打开签到提醒+30红包币"), 10000));
        assertEquals("1", text(sign, R.id.singDayText));
        assertEquals("+10", text(sign, R.id.singCurrencyCount));
        assertEquals("今日已签", text(sign, R.id.prizeDay1));
        assertEquals("第2天", text(sign, R.id.prizeDay2));
        assertTrue(rewardShown(), rewardShown().contains("+10") && rewardShown().contains("签到奖励"));

        complete.performClick();
        assertEquals("签到提醒已打开", ShadowToast.getTextOfLatestToast());
        // The reminder choice is kept in MMKV, not only on screen.
        assertTrue(MMKV.defaultMMKV().decodeBool("hasOpenCalendar", false));
        assertTrue(sign.findViewById(R.id.calendarView).isSelected());
        assertTrue(AppRun.idleUntil(() -> text(sign, R.id.completeBtn).equals("看视频再领50红包币"), 10000));
        assertTrue(rewardShown(), rewardShown().contains("+30") && rewardShown().contains("开启签到提醒"));

        complete.performClick();
        // The video reward comes back asynchronously, so the final label is polled with a longer
        // wait.
        assertTrue(AppRun.idleUntil(() -> text(sign, R.id.completeBtn).equals("好的"), 15000));
        assertTrue(rewardShown(), rewardShown().contains("+50") && rewardShown().contains("观看广告视频"));
        // 90 is the sum of the three rewards shown, 10 + 30 + 50.
        assertEquals(90, WelfareActivityTest.coins());

        // The fourth press, on the last label, closes the screen.
        complete.performClick();
        assertTrue(sign.isFinishing());
    }
}
