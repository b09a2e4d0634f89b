// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.interf;

import android.view.View;
import android.view.ViewGroup;

import com.torvalia.adsdk.lib.model.AdError;

import java.util.List;

public interface PtgNativeExpressAd extends PtgAd {
    void render();

    View getExpressAdView();

    View getMediaView();

    NativeAdvertData getAdvertData();

    void setExpressInteractionListener(AdInteractionListener listener);

    void registerAdvertViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView);

    interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked();

        void onAdShow();

        void onRenderFail(AdError error);

        void onRenderSuccess(View view);
    }
}
