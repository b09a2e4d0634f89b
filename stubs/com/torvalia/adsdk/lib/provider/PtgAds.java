// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvalia.adsdk.lib.interf.NativeAdvertData;
import com.torvalia.adsdk.lib.interf.PtgAd;
import com.torvalia.adsdk.lib.interf.PtgInteractionAd;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.interf.PtgRewardVideoAd;
import com.torvalia.adsdk.lib.interf.PtgSplashAd;
import com.torvalia.adsdk.lib.model.AdBidLossReason;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.model.PtgImageInfo;

import java.util.Collections;
import java.util.List;

/**
 * The placeholder ads. A shown full-screen ad or splash covers its place with a coloured "AD" view,
 * reports its impression at once and ends after PLAY_MS of main-looper time. Callbacks run on the
 * main thread.
 */
final class PtgAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final long PLAY_MS = 3000;
    private static int count;

    private PtgAds() {
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF3F51B5);
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Covers the activity's content, as the SDK's own full-screen page would. */
    static View cover(Activity activity) {
        View view = placeholder(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    abstract static class Base implements PtgAd {
        final AdSlot slot;
        private final String adId;
        boolean shown;
        boolean destroyed;
        View view;

        Base(AdSlot slot) {
            this.slot = slot;
            adId = slot.getPtgSlotId() + "-" + (++count);
        }

        @Override
        public String getAdId() {
            return adId;
        }

        /** No price without the network. */
        @Override
        public int getEcpm() {
            return 0;
        }

        @Override
        public boolean isReady() {
            return !shown && !destroyed;
        }

        @Override
        public void destroy() {
            destroyed = true;
            remove(view);
        }

        @Override
        public void notifyBidWin(double winPrice, double secondPrice) {
        }

        @Override
        public void notifyBidLoss(AdBidLossReason reason) {
        }
    }

    static final class Splash extends Base implements PtgSplashAd {
        private AdInteractionListener listener;

        Splash(AdSlot slot) {
            super(slot);
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(ViewGroup container) {
            shown = true;
            view = placeholder(container.getContext());
            view.setOnClickListener(v -> listener.onAdClicked());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            MAIN.post(() -> {
                listener.onRenderSuccess();
                listener.onAdShow();
            });
            MAIN.postDelayed(() -> {
                if (!destroyed) {
                    remove(view);
                    listener.onAdTimeOver();
                }
            }, PLAY_MS);
        }
    }

    static final class Interaction extends Base implements PtgInteractionAd {
        private AdInteractionListener listener;

        Interaction(AdSlot slot) {
            super(slot);
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionAd(Activity activity) {
            shown = true;
            view = cover(activity);
            view.setOnClickListener(v -> listener.onAdClicked());
            MAIN.post(() -> listener.onAdShow());
            MAIN.postDelayed(() -> {
                remove(view);
                listener.onAdDismiss();
            }, PLAY_MS);
        }
    }

    static final class RewardVideo extends Base implements PtgRewardVideoAd {
        private RewardAdInteractionListener listener;

        RewardVideo(AdSlot slot) {
            super(slot);
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** Plays to the end: complete, reward, then close. */
        @Override
        public void showRewardVideoAd(Activity activity) {
            shown = true;
            view = cover(activity);
            view.setOnClickListener(v -> listener.onAdVideoBarClick());
            MAIN.post(() -> {
                listener.onAdShow();
                listener.onVideoStart();
            });
            MAIN.postDelayed(() -> {
                listener.onVideoComplete();
                listener.onRewardVerify(true, new Bundle());
                remove(view);
                listener.onAdClose();
            }, PLAY_MS);
        }
    }

    /** Native ad; its express view is also its media view. A click on it reports a click. */
    static final class NativeExpress extends Base implements PtgNativeExpressAd, NativeAdvertData {
        private AdInteractionListener listener;

        NativeExpress(Context context, AdSlot slot) {
            super(slot);
            view = placeholder(context);
            view.setOnClickListener(v -> listener.onAdClicked());
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void render() {
            MAIN.post(() -> {
                listener.onRenderSuccess(view);
                listener.onAdShow();
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public View getMediaView() {
            return view;
        }

        @Override
        public NativeAdvertData getAdvertData() {
            return this;
        }

        @Override
        public void registerAdvertViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView) {
            if (clickViews != null) {
                for (View clickView : clickViews) {
                    clickView.setOnClickListener(v -> listener.onAdClicked());
                }
            }
            if (closeView != null) {
                closeView.setOnClickListener(v -> listener.onAdDismiss());
            }
            MAIN.post(() -> listener.onAdShow());
        }

        @Override
        public String getTitle() {
            return "AD";
        }

        @Override
        public String getLogo() {
            return "";
        }

        @Override
        public String getBrand() {
            return "Ptg";
        }

        @Override
        public String getDesc() {
            return slot.getPtgSlotId();
        }

        @Override
        public int getAction() {
            return 0;
        }

        @Override
        public List<PtgImageInfo> getImageList() {
            return Collections.emptyList();
        }
    }
}
