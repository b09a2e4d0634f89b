/*
 * Bridges the Ptg splash SDK into the mediation framework's custom splash adapter. It first reads
 * slot_id and load_type and waits for PtgInitManager init; startLoad then requests a splash sized
 * to the full screen in dp. A successful bid stores the ad in PtgInitManager's shared cache, and a
 * later loadCustomNetworkAd carrying a payload takes it from there. show attaches an interaction
 * listener and renders the ad into the given ViewGroup. Skip, time-over and render-error events
 * each end in a dismiss.
 */
package com.torvalia.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgSplashAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.model.PtgAdLoadType;
import com.torvalia.adsdk.lib.provider.PtgAdNative;
import com.torvalia.adsdk.lib.utils.dev.ScreenUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 开屏adapter
 */
public class PtgSplashAdapter extends CustomSplashAdapter {
    private final String TAG = "PtgSplashAdapterTAG";
    /**
     * Ad from startLoad or from the bid cache; null before loading and after destory.
     */
    private PtgSplashAd mAdModel;
    /**
     * Placement id used by startLoad and reported by getNetworkPlacementId; it must be set before
     * a load starts.
     */
    private String slotId = "";
    /**
     * Set from the server extras before each load. startLoad reads this field rather than
     * recomputing it, so it must be assigned before init finishes and the load starts.
     */
    private PtgAdLoadType loadType = PtgAdLoadType.UNKNOWN;

    /**
     * Returns true on every path. An empty slot_id fails both listeners immediately; otherwise the
     * load waits for init and then reports its result to the bidding listener.
     */
    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> serverExtra, Map<String, Object> localExtras, final ATBiddingListener biddingListener) {
        slotId = (String) serverExtra.get("slot_id");
        loadType = PtgSdkUtils.buildLoadType(serverExtra);
        PtgLogUtils.d(TAG + " startBiddingRequest slotId：" + slotId);
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if (biddingListener != null) {
                biddingListener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
            }
            return true;
        }
        // Copies each server extra into a Bundle. A value that is not Serializable throws
        // ClassCastException, which is swallowed, so only the keys copied before it remain.
        final Bundle bundle = new Bundle();
        try{
            for( String key : serverExtra.keySet()){
                bundle.putSerializable(key, (Serializable) serverExtra.get(key));
            }
        }catch (Throwable t){}
        PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(context, bundle, biddingListener);
            }
        });
        return true;
    }

    /**
     * Nothing happens unless both the container and the loaded ad exist; the activity argument is
     * not read.
     */
    @Override
    public void show(Activity activity, final ViewGroup viewGroup) {
        PtgLogUtils.d(TAG + " show");
        if (viewGroup != null && mAdModel != null) {
            mAdModel.setSplashInteractionListener(new PtgSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    PtgLogUtils.d(TAG+" AdInteractionListener_onAdClicked");
                    if(mImpressionListener != null){
                        mImpressionListener.onSplashAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    // The show event is posted to the container's message queue, so the impression
                    // listener hears it on the view's thread after this callback returns, not
                    // inside it.
                    viewGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            PtgLogUtils.d(TAG+" AdInteractionListener_onAdShow");
                            if(mImpressionListener != null){
                                mImpressionListener.onSplashAdShow();
                            }
                        }
                    });
                }

                // Skip, time-over and render error all report a dismiss, so the framework closes
                // the splash however it ends.
                @Override
                public void onAdSkip() {
                    PtgLogUtils.d(TAG+" AdInteractionListener_onAdSkip");
                    if(mImpressionListener != null){
                        mImpressionListener.onSplashAdDismiss();
                    }
                }

                @Override
                public void onAdTimeOver() {
                    PtgLogUtils.d(TAG+" AdInteractionListener_onAdTimeOver");
                    if(mImpressionListener != null){
                        mImpressionListener.onSplashAdDismiss();
                    }
                }

                @Override
                public void onRenderError(AdError error) {
                    PtgLogUtils.d(TAG+" AdInteractionListener_onRenderError code: " + error.getErrorCode() + " msg:"+error.getMessage());
                    if(mImpressionListener != null){
                        mImpressionListener.onSplashAdDismiss();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    // A successful render is only logged; the impression is reported from
                    // onAdShow.
                    PtgLogUtils.d(TAG+" AdInteractionListener_onRenderSuccess");
                }

            });
            mAdModel.showAd(viewGroup);
            PtgLogUtils.d(TAG + " showAd");
        }
    }

    /**
     * Without a payload, this follows startBiddingRequest but passes no bidding listener. With a
     * payload, it serves the ad cached by a winning bid instead of loading.
     */
    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtras) {
        PtgLogUtils.d(TAG+" loadCustomNetworkAd");
        slotId = (String) serverExtra.get("slot_id");
        loadType = PtgSdkUtils.buildLoadType(serverExtra);
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }
        if(serverExtra.containsKey("payload")){//从缓存中查找是否有对应竞价广告
            String payload = (String) serverExtra.get("payload");
            if(!TextUtils.isEmpty(payload)){
                // Fetches the entry stored under the payload key; a missing entry or an object
                // that is not a PtgSplashAd is reported as an empty cache.
                Object payloadAdObject = PtgInitManager.getInstance().popBidAdObject(payload);
                if(payloadAdObject instanceof PtgSplashAd){
                    // An ad that is already held is kept and the cached one is dropped, yet the
                    // load is still reported as a success.
                    if(mAdModel == null){
                        mAdModel = (PtgSplashAd) payloadAdObject;
                    }
                    if(mLoadListener != null){
                        mLoadListener.onAdCacheLoaded();
                    }
                } else {
                    if(mLoadListener != null){
                        mLoadListener.onAdLoadError("", "PTG: Bidding Cache is empty.");
                    }
                }
            } else if (mLoadListener != null) {
                // A payload key with an empty value fails the load without touching the cache.
                mLoadListener.onAdLoadError("", "payload is empty!");
            }
        }else{
            final Bundle bundle = new Bundle();
            try{
                for( String key : serverExtra.keySet()){
                    bundle.putSerializable(key, (Serializable) serverExtra.get(key));
                }
            }catch (Throwable t){}
            PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(context, bundle, null);
                }
            });
        }
    }

    @Override
    public void destory() {
        PtgLogUtils.d(TAG + " destory");
        // Releases the SDK ad and clears the field, so isAdReady then returns false and show does
        // nothing.
        if (mAdModel != null) {
            mAdModel.destroy();
            mAdModel = null;
        }
    }

    @Override
    public boolean isAdReady() {
        PtgLogUtils.d(TAG + " isAdReady");
        // False before any load and after destory; otherwise the SDK ad decides.
        return mAdModel != null && mAdModel.isReady();
    }

    @Override
    public String getNetworkPlacementId() {
        PtgLogUtils.d(TAG + " getNetworkPlacementId");
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        PtgLogUtils.d(TAG + " getNetworkSDKVersion");
        return PtgInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        PtgLogUtils.d(TAG + " getNetworkName");
        return PtgInitManager.getInstance().getNetworkName();
    }

    private void startLoad(Context context, Bundle serverExtra, final ATBiddingListener biddingListener){
        // The requested size is the device's real screen width and height converted from pixels to
        // dp, so the splash is asked to fill the whole screen. The slot id and load type come from
        // the fields set by the caller.
        float dp_width = ScreenUtils.px2dp(ScreenUtils.getScreenRealWidth(context));
        float dp_height = ScreenUtils.px2dp(ScreenUtils.getScreenRealHeight(context));
        final AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(slotId)
                .setExpressViewAcceptedDpSize(dp_width, dp_height)
                .setAdLoadType(loadType)
                .build();
        PtgLogUtils.d(TAG+" startLoad");
        PtgAdSdk.get().loadSplashAd(context, adSlot, new PtgAdNative.SplashAdListener() {
            @Override
            public void onError(AdError adError) {
                PtgLogUtils.d(TAG + " ErrorCode: " + adError.getErrorCode() + " Message: " + adError.getMessage());
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(adError.getErrorCode()+"", adError.getMessage());
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(adError.getMessage()));
                }
            }

            // A timeout is handled like an error, with the message onTimeout and an empty code,
            // for both listeners.
            @Override
            public void onTimeout() {
                PtgLogUtils.d(TAG + " onTimeout");
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "onTimeout");
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBidResult(ATBiddingResult.fail("onTimeout"));
                }
            }

            @Override
            public void onSplashAdLoad(PtgSplashAd splashAd) {
                PtgLogUtils.d(TAG + " onSplashAdLoad");
                // Assigned before the null check, so a null result also discards any ad held
                // earlier.
                mAdModel = splashAd;
                // A null ad counts as a failure, with an empty code and message for both
                // listeners.
                if (splashAd == null) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "");
                    }
                    if (biddingListener != null) {
                        biddingListener.onC2SBidResult(ATBiddingResult.fail(""));
                    }
                    return;
                }
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                if (biddingListener != null) {
                    // The key joins the ad id with the current time in milliseconds and is used
                    // both as the cache key and as the bid token, so a payload holding it finds
                    // this ad in loadCustomNetworkAd.
                    String adId = splashAd.getAdId()+System.currentTimeMillis();
                    PtgInitManager.getInstance().putBidAdObject(adId, splashAd);
                    PtgATBiddingNotice ptgATBiddingNotice = new PtgATBiddingNotice(splashAd);
                    // The eCPM is divided by 100 and reported in RMB; for example, an eCPM of 1200
                    // bids 12.0, and zero stays 0.
                    biddingListener.onC2SBidResult(ATBiddingResult.success(splashAd.getEcpm() == 0 ? 0 : splashAd.getEcpm() / 100.0, adId, ptgATBiddingNotice, ATAdConst.CURRENCY.RMB));
                }
                // onAdDataLoaded is sent last, after the cache-loaded event and any bid result
                // have gone out.
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

        });

    }

}
