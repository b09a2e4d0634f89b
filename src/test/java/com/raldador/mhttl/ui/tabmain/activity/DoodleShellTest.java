/*
 * Starts TabBarActivity with a null preGame extra and checks each of its four bottom tabs through
 * their views and the Intents they start. Each test opens its own database through DBRecordManger
 * and closes it afterwards. Drawings are seeded with save() straight into the event table instead
 * of through the drawing screen. Helper methods pick a tab by clicking its child in the bottom
 * strip, then take the fragment at the same index. Others find a view by exact text and pop the
 * next Intent the application recorded as started.
 */
package com.raldador.mhttl.ui.tabmain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldador.mhttl.R;
import com.raldador.mhttl.entity.EventBean;
import com.raldador.mhttl.ui.tabmain.tuya.TuYaDetailActivity;
import com.raldador.mhttl.utils.DBRecordManger;
import com.raldador.mhttl.utils.TimeUtils;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.activity.AboutUsActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.raldador.youzi.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.time.Duration;

/**
 * The doodle shell as SplashActivity opens it (mainType 2): my drawings, templates, the
 * calendar of drawings and the settings rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DoodleShellTest {
    private Application app;
    private ActivityController<TabBarActivity> controller;
    private TabBarActivity shell;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DBRecordManger is one object for the whole JVM: open this test's own database file.
        DBRecordManger.INSTANCE.closeDatabase();
        DBRecordManger.INSTANCE.init(app);
    }

    @After
    public void tearDown() {
        DBRecordManger.INSTANCE.closeDatabase();
    }

    private void startShell() {
        Intent intent = new Intent(app, TabBarActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("preGame", (Serializable) null);
        controller = Robolectric.buildActivity(TabBarActivity.class, intent).setup();
        shell = controller.get();
        idle();
    }

    /** Runs the main looper a few frames, so shown views are laid out. */
    private static void idle() {
        // Advancing 100 ms of main-looper time also runs delayed work that falls due in that
        // window, not only what is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view of tab index (0..3), after picking its tab in the bottom strip. */
    private View tab(int index) {
        ViewGroup strip = shell.findViewById(R.id.pager_bottom_tab);
        strip.getChildAt(index).performClick();
        idle();
        // Indexing getFragments by tab assumes one fragment per tab in tab order. The recreate
        // test checks that the count stays at four.
        View view = shell.getSupportFragmentManager().getFragments().get(index).getView();
        assertEquals(View.VISIBLE, view.getVisibility());
        return view;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string, or null.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent nextStarted() {
        // Each call removes the Intent from the recorded queue, so successive calls return
        // successive starts.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("a screen is started", next);
        return next;
    }

    private static int save(String date, String path) {
        // A new row is passed with id 0. The long the insert returns is cast to int so it compares
        // with EventBean ids.
        return (int) DBRecordManger.INSTANCE.insertOrUpdateEvent(new EventBean(0, date, path));
    }

    @Test
    public void recreatedShellKeepsOneFragmentPerTab() {
        startShell();
        // Recreation restores fragments from saved state. The size check catches a shell that adds
        // fresh fragments on top of the restored ones.
        controller.recreate();
        shell = controller.get();
        idle();
        assertEquals(4, shell.getSupportFragmentManager().getFragments().size());
        tab(1);
    }

    @Test
    public void myDrawingsListsSavedDrawingsNewestFirst() {
        startShell();
        View home = tab(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv).getVisibility());
        home.findViewById(R.id.tv_start).performClick();
        Intent blank = nextStarted();
        assertEquals(TuYaDetailActivity.class.getName(), blank.getComponent().getClassName());
        // A blank drawing starts with no extras at all, while opening an existing drawing carries
        // an event extra.
        assertNull(blank.getExtras());

        save("2024-03-07", "1.png");
        int newest = save("2024-03-08", "2.png");
        // The rows were written straight to the table, so pausing and resuming is what makes the
        // tab read them again.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.tv_start).getVisibility());
        // The later date is expected first although it was inserted last. AppRun.texts reads
        // visible texts in layout order, so this checks the list's ordering.
        assertEquals(java.util.Arrays.asList("2024-03-08", "2024-03-07"), AppRun.texts(home.findViewById(R.id.rv)));

        RecyclerView list = home.findViewById(R.id.rv);
        // Child 0 is the top row, the newest drawing, whose id and path must reach the editor
        // unchanged.
        list.getChildAt(0).findViewById(R.id.cv).performClick();
        Intent edit = nextStarted();
        assertEquals(TuYaDetailActivity.class.getName(), edit.getComponent().getClassName());
        EventBean event = edit.getParcelableExtra("event");
        assertEquals(Integer.valueOf(newest), event.getId());
        assertEquals("2.png", event.getPath());
    }

    @Test
    public void templateOpensTheDrawingScreenOverIt() {
        startShell();
        RecyclerView templates = tab(1).findViewById(R.id.rv);
        // Adapter position 1 must open the template named mhttl_draw1. The screen built from that
        // Intent must show the matching mipmap as its background.
        templates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv).performClick();
        Intent intent = nextStarted();
        assertEquals("mhttl_draw1", intent.getStringExtra("draw"));

        TuYaDetailActivity drawing = Robolectric.buildActivity(TuYaDetailActivity.class, intent).setup().get();
        ImageView background = drawing.findViewById(R.id.iv_bg);
        assertEquals(R.mipmap.mhttl_draw1, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's height: the list gets room below the month
    public void calendarMarksDaysWithDrawingsAndListsThem() {
        String today = TimeUtils.INSTANCE.getTodayFormatted();
        // Characters from index 8 on are the day of month, for example 07 parses to 7.
        int day = Integer.parseInt(today.substring(8));
        // The two other days differ from today and from each other. Day 1 gives 2 and 3, day 3
        // gives 1 and 4, and any other day gives 1 and 3.
        int otherDay = day == 1 ? 2 : 1;
        int emptyDay = day == 3 ? 4 : 3;
        save(today, "1.png");
        // The first eight characters keep the year and month, and the added 0 pads the one-digit
        // day so the stored date has the same shape as today's.
        save(today.substring(0, 8) + "0" + otherDay, "2.png");
        startShell();

        View records = tab(2);
        View calendar = records.findViewById(R.id.calendarView1);
        // A day counts as marked when the TextView showing its number is activated.
        assertTrue("today is marked", withText(calendar, String.valueOf(day)).isActivated());
        assertTrue("the other day is marked", withText(calendar, String.valueOf(otherDay)).isActivated());
        assertFalse(withText(calendar, String.valueOf(emptyDay)).isActivated());
        assertTrue(AppRun.texts(records.findViewById(R.id.rv)).contains(today));
        assertEquals(View.GONE, records.findViewById(R.id.ll_empty).getVisibility());

        // Tapping a day narrows the list to that date only.
        withText(calendar, String.valueOf(otherDay)).performClick();
        idle();
        assertEquals(java.util.Arrays.asList(today.substring(0, 8) + "0" + otherDay), AppRun.texts(records.findViewById(R.id.rv)));

        // A day with no drawings shows the empty view and leaves the adapter with zero items.
        withText(calendar, String.valueOf(emptyDay)).performClick();
        idle();
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void settingsRowsOpenTheHostScreens() {
        startShell();
        View mine = tab(3);
        // Settings rows are found by their visible label, so a changed string in the layout breaks
        // these lookups.
        withText(mine, "隐私政策").performClick();
        idle();
        Intent privacy = nextStarted();
        assertEquals(WebComActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Util.getPrivacyPolicyURL(app), privacy.getStringExtra("PageUrl"));

        withText(mine, "关于我们").performClick();
        idle();
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // The manifest's versionName.
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The class is fully qualified because the imported R belongs to the mhttl package, while
        // versionText is looked up through the youzi resources.
        assertEquals("版本号：v1.0.0", ((TextView) page.findViewById(com.raldador.youzi.R.id.versionText)).getText().toString());
    }
}
