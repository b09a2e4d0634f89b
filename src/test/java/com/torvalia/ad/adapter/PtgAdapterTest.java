/*
 * Drives PtgRewardVideoAdapter by hand in the order the SDK would. One adapter bids through
 * startBiddingRequest and yields a token. A second adapter loads with that token under "payload"
 * and is served from the bid cache. A third load with the same token finds the cache empty, so
 * each bid's ad is handed out once. Last, an empty slot id makes the bid fail and reports an error
 * through the load listener.
 */
package com.torvalia.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Ptg custom network as TopOn drives it: a header-bidding adapter bids, then serves the
 * winning ad from the bid cache by its token.
 * (Waterfall loads by class name run through FuseAdManagerTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class PtgAdapterTest {

    /** Records an adapter's load results. */
    static class Loads implements ATCustomLoadListener {
        /**
         * Results in arrival order; onAdDataLoaded is not recorded, so only cache loads and errors
         * appear here.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onAdCacheLoaded(BaseAd... ads) {
            got.add("loaded");
        }

        @Override
        public void onAdDataLoaded() {
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            got.add("error " + errorMsg);
        }
    }

    /**
     * The keys match those ATMediation's table puts into every placement, except load_type, which
     * is left out here.
     */
    private static Map<String, Object> serverExtra(String appId, String slotId) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("app_id", appId);
        extra.put("app_key", "ptg_secret_1");
        extra.put("app_name", "youzi");
        extra.put("slot_id", slotId);
        return extra;
    }

    @Test
    public void bidWinnerIsServedOnceFromTheBidCache() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ATBiddingResult[] bid = new ATBiddingResult[1];
        // The result is written into a one-element array because a lambda may only capture
        // effectively final locals.
        new PtgRewardVideoAdapter().startBiddingRequest(activity, serverExtra("ptg_media_1", "ptg_reward_1"), new HashMap<>(), result -> bid[0] = result);
        // The main looper is idled so a bid answer posted to it arrives before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("bid answered", bid[0]);
        assertTrue(bid[0].isSuccess);
        assertFalse(bid[0].token.isEmpty());

        Map<String, Object> won = serverExtra("ptg_media_1", "ptg_reward_1");
        won.put("payload", bid[0].token);
        PtgRewardVideoAdapter winner = new PtgRewardVideoAdapter();
        Loads winnerLoads = new Loads();
        // The listener is set by hand, the job ATMediation.load does for waterfall loads; the load
        // below reports into it.
        winner.mLoadListener = winnerLoads;
        winner.loadCustomNetworkAd(activity, won, new HashMap<>());
        // No looper idle precedes this check, so the cached load must report during
        // loadCustomNetworkAd itself.
        assertEquals(List.of("loaded"), winnerLoads.got);
        assertTrue(winner.isAdReady());

        PtgRewardVideoAdapter again = new PtgRewardVideoAdapter();
        Loads againLoads = new Loads();
        again.mLoadListener = againLoads;
        // Same token as the winner; the winner's load has already taken the cached ad.
        again.loadCustomNetworkAd(activity, won, new HashMap<>());
        assertEquals(List.of("error PTG: Bidding Cache is empty."), againLoads.got);

        // no slot id: the load and the bid both fail
        PtgRewardVideoAdapter noSlot = new PtgRewardVideoAdapter();
        Loads noSlotLoads = new Loads();
        noSlot.mLoadListener = noSlotLoads;
        // One call gives both outcomes: the error goes to the load listener and a failed result to
        // the bidding lambda, which overwrites bid[0], so the check below reads this new result.
        noSlot.startBiddingRequest(activity, serverExtra("ptg_media_1", ""), new HashMap<>(), result -> bid[0] = result);
        assertEquals(List.of("error slot_id is empty!"), noSlotLoads.got);
        assertFalse(bid[0].isSuccess);
    }
}
