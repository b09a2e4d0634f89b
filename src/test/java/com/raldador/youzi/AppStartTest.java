package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.raldador.mhttl.ui.tabmain.activity.TabBarActivity;
import com.raldador.youzi.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start as Android's launcher runs it: MyApplication, SplashActivity, privacy consent, the ad-id
 * request to the backend stand-in, and the shell the routing rules give. Prints the screen it reaches
 * and saves it as target/start-screen.png (README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void acceptingPrivacyLeadsToTheShell() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        privacy.findViewById(R.id.agreePrivacyPolicyBt).performClick();

        Intent[] next = new Intent[1];
        assertTrue("a shell is started", AppRun.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 30000));
        assertEquals(TabBarActivity.class.getName(), next[0].getComponent().getClassName());

        Activity shell = Robolectric.buildActivity(TabBarActivity.class, next[0]).setup().get();
        AppRun.settle(500);
        android.view.View root = shell.getWindow().getDecorView();
        System.out.println("Screen reached: " + shell.getClass().getSimpleName());
        for (String text : AppRun.texts(root)) {
            System.out.println("  " + text);
        }
        AppRun.savePng(root, "target/start-screen.png");
    }
}
