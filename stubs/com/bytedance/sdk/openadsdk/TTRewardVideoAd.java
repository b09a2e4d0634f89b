// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Unlike the real SDK, nothing is loaded or played here: showing posts onAdShow, then after a
 * fixed delay always reports a finished video, a valid reward and a close, in that order, and the
 * eCPM is always "0".
 */
public class TTRewardVideoAd {
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;
    private boolean shown;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoError();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    TTRewardVideoAd(AdSlot slot) {
        mediationManager = new MediationBaseManager(false, () -> !shown, new MediationAdEcpmInfo(slot.getCodeId(), "0"));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays to the end: complete, reward, then close. */
    public void showRewardVideoAd(Activity activity) {
        shown = true;
        View view = TTAdNative.cover(activity);
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        TTAdNative.MAIN.post(() -> listener.onAdShow());
        TTAdNative.MAIN.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            TTAdNative.remove(view);
            listener.onAdClose();
        }, TTAdNative.PLAY_MS);
    }
}
