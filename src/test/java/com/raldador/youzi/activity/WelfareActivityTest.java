/*
 * Drives the welfare screen under Robolectric against the backend that the AppRun.Server rule runs
 * for each test, then checks that the screen and the server agree on the coin balance. The static
 * helpers are shared with other tests. ads writes the ad config to MMKV and starts the ad SDK.
 * call sends a request as this device, and coins reads the balance through it. row and dialog find
 * shown views by text prefix or by view id. Each test calls ads first, because the placement
 * written there decides whether the reward video loads. It then builds the activity and polls with
 * AppRun.idleUntil for results that arrive asynchronously.
 */
package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.AppRun;
import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.bean.AdId;
import com.raldador.youzi.util.TaskUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The task centre; its video task, the reward and the extra video's prize it credits once, and the "no ads" path. */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {
    /**
     * Each test runs with the backend this rule manages, and the helpers below reach it through
     * server.Main.getBackend().
     */
    @Rule
    public final AppRun.Server backend = new AppRun.Server();

    /** The ad config SplashActivity stores, with the given TopOn reward placement, and the SDKs started. */
    public static void ads(String rewardPlacement) {
        // Both entries are written to MMKV before initAdSDK runs, so the SDK start sees this
        // placement. Only the first object carries an app key and the reward placement, and the
        // assertion requires the start to report success.
        AdId topOn = new AdId();
        topOn.setAdAppId("topon_app");
        topOn.setTopOnAppKey("topon_key");
        topOn.setRewardAd(rewardPlacement);
        AdId groMore = new AdId();
        groMore.setAdAppId("gromore_app");
        MMKV.defaultMMKV().encode("topOnAdId", topOn);
        MMKV.defaultMMKV().encode("groMoreAdId", groMore);
        assertTrue(FuseAdManager.getInstance().initAdSDK(RuntimeEnvironment.getApplication()));
    }

    /** A call to the backend stand-in as this device's user (arranging server state). */
    public static JsonElement call(String method, String... keysAndValues) {
        // The device id goes in first, so a pair whose key is did would replace it. Pairs are read
        // two at a time, so an odd count throws ArrayIndexOutOfBoundsException on the last key.
        // Example: call("getTaskListNew", "activityTypes", "3") sends did plus activityTypes=3.
        Map<String, String> params = new HashMap<>();
        params.put("did", MyApplication.getDID());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The request holds the backend object's lock, as exposureLog in HttpMethodsTest does, so
        // it never runs alongside another holder of that lock.
        synchronized (server.Main.getBackend()) {
            return server.Main.getBackend().call(method, params);
        }
    }

    /**
     * Reads the balance from the server rather than the screen, so tests can compare the two. It
     * expects getAccount to answer with an object holding an integer currency.
     */
    public static int coins() {
        return call("getAccount").getAsJsonObject().get("currency").getAsInt();
    }

    /** The shown row of list holding a text that starts with prefix, or null. */
    public static View row(RecyclerView list, String prefix) {
        // Only the children the RecyclerView currently has laid out are searched, so a row outside
        // them is not found. The first row holding a matching text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String text : AppRun.texts(list.getChildAt(i))) {
                if (text.startsWith(prefix)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The latest dialog shown holding the view viewId, or null. */
    public static Dialog dialog(int viewId) {
        // The list is scanned from its end, so the most recently shown dialog containing viewId is
        // returned before any older one.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void videoTaskCreditsItsRewardOnce() {
        ads("b_ptg_reward");
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView daily = welfare.findViewById(R.id.dailyRecyclerView);
        // The novice card opens its list from its button.
        assertTrue(AppRun.idleUntil(() -> welfare.findViewById(R.id.progressText).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, welfare.findViewById(R.id.noviceRecyclerView).getVisibility());
        welfare.findViewById(R.id.btFinish).performClick();
        assertEquals(View.VISIBLE, welfare.findViewById(R.id.noviceRecyclerView).getVisibility());
        // Each pass clicks the video row and waits until its label carries the new count. For
        // example, after the second pass the label begins with 看视频(2/3). Waiting each time keeps a
        // click from landing before the previous credit is shown.
        for (int watched = 1; watched <= 3; watched++) {
            assertTrue(AppRun.idleUntil(() -> row(daily, "看视频") != null, 10000));
            row(daily, "看视频").performClick();
            String progress = "看视频(" + watched + "/3)";
            assertTrue(progress, AppRun.idleUntil(() -> row(daily, progress) != null, 15000));
        }
        // A fourth click, with the counter at 3/3, opens the reward dialog instead of another
        // video. The dialog shows +20, and the currency text must reach 20.
        row(daily, "看视频").performClick();
        assertTrue(AppRun.idleUntil(() -> dialog(R.id.playAd) != null, 10000));
        Dialog reward = dialog(R.id.playAd);
        assertEquals("+20 红包币", ((TextView) reward.findViewById(R.id.rewardParameterText)).getText().toString());
        assertEquals("看视频再领20红包币", ((TextView) reward.findViewById(R.id.playAd)).getText().toString());
        TextView currency = welfare.findViewById(R.id.currencyText);
        assertTrue(AppRun.idleUntil(() -> currency.getText().toString().equals("20"), 10000));

        // The extra video pays the task's supplementary prize (type 16, step = the task id).
        reward.findViewById(R.id.playAd).performClick();
        // The extra video moves the balance from 20 to 40. The server must then mark the
        // supplementary prize complete, which is checked as a substring of the raw JSON for
        // activityTypes 3.
        assertTrue(AppRun.idleUntil(() -> currency.getText().toString().equals("40"), 15000));
        assertTrue(call("getTaskListNew", "activityTypes", "3").toString().contains("\"suppIsComplete\":true"));

        // Claimed: tapping again and completing again credit nothing more.
        row(daily, "看视频").performClick();
        // After the prize is claimed, a completion of the ad task and one of type 16 for task 301
        // are posted directly. After settling, both the server and the screen must still read 40,
        // so neither is credited.
        new TaskUtil(welfare).postTaskComplete(TaskUtil.TASK_TYPE_AD, -1, 0);
        new TaskUtil(welfare).postTaskComplete(16, -1, 0, 301);
        AppRun.settle(1500);
        assertEquals(40, coins());
        assertEquals("40", currency.getText().toString());
    }

    @Test
    public void failedRewardAdSaysNoAdsOnBothPaths() {
        ads("t_reward"); // a placement with no ad source: every reward video fails to load
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView daily = welfare.findViewById(R.id.dailyRecyclerView);
        // The row must show 0/3 here, proving that no watch was credited before the failed
        // attempt.
        assertTrue(AppRun.idleUntil(() -> row(daily, "看视频(0/3)") != null, 10000));
        row(daily, "看视频").performClick();
        assertTrue("task row", AppRun.idleUntil(() -> "暂无广告，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The toast is cleared so that the final check reads only the dialog path's toast. The
        // three completions are posted directly, without an ad, to bring the row to 3/3, with 300
        // ms of settling after each.
        ShadowToast.reset();
        TaskUtil taskUtil = new TaskUtil(welfare);
        for (int i = 0; i < 3; i++) {
            taskUtil.postTaskComplete(TaskUtil.TASK_TYPE_AD, -1, 0);
            AppRun.settle(300);
        }
        assertTrue(AppRun.idleUntil(() -> row(daily, "看视频(3/3)") != null, 10000));
        row(daily, "看视频").performClick();
        assertTrue(AppRun.idleUntil(() -> dialog(R.id.playAd) != null, 10000));
        View playAd = dialog(R.id.playAd).findViewById(R.id.playAd);
        playAd.performClick();
        // The button is disabled at once by the click. Within 5 seconds the failed load must
        // enable it again and raise the same no-ads toast as the task row path.
        assertFalse(playAd.isEnabled());
        assertTrue("button enabled again", AppRun.idleUntil(playAd::isEnabled, 5000));
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
