/*
 * Exercises the HTTP layer through the screens and calls that use it, against the backend the
 * AppRun.Server rule runs for each test. Errors are checked only from outside. A refusal reason
 * must appear as a toast and leave the screen unchanged. A stopped server must close the progress
 * dialog without the success toast. Logs are found by scanning the backend's stored logs under its
 * lock. Downloads are traced by a listener that records each callback, in order, as a string.
 */
package com.raldador.youzi.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.DebrisActivity;
import com.raldador.youzi.activity.HeadPortraitActivity;
import com.raldador.youzi.activity.PersonalInformationActivity;
import com.raldador.youzi.http.api.DownloadListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP layer as its callers use it: server errors and a server that is down reach onError,
 * logs (instance 2) reach the server, downloads (instance 3) write the file and report to their
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void serverAndNetworkErrorsReachOnError() {
        // The server's reason for refusing a nickname is what the profile screen shows.
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The profile is given time to load first, so before holds the name the screen shows
        // afterwards.
        AppRun.settle(500);
        TextView name = profile.findViewById(R.id.textName);
        String before = name.getText().toString();
        profile.findViewById(R.id.flName).performClick();
        // Clicking the name row opens an AlertDialog, and its EditText is found by walking the
        // dialog's decor view.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(input.getWindow().getDecorView()).setText("客服小王");
        // The toast is cleared so that the wait below matches only the toast raised by this
        // submission.
        ShadowToast.reset();
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("昵称敏感", ShadowToast.getTextOfLatestToast());
        // The name text must be unchanged, so the refused nickname never reaches the screen.
        assertEquals(before, name.getText().toString());

        // With the server down, the head change shows the failure under a progress dialog and stays open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadPortraitActivity.class).putExtra("tagPage", 1);
        HeadPortraitActivity head = Robolectric.buildActivity(HeadPortraitActivity.class, intent).setup().get();
        AppRun.settle(300);
        // The server is stopped only after the page has settled, so only the request sent by the
        // sure button meets it down.
        server.Main.stop();
        ShadowToast.reset();
        head.findViewById(R.id.sure).performClick();
        // The progress dialog must already be showing right after the click, before the failure
        // arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertTrue(AppRun.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15000));
        // Any toast text other than the success message counts as the failure.
        assertNotEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertFalse(head.isFinishing());
    }

    @Test
    public void exposureLogReachesTheServer() {
        Robolectric.buildActivity(DebrisActivity.class).setup();
        // Starting DebrisActivity sends the exposure log asynchronously, so the backend's log list
        // is polled until the log appears.
        assertTrue(AppRun.idleUntil(() -> exposureLog() != null, 10000));
        // The log carries the device id (the log singleton keeps the first test's id in this JVM).
        assertFalse(exposureLog().get("did").getAsString().isEmpty());
    }

    private static JsonObject exposureLog() {
        synchronized (server.Main.getBackend()) {
            for (JsonObject log : server.Main.getBackend().logs) {
                // A log matches only on event exp with exactly this comma-joined id list. Every
                // other log is skipped.
                if (log.get("ev").getAsString().equals("exp") && log.get("ids").getAsString().equals("1100000021000000,1100000022000000")) {
                    return log;
                }
            }
        }
        return null;
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() {
        // As the recommend matrices download an ad's apk link: relative to instance 3, into the external cache.
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        List<String> events = new ArrayList<>();
        // The URL is relative while the target path is absolute. onStart must run inside download
        // itself, because events.get(0) is read without waiting.
        HttpMethods.getInstance(3).download("download/demo.apk", cache.getAbsolutePath() + "/demo.apk", recorder(events));
        assertEquals("start", events.get(0));
        assertTrue(AppRun.idleUntil(() -> events.get(events.size() - 1).startsWith("finish"), 10000));
        File file = new File(cache, "demo.apk");
        assertEquals("finish " + file.getAbsolutePath(), events.get(events.size() - 1));
        // The last two events must be progress 100 and then finish with the absolute path, and the
        // written file must be 20000 bytes long.
        assertEquals("progress 100", events.get(events.size() - 2));
        assertEquals(20000, file.length());

        events.clear();
        // A missing file must give exactly two events, start and then fail, with no progress, and
        // leave no file behind.
        HttpMethods.getInstance(3).download("download/none.apk", cache.getAbsolutePath() + "/none.apk", recorder(events));
        assertTrue(AppRun.idleUntil(() -> events.get(events.size() - 1).startsWith("fail"), 10000));
        assertEquals(2, events.size());
        assertFalse(new File(cache, "none.apk").exists());
    }

    private static DownloadListener recorder(List<String> events) {
        // Each callback appends a tagged string, so the tests can assert the exact order and
        // values of the calls.
        return new DownloadListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onFinish(String localPath) {
                events.add("finish " + localPath);
            }

            @Override
            public void onFail(String errorInfo) {
                events.add("fail " + errorInfo);
            }
        };
    }

    /**
     * Depth-first search that returns the first EditText in the view's tree, or null when there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
