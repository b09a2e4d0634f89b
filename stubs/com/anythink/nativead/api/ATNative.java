// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import java.util.Map;

/** Requests native ads of one placement; getNativeAd hands out the loaded one once. */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        ATMediation.load(context, placementId, "Native", CustomNativeAdapter.class, localExtra, new ATMediation.LoadCallback<CustomNativeAdapter>() {
            @Override
            public void onLoaded(CustomNativeAdapter adapter, ATAdInfo info, BaseAd[] ads) {
                if (ads.length > 0 && ads[0] instanceof CustomNativeAd) {
                    loaded = new NativeAd((CustomNativeAd) ads[0], info);
                    listener.onNativeAdLoaded();
                } else {
                    listener.onNativeAdLoadFail(new AdError(ATMediation.ERROR_NO_FILL, "Return Ad is empty", "", "no native ad"));
                }
            }

            @Override
            public void onFailed(AdError error) {
                listener.onNativeAdLoadFail(error);
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
