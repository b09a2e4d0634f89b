// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's mediation core (not an SDK API). TopOn serves each placement's config from its
 * dashboard; here it is the table below: placement id -> the ad source's adapter class name, its
 * waterfall price (eCPM, yuan) and the server extras the adapter reads. A load creates the adapter
 * by that class name, as TopOn does with custom networks, and lets it load. Callbacks run on the
 * main thread. No network.
 */
public final class ATMediation {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final String ERROR_NOT_INIT = "2002";
    public static final String ERROR_NO_PLACEMENT = "4002";
    public static final String ERROR_ADAPTER = "2006";
    public static final String ERROR_NO_FILL = "4001";

    private static final Map<String, Placement> PLACEMENTS = new HashMap<>();

    static {
        placement("b_ptg_splash", "com.torvalia.ad.adapter.PtgSplashAdapter", 20, "slot_id", "ptg_splash_1");
        placement("b_ptg_reward", "com.torvalia.ad.adapter.PtgRewardVideoAdapter", 50, "slot_id", "ptg_reward_1");
        placement("b_ptg_interstitial", "com.torvalia.ad.adapter.PtgInterstitialAdapter", 30, "slot_id", "ptg_interstitial_1");
        placement("b_ptg_native", "com.torvalia.ad.adapter.PtgNativeAdapter", 10, "slot_id", "ptg_native_1", "self_render", "0");
        placement("b_ptg_native_self", "com.torvalia.ad.adapter.PtgNativeAdapter", 10, "slot_id", "ptg_native_2", "self_render", "1");
    }

    private static void placement(String placementId, String adapterClass, double ecpm, String... extras) {
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("app_id", "ptg_media_1");
        serverExtra.put("app_key", "ptg_secret_1");
        serverExtra.put("app_name", "youzi");
        serverExtra.put("load_type", "1");
        for (int i = 0; i < extras.length; i += 2) {
            serverExtra.put(extras[i], extras[i + 1]);
        }
        PLACEMENTS.put(placementId, new Placement(adapterClass, ecpm, serverExtra));
    }

    private static final class Placement {
        final String adapterClass;
        final double ecpm;
        final Map<String, Object> serverExtra;

        Placement(String adapterClass, double ecpm, Map<String, Object> serverExtra) {
            this.adapterClass = adapterClass;
            this.ecpm = ecpm;
            this.serverExtra = serverExtra;
        }
    }

    public interface LoadCallback<T> {
        void onLoaded(T adapter, ATAdInfo info, BaseAd[] ads);

        void onFailed(AdError error);
    }

    private ATMediation() {
    }

    /** Loads placementId through its ad source; format is the adapter base class of the ad format. */
    public static <T extends ATBaseAdAdapter> void load(Context context, String placementId, String formatName, Class<T> format,
                                                         Map<String, Object> localExtra, LoadCallback<T> callback) {
        MAIN.post(() -> {
            Placement config = PLACEMENTS.get(placementId);
            if (TextUtils.isEmpty(ATSDK.appId)) {
                callback.onFailed(new AdError(ERROR_NOT_INIT, "SDK not initialized", "", ""));
                return;
            }
            if (config == null) {
                callback.onFailed(new AdError(ERROR_NO_PLACEMENT, "Placement " + placementId + " has no ad source", "", ""));
                return;
            }
            T adapter;
            try {
                adapter = format.cast(Class.forName(config.adapterClass).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                callback.onFailed(new AdError(ERROR_ADAPTER, "Adapter " + config.adapterClass + " cannot be created", "", e.toString()));
                return;
            }
            adapter.mLoadListener = new ATCustomLoadListener() {
                private boolean done;

                @Override
                public void onAdCacheLoaded(BaseAd... ads) {
                    if (!done) {
                        done = true;
                        ATAdInfo info = new ATAdInfo(placementId, formatName, config.adapterClass, adapter.getNetworkPlacementId(), config.ecpm);
                        MAIN.post(() -> callback.onLoaded(adapter, info, ads));
                    }
                }

                @Override
                public void onAdDataLoaded() {
                }

                @Override
                public void onAdLoadError(String errorCode, String errorMsg) {
                    if (!done) {
                        done = true;
                        MAIN.post(() -> callback.onFailed(new AdError(ERROR_NO_FILL, "Return Ad is empty", errorCode, errorMsg)));
                    }
                }
            };
            adapter.loadCustomNetworkAd(context, new HashMap<>(config.serverExtra),
                    localExtra == null ? new HashMap<>() : localExtra);
        });
    }
}
