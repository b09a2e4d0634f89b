package com.raldador.youzi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.PersonalInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The sex, birthday and city pickers as PersonalInformationActivity uses them, saved on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelectorDialogTest {
    private PersonalInformationActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        AppRun.settle(1000);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedSexBirthdayAndCityAreSaved() {
        activity.findViewById(R.id.flSex).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.text_female).performClick();
        sex.findViewById(R.id.zoom_button_sure).performClick();
        assertTrue(AppRun.idleUntil(() -> text(R.id.textSex).equals("女"), 10000));

        // The birthday picker starts at today; confirming gives that date and its constellation.
        activity.findViewById(R.id.flBirthday).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zoom_button_sure).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(AppRun.idleUntil(() -> text(R.id.textBirthday).equals(today), 10000));
        assertTrue(text(R.id.textConstellation).endsWith("座"));

        // The city picker starts at the first province, city and area of province.json.
        activity.findViewById(R.id.flCity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zoom_button_sure).performClick();
        assertTrue(AppRun.idleUntil(() -> text(R.id.textCity).equals("北京市 北京市 东城区"), 10000));

        // Stored on the server: the page opened again shows them.
        activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertTrue(AppRun.idleUntil(() -> text(R.id.textCity).equals("北京市 北京市 东城区"), 10000));
        assertEquals("女", text(R.id.textSex));
        assertEquals(today, text(R.id.textBirthday));
    }
}
