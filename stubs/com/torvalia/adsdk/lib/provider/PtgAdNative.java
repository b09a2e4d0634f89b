// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.provider;

import android.content.Context;
import android.text.TextUtils;

import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgInteractionAd;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.interf.PtgRewardVideoAd;
import com.torvalia.adsdk.lib.interf.PtgSplashAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;

/**
 * The loader. Each load answers on the main thread: an error when the SDK has no media id or the
 * slot id is empty, else a new placeholder ad (no network).
 */
public class PtgAdNative {
    public static final int ERROR_NOT_INIT = 40001;
    public static final int ERROR_NO_SLOT = 40002;

    public interface NativeExpressAdListener {
        void onError(AdError error);

        void onNativeExpressAdLoad(PtgNativeExpressAd ad);
    }

    public interface InteractionExpressAdListener {
        void onInteractionAdLoad(PtgInteractionAd ad);

        void onError(AdError error);
    }

    public interface RewardVideoAdListener {
        void onError(AdError error);

        void onRewardVideoAdLoad(PtgRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(AdError error);

        void onTimeout();

        void onSplashAdLoad(PtgSplashAd ad);
    }

    public void loadBannerExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(context, slot, listener);
    }

    public void loadNativeExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener) {
        PtgAds.MAIN.post(() -> {
            AdError error = check(slot);
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onNativeExpressAdLoad(new PtgAds.NativeExpress(context, slot));
            }
        });
    }

    public void loadInteractionExpressAd(Context context, AdSlot slot, InteractionExpressAdListener listener) {
        PtgAds.MAIN.post(() -> {
            AdError error = check(slot);
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onInteractionAdLoad(new PtgAds.Interaction(slot));
            }
        });
    }

    public void loadRewardVideoAd(Context context, AdSlot slot, RewardVideoAdListener listener) {
        PtgAds.MAIN.post(() -> {
            AdError error = check(slot);
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onRewardVideoAdLoad(new PtgAds.RewardVideo(slot));
            }
        });
    }

    public void loadSplashAd(Context context, AdSlot slot, SplashAdListener listener) {
        PtgAds.MAIN.post(() -> {
            AdError error = check(slot);
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onSplashAdLoad(new PtgAds.Splash(slot));
            }
        });
    }

    private static AdError check(AdSlot slot) {
        if (TextUtils.isEmpty(PtgAdSdk.getConfig().getMediaId())) {
            return new AdError(ERROR_NOT_INIT, "sdk not initialized");
        }
        if (TextUtils.isEmpty(slot.getPtgSlotId())) {
            return new AdError(ERROR_NO_SLOT, "slot id is empty");
        }
        return null;
    }
}
