/*
 * Drives the launch path against the local server that the rule starts, from SplashActivity's
 * privacy dialog onward. Accepting waits for the splash ad and the next started Activity, then
 * builds that Activity from its recorded Intent. It lets that Activity run for 3 s, prints its
 * visible texts and saves its drawing to target/start-screen.png. The other test checks the two
 * agreement links and the five-tap debug switch, then refuses consent.
 */
package com.raldador.youzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.SplashActivity;
import com.raldador.youzi.activity.WebComActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as Android's launcher runs it: MyApplication, SplashActivity, privacy consent, the ad-id
 * request to the backend stand-in, and the shell the routing rules give. Prints the screen it reaches
 * and saves it as target/start-screen.png (README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    @Test
    public void acceptingPrivacyLeadsToTheShell() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", privacy);
        privacy.findViewById(R.id.agreePrivacyPolicyBt).performClick();

        // With no packed channel info (README: -Dwalle.channelInfo), this build's default channel is a
        // tou_00 one: the game centre, after the splash ad.
        boolean packed = System.getProperty("walle.channelInfo") != null;
        if (!packed) {
            // Up to 30 s covers the ad-id request and the ad load. No Activity may be started
            // before the ad appears.
            assertTrue("splash ad shown", AppRun.idleUntil(() -> splash.<ViewGroup>findViewById(R.id.mSplashContainer).getChildCount() > 0, 30000));
            assertNull("waits for the ad", shadowOf(splash).getNextStartedActivity());
        }
        // The one-element array lets the lambda keep the Intent it polled, since reading removes
        // it from the queue.
        Intent[] next = new Intent[1];
        assertTrue("a shell is started", AppRun.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 60000));
        if (!packed) {
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            // The stored mainType must be 0. The default of -1 makes a missing key fail.
            assertEquals(0, MMKV.defaultMMKV().decodeInt("mainType", -1));
        }
        assertTrue("consent kept", MMKV.defaultMMKV().decodeBool("agreePrivacyPolicy", false));

        // The class comes from the Intent's component name, so this works for whichever shell the
        // channel routes to.
        Activity shell = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        AppRun.settle(3000);
        android.view.View root = shell.getWindow().getDecorView();
        System.out.println("Screen reached: " + shell.getClass().getSimpleName());
        for (String text : AppRun.texts(root)) {
            System.out.println("  " + text);
        }
        // The relative path resolves against the JVM's working directory.
        AppRun.savePng(root, "target/start-screen.png");
    }

    @Test
    public void privacyLinksOpenTheTermsAndRefusingCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView content = privacy.findViewById(R.id.privacyPolicyTv);
        Spanned text = (Spanned) content.getText();
        // The first span must cover the user agreement link and the second the privacy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(content);
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebComActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(splash.getString(R.string.user_agreement), terms.getStringExtra("PageTitle"));
        // Only the prefix is checked, so any http or https URL passes.
        assertTrue(terms.getStringExtra("PageUrl").startsWith("http"));

        // Five taps on the title switch the debug log on.
        for (int i = 0; i < 5; i++) {
            privacy.findViewById(R.id.privacyPolicyTitle).performClick();
        }
        // The switch is kept in MMKV under openLog and announced by a toast.
        assertTrue(MMKV.defaultMMKV().decodeBool("openLog", false));
        assertEquals("调试模式已开启", ShadowToast.getTextOfLatestToast());

        privacy.findViewById(R.id.disAgreePrivacyPolicyBt).performClick();
        // Two seconds of looper time let a delayed finish run before the checks.
        AppRun.settle(2000);
        assertTrue("splash closes", splash.isFinishing());
        assertFalse("no consent stored", MMKV.defaultMMKV().decodeBool("agreePrivacyPolicy", false));
        assertNull("no shell started", shadowOf(splash).getNextStartedActivity());
    }
}
