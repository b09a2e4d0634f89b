// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

/** Reward video of one placement: load fills it through the placement's ad source, show plays it once. */
public class ATRewardVideoAd {
    private final Context context;
    private final String placementId;
    private Map<String, Object> localExtra;
    private ATRewardVideoListener listener;
    private CustomRewardVideoAdapter adapter;
    private ATAdInfo info;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return adapter != null && adapter.isAdReady();
    }

    public void load() {
        ATMediation.load(context, placementId, "RewardedVideo", CustomRewardVideoAdapter.class, localExtra, new ATMediation.LoadCallback<CustomRewardVideoAdapter>() {
            @Override
            public void onLoaded(CustomRewardVideoAdapter loaded, ATAdInfo loadedInfo, BaseAd[] ads) {
                adapter = loaded;
                info = loadedInfo;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }

            @Override
            public void onFailed(AdError error) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(error);
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!isAdReady()) {
            return;
        }
        CustomRewardVideoAdapter shown = adapter;
        ATAdInfo shownInfo = info;
        adapter = null;
        shown.mImpressionListener = new CustomRewardVideoAdapter.EventListener() {
            @Override
            public void onRewardedVideoAdPlayStart() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart(shownInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(shownInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayFailed(new AdError(ATMediation.ERROR_NO_FILL, "Play failed", errorCode, errorMsg), shownInfo);
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (listener != null) {
                    listener.onRewardedVideoAdClosed(shownInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayClicked(shownInfo);
                }
            }

            @Override
            public void onReward() {
                if (listener != null) {
                    listener.onReward(shownInfo);
                }
            }
        };
        shown.show(activity);
    }
}
