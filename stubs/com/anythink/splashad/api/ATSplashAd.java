// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

/**
 * Splash of one placement. loadAd fills it through the placement's ad source; a load slower than
 * the fetch timeout reports onAdLoadTimeout, and then onAdLoaded(true) if it still arrives.
 */
public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final ATSplashAdListener listener;
    private final int fetchTimeout;
    private final Runnable timeout;
    private boolean timedOut;
    private CustomSplashAdapter adapter;
    private ATAdInfo info;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchTimeout = fetchTimeout;
        timeout = () -> {
            timedOut = true;
            listener.onAdLoadTimeout();
        };
    }

    public void loadAd() {
        timedOut = false;
        ATMediation.MAIN.postDelayed(timeout, fetchTimeout);
        ATMediation.load(context, placementId, "Splash", CustomSplashAdapter.class, null, new ATMediation.LoadCallback<CustomSplashAdapter>() {
            @Override
            public void onLoaded(CustomSplashAdapter loaded, ATAdInfo loadedInfo, BaseAd[] ads) {
                ATMediation.MAIN.removeCallbacks(timeout);
                adapter = loaded;
                info = loadedInfo;
                listener.onAdLoaded(timedOut);
            }

            @Override
            public void onFailed(AdError error) {
                ATMediation.MAIN.removeCallbacks(timeout);
                if (!timedOut) {
                    listener.onNoAdError(error);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (adapter == null || !adapter.isAdReady()) {
            return;
        }
        CustomSplashAdapter shown = adapter;
        ATAdInfo shownInfo = info;
        adapter = null;
        shown.mImpressionListener = new CustomSplashAdapter.EventListener() {
            @Override
            public void onSplashAdClicked() {
                listener.onAdClick(shownInfo);
            }

            @Override
            public void onSplashAdShow() {
                listener.onAdShow(shownInfo);
            }

            @Override
            public void onSplashAdDismiss() {
                listener.onAdDismiss(shownInfo, new ATSplashAdExtraInfo());
            }
        };
        shown.show(activity, container);
    }
}
