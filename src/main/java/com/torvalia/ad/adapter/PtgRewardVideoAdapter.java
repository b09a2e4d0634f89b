/*
 * Bridges the Ptg rewarded-video SDK into the mediation framework's custom rewarded-video adapter.
 * A bidding request or a plain load first reads slot_id, then waits for PtgInitManager to finish
 * SDK init before startLoad requests the ad. The loaded ad is kept in mAdModel, which show,
 * isAdReady and destory use. When a bid succeeds, the ad is also stored in PtgInitManager's shared
 * cache under a generated key, and a later loadCustomNetworkAd carrying a payload takes it from
 * there instead of loading again. SDK callbacks are forwarded to mLoadListener, the bidding
 * listener or mImpressionListener.
 */
package com.torvalia.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgRewardVideoAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.Map;

/**
 * 激励视频adapter
 */
public class PtgRewardVideoAdapter extends CustomRewardVideoAdapter {
    private final String TAG = "PtgRewardVideoAdapterTAG";
    /**
     * Ad loaded by startLoad or taken from the bid cache; null until then, and null again after
     * destory.
     */
    private PtgRewardVideoAd mAdModel;
    /**
     * Placement id from the last slot_id read; startLoad builds the AdSlot from this field, so it
     * must be set before the load runs, and getNetworkPlacementId reports it.
     */
    private String slotId = "";

    /**
     * Returns true on every path. With an empty slot_id the failure goes to both listeners at once
     * and nothing is loaded; otherwise the load runs only after PtgInitManager reports init
     * finished, with the bidding listener passed through so startLoad can report the bid result.
     */
    @Override
    public boolean startBiddingRequest(final Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtras, final ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startBiddingRequest");
        // A missing key gives null, which isEmpty treats as empty; a value that is not a String
        // would throw ClassCastException at this cast.
        slotId = (String) serverExtra.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if (biddingListener != null) {
                biddingListener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
            }
            return true;
        }
        PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
            @Override
            public void onFinish() {
                startLoad(context, serverExtra, biddingListener);
            }
        });
        return true;
    }

    /**
     * Does nothing when the activity or the ad is null. The interaction listener is attached just
     * before showing so that playback events reach mImpressionListener.
     */
    @Override
    public void show(Activity activity) {
        PtgLogUtils.d(TAG + " show");
        if (activity != null && mAdModel != null) {
            mAdModel.setRewardAdInteractionListener(new PtgRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    PtgLogUtils.d(TAG+" onAdShow");
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayStart();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    PtgLogUtils.d(TAG+" onAdVideoBarClick");
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    PtgLogUtils.d(TAG+" onAdClose");
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdClosed();
                    }
                }

                // Video errors and render errors both become play-failed, with the integer code
                // turned into a string.
                @Override
                public void onVideoError(int errorCode, String errorMsg) {
                    PtgLogUtils.d(TAG+" onVideoError code: " + errorCode + " message: " + errorMsg);
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(errorCode), errorMsg);
                    }
                }

                @Override
                public void onRenderError(AdError adError) {
                    PtgLogUtils.d(TAG+" onRenderError");
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(adError.getErrorCode()), adError.getMessage());
                    }
                }

                @Override
                public void onVideoComplete() {
                    PtgLogUtils.d(TAG+" onVideoComplete");
                    if(mImpressionListener != null){
                        mImpressionListener.onRewardedVideoAdPlayEnd();
                    }
                }

                // The reward is granted only when the SDK reports verify as true; a false verify
                // is logged and dropped.
                @Override
                public void onRewardVerify(boolean verify, Bundle bundle) {
                    PtgLogUtils.d(TAG+" onRewardVerify verify: " + verify);
                    if(mImpressionListener != null && verify){
                        mImpressionListener.onReward();
                    }
                }

                // Skip, start, pause, resume and progress events are only logged and are not
                // forwarded.
                @Override
                public void onSkippedVideo() {
                    PtgLogUtils.d(TAG+" onSkippedVideo");
                }

                @Override
                public void onVideoStart() {
                    PtgLogUtils.d(TAG+" onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    PtgLogUtils.d(TAG+" onVideoPause");
                }

                @Override
                public void onVideoResume() {
                    PtgLogUtils.d(TAG+" onVideoResume");
                }

                @Override
                public void onVideoProgressUpdate(long progress, long duration) {
                    PtgLogUtils.d(TAG+" onVideoProgressUpdate");
                }

            });
            mAdModel.showRewardVideoAd(activity);
        }
    }

    /**
     * Has two paths: with a payload key, the ad comes from the bid cache that startLoad fills;
     * without it, a normal load runs after init with no bidding listener.
     */
    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtras) {
        PtgLogUtils.d(TAG+" AdInteractionListener_loadCustomNetworkAd");
        slotId = (String) serverExtra.get("slot_id");
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }
        if(serverExtra.containsKey("payload")){//从缓存中查找是否有对应竞价广告
            String payload = (String) serverExtra.get("payload");
            if(!TextUtils.isEmpty(payload)){
                // Fetches whatever the shared cache holds under the payload key; anything that is
                // not a PtgRewardVideoAd, including null, is reported as an empty cache.
                Object payloadAdObject = PtgInitManager.getInstance().popBidAdObject(payload);
                if(payloadAdObject instanceof PtgRewardVideoAd){
                    // An ad that is already held is kept and the cached one is ignored, but the
                    // load is still reported as successful.
                    if(mAdModel == null){
                        mAdModel = (PtgRewardVideoAd) payloadAdObject;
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
                mLoadListener.onAdLoadError("", "payload is empty!");
            }
        }else{
            PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(context, serverExtra, null);
                }
            });
        }
    }

    /**
     * Releases the SDK ad and clears the field, so isAdReady returns false afterwards.
     */
    @Override
    public void destory() {
        PtgLogUtils.d(TAG + " destory");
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

    /**
     * The load type is read from the server extras at load time through PtgSdkUtils.buildLoadType.
     * Success and error are each reported to the load listener and, when bidding, also to the
     * bidding listener.
     */
    private void startLoad(Context context, Map<String, Object> map, final ATBiddingListener biddingListener){
        PtgLogUtils.d(TAG+" startLoad");
        AdSlot adSlot = new AdSlot.Builder()
                .setPtgSlotId(slotId)
                .setAdLoadType(PtgSdkUtils.buildLoadType(map))
                .build();
        PtgAdSdk.get().loadRewardVideoAd(context, adSlot, new PtgAdNative.RewardVideoAdListener() {

            @Override
            public void onError(AdError adError) {
                PtgLogUtils.d(TAG+" loadRewardVideoAd_onError: " + adError.getErrorCode());
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(adError.getErrorCode() + "", adError.getMessage());
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(adError.getMessage()));
                }
            }

            @Override
            public void onRewardVideoAdLoad(PtgRewardVideoAd rewardVideoAd) {
                PtgLogUtils.d(TAG+" loadRewardVideoAd_onRewardVideoAdLoad");
                // Stored before any listener runs, so isAdReady and show can use the ad as soon as
                // the load is reported.
                mAdModel = rewardVideoAd;
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
                if (biddingListener != null) {
                    // The key joins the ad's id with the current time in milliseconds. It serves
                    // as both the cache key and the token in the bid result, so a payload holding
                    // this key finds the ad again in loadCustomNetworkAd.
                    String adId = rewardVideoAd.getAdId()+System.currentTimeMillis();
                    PtgInitManager.getInstance().putBidAdObject(adId, rewardVideoAd);
                    PtgATBiddingNotice ptgATBiddingNotice = new PtgATBiddingNotice(rewardVideoAd);
                    // The eCPM is divided by 100 and reported in RMB; for example, an eCPM of 250
                    // bids 2.5, and zero stays 0.
                    biddingListener.onC2SBidResult(ATBiddingResult.success(rewardVideoAd.getEcpm() == 0 ? 0 : rewardVideoAd.getEcpm() / 100.0, adId, ptgATBiddingNotice, ATAdConst.CURRENCY.RMB));
                }
            }

        });

    }

}
