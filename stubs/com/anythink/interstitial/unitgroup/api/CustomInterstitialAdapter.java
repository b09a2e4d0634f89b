// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public EventListener mImpressListener;

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    public interface EventListener {
        void onInterstitialAdClicked();

        void onInterstitialAdShow();

        void onInterstitialAdClose();
    }
}
