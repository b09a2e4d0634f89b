/*
 * Runs TuYaDetailActivity with native graphics and draws strokes by sending touch sequences to its
 * DoodleView. It then taps save and reads back the event table with raw SQL and the PNG under
 * filesDir. Each test opens a fresh database through DBRecordManger and closes it after. A save
 * with strokes is awaited by polling isFinishing for up to 10 s. A save of an empty canvas must
 * have finished by the time the click returns, without writing a row.
 */
package com.raldador.mhttl.ui.tabmain.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.raldador.mhttl.R;
import com.raldador.mhttl.entity.EventBean;
import com.raldador.mhttl.utils.DBRecordManger;
import com.raldador.mhttl.utils.TimeUtils;
import com.raldador.mhttl.view.DoodleView;
import com.raldador.youzi.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Draw on the drawing screen and save: a PNG of the picture in filesDir and a row of the
 * event table (DBRecordManger), as TabBar1Fragment/TabBar3Fragment read them back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TuYaDetailActivityTest {
    private Application app;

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

    private static void stroke(View view, float fromX, float toX, float y) {
        // All events share one timestamp, so only positions shape the stroke.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Moves step 10 px while x stays at or below toX. For example, 20 to 200 sends 19 moves,
        // and ACTION_UP then lands at toX.
        for (float x = fromX; x <= toX; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static List<EventBean> rows() {
        List<EventBean> rows = new ArrayList<>();
        // Reads the table directly, ordered by id, instead of through DBRecordManger's own
        // queries. The try block closes the cursor.
        try (Cursor cursor = DBRecordManger.INSTANCE.getDatabase().rawQuery("SELECT id, date, path FROM event ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new EventBean(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return rows;
    }

    private TuYaDetailActivity draw(Intent intent) {
        TuYaDetailActivity activity = Robolectric.buildActivity(TuYaDetailActivity.class, intent).setup().get();
        // Idling after setup lets posted work run before any strokes are sent.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aStrokeIsSavedAsPngAndRecord() throws Exception {
        TuYaDetailActivity activity = draw(new Intent(app, TuYaDetailActivity.class));
        DoodleView doodle = activity.findViewById(R.id.doodle_view);
        stroke(doodle, 20, 200, 100);
        assertTrue("undo offered", activity.findViewById(R.id.iv_undo).isEnabled());

        activity.findViewById(R.id.tv_save).performClick();
        assertTrue("saved and closed", AppRun.idleUntil(activity::isFinishing, 10000));
        List<EventBean> saved = rows();
        assertEquals(1, saved.size());
        assertEquals(TimeUtils.INSTANCE.getTodayFormatted(), saved.get(0).getDate());
        // The row stores a file name relative to filesDir.
        File png = new File(app.getFilesDir(), saved.get(0).getPath());
        byte[] bytes = Files.readAllBytes(png.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int[] at = new int[2];
        doodle.getLocationInWindow(at);
        int[] rl = new int[2];
        activity.findViewById(R.id.rl_draw).getLocationInWindow(rl);
        // The saved picture covers rl_draw, so the stroke's point (100, 100) inside the doodle
        // view is shifted by the doodle's offset within rl_draw before the pixel is read.
        assertEquals("the stroke is in the picture", Color.BLACK, picture.getPixel(at[0] - rl[0] + 100, at[1] - rl[1] + 100));
    }

    @Test
    public void emptyCanvasSavesNothingAndEditingUpdatesTheSameRecord() {
        TuYaDetailActivity blank = draw(new Intent(app, TuYaDetailActivity.class));
        blank.findViewById(R.id.tv_save).performClick();
        assertTrue(blank.isFinishing());
        assertTrue(rows().isEmpty());

        // Seeds an existing record. Passing it as the event extra makes this save update that row.
        int id = (int) DBRecordManger.INSTANCE.insertOrUpdateEvent(new EventBean(0, "2024-03-07", "old.png"));
        EventBean old = new EventBean(id, "2024-03-07", "old.png");
        TuYaDetailActivity edit = draw(new Intent(app, TuYaDetailActivity.class).putExtra("event", old));
        DoodleView doodle = edit.findViewById(R.id.doodle_view);
        stroke(doodle, 20, 120, 50);
        stroke(doodle, 20, 120, 80);
        // undo, redo; a new stroke drops what could be redone
        edit.findViewById(R.id.iv_undo).performClick();
        // Two strokes minus one undo leaves one path, and the undone path can be redone.
        assertEquals(1, doodle.getPaths().size());
        assertTrue(edit.findViewById(R.id.iv_redo).isEnabled());
        edit.findViewById(R.id.iv_redo).performClick();
        assertEquals(2, doodle.getPaths().size());
        edit.findViewById(R.id.iv_undo).performClick();
        stroke(doodle, 20, 120, 110);
        // A new stroke after an undo clears redo. The redo click that follows leaves two paths.
        assertFalse(edit.findViewById(R.id.iv_redo).isEnabled());
        edit.findViewById(R.id.iv_redo).performClick();
        assertEquals(2, doodle.getPaths().size());

        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(AppRun.idleUntil(edit::isFinishing, 10000));
        List<EventBean> saved = rows();
        assertEquals(1, saved.size());
        // Saving an edit keeps the row id but writes today's date and a new file, so the table
        // still holds one row.
        assertEquals(Integer.valueOf(id), saved.get(0).getId());
        assertEquals(TimeUtils.INSTANCE.getTodayFormatted(), saved.get(0).getDate());
        assertFalse("old.png".equals(saved.get(0).getPath()));
        assertTrue(new File(app.getFilesDir(), saved.get(0).getPath()).isFile());
    }
}
