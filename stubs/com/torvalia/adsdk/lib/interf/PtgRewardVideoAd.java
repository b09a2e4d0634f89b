// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.torvalia.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd extends PtgAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoError(int errorCode, String errorMsg);

        void onRenderError(AdError error);

        void onVideoComplete();

        void onRewardVerify(boolean verify, Bundle extra);

        void onSkippedVideo();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgressUpdate(long progress, long duration);
    }
}
