/*
 * Runs the FuseAdManager facade against the local test server. setUp walks SplashActivity through
 * privacy consent until its ad-id request has stored the groMoreAdId key in MMKV, then builds a
 * bare host Activity with an empty FrameLayout to hold splash ads. Each test starts a show call
 * with an Events recorder, waits for the last expected callback and compares the whole callback
 * list. The facade's ids and the VIP flag live in static state, so tearDown clears them. The
 * second test edits the stored ids before calling initAdSDK.
 */
package com.raldador.commercialization.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.raldador.commercialization.bean.VipStateUtils;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.R;
import com.raldador.youzi.activity.SplashActivity;
import com.raldador.youzi.bean.AdId;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad facade with the ad ids the backend stand-in hands the splash (stored in MMKV by
 * SplashActivity.requestAdId), TopOn first (mediated through the Ptg adapters), GroMore as fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class FuseAdManagerTest {
    private Application app;
    private Activity host;
    private FrameLayout container;

    /** Records what the facade reports to its caller. */
    static class Events implements FuseAdManager.AdListener {
        /**
         * Callback names in arrival order. Tests compare the full list, so an extra or repeated
         * callback fails them.
         */
        final List<String> got = new ArrayList<>();
        String shownInfo = "";

        @Override
        public void onAdShow(String adInfo) {
            got.add("show");
            shownInfo = adInfo;
        }

        @Override
        public void onReward() {
            got.add("reward");
        }

        @Override
        public void onAdClose() {
            got.add("close");
        }

        @Override
        public void onAdSkip() {
            got.add("skip");
        }

        @Override
        public void onError(String adInfo, String errorCode, String msg) {
            // Code and message are folded into the entry, so a failed list assertion shows why the
            // ad errored.
            got.add("error " + errorCode + " " + msg);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server must be up before SplashActivity is built, since the ad-id request goes to
        // it.
        AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing in the privacy dialog is what lets the splash send its ad-id request. Without
        // the click the key never appears and the next assertion fails after 30 s.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreePrivacyPolicyBt).performClick();
        assertTrue("ad ids stored", AppRun.idleUntil(() -> MMKV.defaultMMKV().containsKey("groMoreAdId"), 30000));
        host = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(host);
        host.setContentView(container);
    }

    @After
    public void tearDown() {
        // the facade's state is static: leave it as a fresh process has it
        VipStateUtils.INSTANCE.setVip(false);
        FuseAdManager.topOnAdId = null;
        FuseAdManager.groMoreAdId = null;
        FuseAdManager.adId = null;
        AppRun.stopServer();
    }

    private static void waitFor(Events events, String last) {
        // The timeout result is ignored: a callback that never arrives shows up as a mismatch in
        // the list assertion that follows.
        AppRun.idleUntil(() -> events.got.contains(last), 15000);
    }

    @Test
    public void splashRewardAndInterstitialShowThenClose() {
        FuseAdManager ads = FuseAdManager.getInstance();
        assertTrue(ads.initAdSDK(app));

        Events splash = new Events();
        ads.showSplashADFirstStart(host, container, splash);
        waitFor(splash, "show");
        assertEquals(Arrays.asList("show"), splash.got);
        assertTrue("the splash is in the container", container.getChildCount() > 0);
        // TopOn filled it through the custom network adapter its placement names
        assertTrue(splash.shownInfo, splash.shownInfo.contains("com.torvalia.ad.adapter.PtgSplashAdapter"));
        // The splash closes without any tap from the test.
        waitFor(splash, "close");
        assertEquals(Arrays.asList("show", "close"), splash.got);

        Events reward = new Events();
        ads.showRewardAD(host, reward);
        waitFor(reward, "close");
        // A reward callback must sit between show and close. A close without it fails here.
        assertEquals(Arrays.asList("show", "reward", "close"), reward.got);

        Events insert = new Events();
        ads.showInsetADAfterSplashOrExitGame(0, host, insert);
        waitFor(insert, "close");
        assertEquals(Arrays.asList("show", "close"), insert.got);
    }

    @Test
    public void groMoreServesWhenTopOnHasNoIdAndVipGetsNoAds() {
        AdId topOn = MMKV.defaultMMKV().decodeParcelable("topOnAdId", AdId.class);
        // Blanking the reward id in the stored topOnAdId record leaves that network with no reward
        // placement. The reward must then come from the fallback, which the g_reward text in the
        // ad info confirms.
        topOn.setRewardAd("");
        MMKV.defaultMMKV().encode("topOnAdId", topOn);
        FuseAdManager ads = FuseAdManager.getInstance();
        assertTrue(ads.initAdSDK(app));

        Events reward = new Events();
        ads.showRewardAD(host, reward);
        waitFor(reward, "close");
        assertEquals(Arrays.asList("show", "reward", "close"), reward.got);
        assertTrue(reward.shownInfo, reward.shownInfo.contains("g_reward"));

        // With VIP on, a reward request must answer with a single skip, and a splash request with
        // no callback at all and nothing added to the container.
        VipStateUtils.INSTANCE.setVip(true);
        Events vipReward = new Events();
        Events vipSplash = new Events();
        ads.showRewardAD(host, vipReward);
        ads.showSplashAD(host, container, vipSplash);
        // There is no event to wait for, so the looper runs a fixed 4 s to let any late callback
        // arrive.
        AppRun.settle(4000);
        assertEquals(Arrays.asList("skip"), vipReward.got);
        assertEquals(new ArrayList<String>(), vipSplash.got);
        assertEquals(0, container.getChildCount());

        MMKV.defaultMMKV().remove("groMoreAdId");
        // Removing only groMoreAdId makes initAdSDK return false even though topOnAdId is still
        // stored.
        assertFalse("both networks' configs are needed", ads.initAdSDK(app));
    }
}
