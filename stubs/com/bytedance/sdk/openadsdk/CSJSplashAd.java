// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    /** closeType of a splash whose countdown ran out. */
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(AdSlot slot) {
        mediationManager = new MediationBaseManager(false, () -> !shown, new MediationAdEcpmInfo(slot.getCodeId(), "0"));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Shows in container, then closes when the countdown runs out. */
    public void showSplashView(ViewGroup container) {
        shown = true;
        View view = TTAdNative.placeholder(container.getContext());
        view.setOnClickListener(v -> listener.onSplashAdClick(this));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdNative.MAIN.post(() -> listener.onSplashAdShow(this));
        TTAdNative.MAIN.postDelayed(() -> {
            TTAdNative.remove(view);
            listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        }, TTAdNative.PLAY_MS);
    }
}
