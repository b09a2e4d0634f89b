// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

/** Interstitial of one placement: load fills it through the placement's ad source, show shows it once. */
public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private CustomInterstitialAdapter adapter;
    private ATAdInfo info;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return adapter != null && adapter.isAdReady();
    }

    public void load() {
        ATMediation.load(context, placementId, "Interstitial", CustomInterstitialAdapter.class, null, new ATMediation.LoadCallback<CustomInterstitialAdapter>() {
            @Override
            public void onLoaded(CustomInterstitialAdapter loaded, ATAdInfo loadedInfo, BaseAd[] ads) {
                adapter = loaded;
                info = loadedInfo;
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            }

            @Override
            public void onFailed(AdError error) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(error);
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!isAdReady()) {
            return;
        }
        CustomInterstitialAdapter shown = adapter;
        ATAdInfo shownInfo = info;
        adapter = null;
        // Only clicks, shows and closes reach the listener in this stub, which never calls
        // onInterstitialAdVideoStart, onInterstitialAdVideoEnd or onInterstitialAdVideoError,
        // unlike TopOn, which reports video start and end for video interstitials.
        shown.mImpressListener = new CustomInterstitialAdapter.EventListener() {
            @Override
            public void onInterstitialAdClicked() {
                if (listener != null) {
                    listener.onInterstitialAdClicked(shownInfo);
                }
            }

            @Override
            public void onInterstitialAdShow() {
                if (listener != null) {
                    listener.onInterstitialAdShow(shownInfo);
                }
            }

            @Override
            public void onInterstitialAdClose() {
                if (listener != null) {
                    listener.onInterstitialAdClose(shownInfo);
                }
            }
        };
        shown.show(activity);
    }
}
