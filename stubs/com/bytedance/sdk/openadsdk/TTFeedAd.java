// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A feed ad. A template (express) ad renders itself: a click on its view is a click, a long click its dislike. */
public class TTFeedAd extends TTNativeAd {
    private final MediationBaseManager mediationManager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot, boolean express) {
        super(context, slot);
        mediationManager = new MediationBaseManager(express, () -> true, new MediationAdEcpmInfo(slot.getCodeId(), "0"));
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void render() {
        adView.setOnClickListener(v -> renderListener.onAdClick());
        adView.setOnLongClickListener(v -> {
            dislike.showDislikeDialog();
            return true;
        });
        TTAdNative.MAIN.post(() -> {
            renderListener.onRenderSuccess(adView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true);
            renderListener.onAdShow();
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }
}
