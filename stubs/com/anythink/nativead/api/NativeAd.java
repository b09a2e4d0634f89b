// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

/** A loaded native ad: rendered into an ATNativeAdView, then prepared for impression and clicks. */
public class NativeAd {
    private final CustomNativeAd ad;
    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView view;

    NativeAd(CustomNativeAd ad, ATAdInfo info) {
        this.ad = ad;
        this.info = info;
        ad.setNativeEventListener(new CustomNativeAd.EventListener() {
            @Override
            public void onAdImpressed() {
                if (eventListener != null) {
                    eventListener.onAdImpressed(view, info);
                }
            }

            @Override
            public void onAdClicked() {
                if (eventListener != null) {
                    eventListener.onAdClicked(view, info);
                }
            }

            @Override
            public void onAdDislikeButtonClick() {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, info);
                }
            }
        });
    }

    public void setNativeEventListener(ATNativeEventExListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    /**
     * Puts the ad into view: a template ad's own view, or for a self-rendered ad the host's
     * selfRenderView (the ad's media view when the host gives none).
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        this.view = view;
        View content = ad.isNativeExpress() || selfRenderView == null ? ad.getAdMediaView(view) : selfRenderView;
        if (content != null) {
            if (content.getParent() != null) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            view.addView(content);
        }
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        this.view = view;
        ad.prepare(view, prepareInfo);
    }
}
