// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A native ad: its material, its view, and the views the host registers for clicks. */
public class TTNativeAd {
    final AdSlot slot;
    final View adView;
    final TTAdDislike dislike = new TTAdDislike();

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot slot) {
        this.slot = slot;
        adView = TTAdNative.placeholder(context);
    }

    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return slot.getCodeId();
    }

    public View getAdView() {
        return adView;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return dislike;
    }

    /** Clicks on clickViews and creativeViews reach listener; the impression follows on the main thread. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        TTAdNative.MAIN.post(() -> listener.onAdShow(this));
    }
}
