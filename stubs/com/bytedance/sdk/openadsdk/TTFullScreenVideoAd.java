// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onSkippedVideo();

        void onVideoComplete();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        mediationManager = new MediationBaseManager(false, () -> !shown, new MediationAdEcpmInfo(slot.getCodeId(), "0"));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays to the end, then closes. */
    public void showFullScreenVideoAd(Activity activity) {
        shown = true;
        // The SDK opens its own video page; this stub covers the activity's content instead,
        // offers no skip, and so never calls onSkippedVideo.
        View view = TTAdNative.cover(activity);
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        TTAdNative.MAIN.post(() -> listener.onAdShow());
        TTAdNative.MAIN.postDelayed(() -> {
            listener.onVideoComplete();
            TTAdNative.remove(view);
            listener.onAdClose();
        }, TTAdNative.PLAY_MS);
    }
}
