/*
 * Connects the Ptg ad SDK's interstitial ads to the AnyThink mediation interstitial contract. A
 * plain load takes one of two paths. If serverExtra carries "payload", the ad comes from the bid
 * cache in PtgInitManager. Otherwise the SDK is initialized and startLoad requests a new ad.
 * startBiddingRequest takes the second path with a bidding listener, so a loaded ad is also stored
 * in that cache under a token, and the token is returned to mediation with a price. The loaded ad
 * lives in mAdModel, which isAdReady and show read and destory releases; slotId must be set by an
 * entry point before startLoad runs.
 */
package com.torvalia.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgInteractionAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.Map;

public class PtgInterstitialAdapter extends CustomInterstitialAdapter {

    private final String TAG = "PtgInterstitialAdapterTAG";

    /**
     * Set by a cache hit or a fresh load; show does nothing and isAdReady reports false until it
     * is set, and destory clears it again.
     */
    private PtgInteractionAd mAdModel;
    /**
     * Assigned from serverExtra "slot_id" by both entry points; startLoad builds its slot from
     * this field and getNetworkPlacementId returns it, so it is empty until a load starts.
     */
    private String slotId = "";

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        PtgLogUtils.d(TAG + " AdInteractionListener_loadCustomNetworkAd");

        // A value under "slot_id" that is not a String makes this cast throw ClassCastException.
        slotId = (String) serverExtra.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        //使用Bidding
        if (serverExtra.containsKey("payload")) {
            //从bid缓存池中取出ad
            String admData = (String) serverExtra.get("payload");
            // The payload is a token that startLoad stored earlier with putBidAdObject; any
            // returned object that is not an interstitial ad, including null, is treated as a
            // cache miss.
            if (!TextUtils.isEmpty(admData)) {
                Object admObject = PtgInitManager.getInstance().popBidAdObject(admData);
                if (admObject instanceof PtgInteractionAd) {
                    // An ad already held is kept and the popped one is not assigned; either way
                    // the load is reported as cached.
                    if (mAdModel == null) {
                        mAdModel = (PtgInteractionAd) admObject;
                    }
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "PTG: Bidding Cache is empty.");
                    }
                }
            } else if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "payload is empty!");
            }
            // Returning here keeps a bidding load from going on to a second network request.
            return;
        }

        //Ecp填充
        PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
            @Override
            public void onFinish() {
                // The load waits for the SDK initialization callback; with a null bidding listener
                // the result goes only to mLoadListener.
                startLoad(context, serverExtra, null);
            }
        });

    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startBiddingRequest");

        slotId = (String) serverExtra.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if (biddingListener != null) {
                biddingListener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
            }
            // true tells mediation that this adapter runs its own bidding; the failure has already
            // gone to biddingListener.
            return true;
        }

        PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
            @Override
            public void onFinish() {
                // Same path as a plain load, except that biddingListener is passed so that
                // startLoad also submits a bid.
                startLoad(context, serverExtra, biddingListener);
            }
        });
        return true;
    }

    public void startLoad(Context context, Map<String, Object> serverExtra, ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startLoad");
        // The slot uses the slotId field and a load type that PtgSdkUtils.buildLoadType derives
        // from serverExtra.
        AdSlot mSlot = new AdSlot.Builder()
                .setPtgSlotId(slotId)
                .setAdLoadType(PtgSdkUtils.buildLoadType(serverExtra))
                .build();
        PtgAdSdk.get().loadInteractionExpressAd(context, mSlot, new PtgAdNative.InteractionExpressAdListener() {
            @Override
            public void onInteractionAdLoad(PtgInteractionAd ad) {
                PtgLogUtils.d(TAG + " InteractionExpressAdListener_onInteractionAdLoad");
                // Replaces any ad held before, so show and isAdReady refer to the newest load.
                mAdModel = ad;
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                //bid竞价
                if (biddingListener != null) {
                    // The token is the ad id followed by the current time in milliseconds, e.g. id
                    // "a1" at time 42 gives "a142"; mediation later sends it back as "payload" so
                    // loadCustomNetworkAd can take this ad from the cache.
                    String token = ad.getAdId() + System.currentTimeMillis();
                    PtgInitManager.getInstance().putBidAdObject(token, ad);

                    PtgATBiddingNotice biddingNotice = new PtgATBiddingNotice(ad);
                    // The SDK value is divided by 100 to get the RMB price, so 250 becomes 2.5;
                    // zero stays 0.
                    double ecpm = ad.getEcpm() == 0 ? 0 : ad.getEcpm() / 100.0;
                    biddingListener.onC2SBidResult(ATBiddingResult.success(ecpm, token, biddingNotice, ATAdConst.CURRENCY.RMB));
                }
            }

            @Override
            public void onError(AdError adError) {
                PtgLogUtils.d(TAG + " InteractionExpressAdListener_onError");
                if (mLoadListener != null) {
                    // The integer error code becomes a string by concatenation with an empty
                    // string.
                    mLoadListener.onAdLoadError(adError.getErrorCode() + "", adError.getMessage());
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(adError.getMessage()));
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        PtgLogUtils.d(TAG + " show");
        // Without an activity or a loaded ad, show returns without calling any listener.
        if (activity == null || mAdModel == null) {
            return;
        }
        // The listener is attached just before showing, so clicks, impressions and closes reach
        // mImpressListener for this display.
        mAdModel.setAdInteractionListener(new PtgInteractionAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                PtgLogUtils.d(TAG + " AdInteractionListener_onAdClicked");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                PtgLogUtils.d(TAG + " AdInteractionListener_onAdShow");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdDismiss() {
                PtgLogUtils.d(TAG + " AdInteractionListener_onAdDismiss");
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
            }
            @Override
            public void onRenderError(AdError adError){
                PtgLogUtils.d(TAG + " AdInteractionListener_onRenderError");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "PTG: renderError." + adError.getErrorCode() + " err: " + adError.getMessage());
                }
            }
        });
        PtgLogUtils.d(TAG + " showInteractionAd");
        mAdModel.showInteractionAd(activity);
    }

    @Override
    public boolean isAdReady() {
        PtgLogUtils.d(TAG + " isAdReady");
        // Ready needs both a held ad and the SDK's own readiness check.
        return mAdModel != null && mAdModel.isReady();
    }

    @Override
    public void destory() {
        PtgLogUtils.d(TAG + " destory");
        if (mAdModel != null) {
            // Clearing the reference makes isAdReady return false and makes show return early
            // afterwards.
            mAdModel.destroy();
            mAdModel = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        PtgLogUtils.d(TAG + " getNetworkPlacementId");
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        PtgLogUtils.d(TAG + " getNetworkSDKVersion");
        // Version and name come from the shared PtgInitManager singleton, so every Ptg adapter
        // reports the same values.
        return PtgInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        PtgLogUtils.d(TAG + " getNetworkName");
        return PtgInitManager.getInstance().getNetworkName();
    }
}
