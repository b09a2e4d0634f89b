package com.raldador.commercialization.adn;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.raldador.commercialization.R;

import java.util.Collections;

/**
 * Self-rendered GroMore feed ads: the host's layout filled from the ad.
 */
public class GromoreATNativeAdView {

    /**
     * Inflates layoutId, fills its title, description and media from ad, and registers the
     * whole item for clicks and the media for creative clicks with interactionListener, which
     * also hears the impression. The close button opens the ad's dislike, whose callback the
     * caller sets.
     */
    public static View createLayout(Activity activity, int layoutId, TTFeedAd ad, FuseAdManager.AdListener listener,
                                    TTNativeAd.AdInteractionListener interactionListener) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null, false);
        ((TextView) root.findViewById(R.id.tv_native_ad_title)).setText(ad.getTitle());
        ((TextView) root.findViewById(R.id.tv_native_ad_desc)).setText(ad.getDescription());
        FrameLayout media = root.findViewById(R.id.fl_native_ad_media);
        View adView = ad.getAdView();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        media.addView(adView);
        root.findViewById(R.id.tv_native_ad_close).setOnClickListener(v -> ad.getDislikeDialog(activity).showDislikeDialog());
        ad.registerViewForInteraction(root, Collections.singletonList(root), Collections.singletonList(media), interactionListener);
        return root;
    }
}
