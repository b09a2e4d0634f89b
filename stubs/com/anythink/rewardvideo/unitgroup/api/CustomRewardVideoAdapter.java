// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    public EventListener mImpressionListener;

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    /** How an adapter reports what happens to its shown video. */
    public interface EventListener {
        void onRewardedVideoAdPlayStart();

        void onRewardedVideoAdPlayEnd();

        void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg);

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdPlayClicked();

        void onReward();
    }
}
