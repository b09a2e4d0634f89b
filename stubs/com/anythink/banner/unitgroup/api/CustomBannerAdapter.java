// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public EventListener mImpressionEventListener;

    public abstract View getBannerView();

    public abstract boolean isAdReady();

    public interface EventListener {
        void onBannerAdClicked();

        void onBannerAdShow();

        void onBannerAdClose();
    }
}
