/*
 * AnyThink native adapter for the Ptg SDK that loads native ads and hands each one to mediation
 * wrapped in PtgNativeAd. loadCustomNetworkAd and startBiddingRequest both read slot_id, the load
 * type and the self_render flag into fields. A plain load with a "payload" key is served from
 * PtgInitManager's bid cache; otherwise the SDK is initialized and startLoad requests an ad built
 * from those fields. With a bidding listener, startLoad also caches the ad under a token and
 * submits its price, and mAdModel holds the latest SDK ad for destory.
 */
package com.torvalia.ad.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.model.PtgAdLoadType;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.io.Serializable;
import java.util.Map;

public class PtgNativeAdapter extends CustomNativeAdapter {

    private final String TAG = "PtgNativeAdapterTAG";

    private PtgNativeExpressAd mAdModel;
    private String slotId = "";
    /**
     * Stays UNKNOWN until an entry point computes it with PtgSdkUtils.buildLoadType.
     */
    private PtgAdLoadType loadType = PtgAdLoadType.UNKNOWN;
    private boolean isSelfRender = false;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        PtgLogUtils.d(TAG + " loadCustomNetworkAd");
        slotId = (String) serverExtra.get("slot_id");
        // The load type is computed before the slot check, so it is updated even when the load
        // then fails.
        loadType = PtgSdkUtils.buildLoadType(serverExtra);
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        //模板渲染和自渲染
        if (serverExtra.containsKey("self_render")) {
            // Only the exact value "1" turns self-render on; without the key, the field keeps its
            // previous value.
            isSelfRender = "1".equals((String) serverExtra.get("self_render"));
        }

        //使用Bidding
        if (serverExtra.containsKey("payload")) {
            //从bid缓存池中取出ad
            String admData = (String) serverExtra.get("payload");
            if (!TextUtils.isEmpty(admData)) {
                Object admObject = PtgInitManager.getInstance().popBidAdObject(admData);
                // Any object that is not a native express ad, including null, counts as a cache
                // miss.
                if (admObject instanceof PtgNativeExpressAd) {
                    if (mAdModel == null) {
                        mAdModel = (PtgNativeExpressAd) admObject;
                    }
                    if (mLoadListener != null) {
                        // The wrapper is built from the popped object rather than mAdModel, so it
                        // shows this payload's ad even when an earlier ad is still held.
                        mLoadListener.onAdCacheLoaded(new PtgNativeAd(context, (PtgNativeExpressAd) admObject, isSelfRender, mLoadListener));
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", "PTG: Bidding Cache is empty.");
                    }
                }
            } else if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "payload is empty!");
            }
            // Returning keeps a bidding load from starting a second network request.
            return;
        }

        //Ecp填充
        Bundle extras = new Bundle();
        // Copying stops at the first value that is not Serializable and the error is swallowed, so
        // the remaining keys are left out; startLoad builds its slot from fields, not from this
        // bundle.
        try {
            //序列化传递参数
            for(String key: serverExtra.keySet()){
                extras.putSerializable(key, (Serializable) serverExtra.get(key));
            }
        }catch (Throwable tab){
        }
        PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
            @Override
            public void onFinish() {
                // Waits for SDK initialization; a null bidding listener means the result goes only
                // to mLoadListener.
                startLoad(context, extras, null);
            }
        });

    }

    /**
     * @param context        上下文
     * @param biddingListener 针对bidding的竞价回调
     * @return 是否用自定义bidding逻辑
     * */
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startBiddingRequest");
        slotId = (String) serverExtra.get("slot_id");
        loadType = PtgSdkUtils.buildLoadType(serverExtra);
        if (TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if (biddingListener != null) {
                biddingListener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
            }
            // true marks adapter-side bidding even on failure; the failure has already gone to
            // biddingListener.
            return true;
        }

        //自渲染
        if (serverExtra.containsKey("self_render")) {
            isSelfRender = "1".equals((String) serverExtra.get("self_render"));
        }

        Bundle extras = new Bundle();
        try {
            //序列化传递参数
            for(String key: serverExtra.keySet()){
                extras.putSerializable(key, (Serializable) serverExtra.get(key));
            }
        }catch (Throwable tab){
        }
        PtgInitManager.getInstance().initSDK(context, serverExtra, new PtgInitManager.InitCallback() {
            @Override
            public void onFinish() {
                // Passes biddingListener, so a successful load is also cached and offered as a
                // bid.
                startLoad(context, extras, biddingListener);
            }
        });
        return true;
    }

    public void startLoad(Context context, Bundle serverExtra, ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startLoad");
        // The slot asks for autoplay and uses the slotId, isSelfRender and loadType fields set by
        // the entry point.
        AdSlot mSlot = new AdSlot.Builder()
                    .setIsAutoPlay(true)
                    .setPtgSlotId(slotId)
                    .setSelfRender(isSelfRender)
                    .setAdLoadType(loadType)
                    .build();
            PtgAdSdk.get().loadNativeExpressAd(context, mSlot, new PtgAdNative.NativeExpressAdListener() {
                @Override
                public void onError(AdError error) {
                    PtgLogUtils.d(TAG + " NativeExpressAdListener_onError");
                    if (mLoadListener != null) {
                        // The integer error code is passed as its decimal string.
                        mLoadListener.onAdLoadError(String.valueOf(error.getErrorCode()), error.getMessage());
                    }
                    if (biddingListener != null) {
                        biddingListener.onC2SBidResult(ATBiddingResult.fail(error.getMessage()));
                    }
                }

                @Override
                public void onNativeExpressAdLoad(PtgNativeExpressAd ad) {
                    PtgLogUtils.d(TAG + " NativeExpressAdListener_onNativeExpressAdLoad");
                    // Replaces any earlier ad, so destory releases only the latest one.
                    mAdModel = ad;
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(new PtgNativeAd(context, ad, isSelfRender, mLoadListener));
                    }

                    //bid竞价
                    if (biddingListener != null) {
                        // The token is the ad id followed by the current milliseconds, e.g. "a1"
                        // at time 42 gives "a142"; it comes back as "payload" for the cache
                        // lookup.
                        String token = ad.getAdId() + System.currentTimeMillis();
                        PtgInitManager.getInstance().putBidAdObject(token, ad);

                        PtgATBiddingNotice biddingNotice = new PtgATBiddingNotice(ad);
                        // The SDK value is divided by 100 for the RMB price: 250 becomes 2.5, and
                        // zero stays 0.
                        double ecpm = ad.getEcpm() == 0 ? 0 : ad.getEcpm() / 100.0;
                        biddingListener.onC2SBidResult(ATBiddingResult.success(ecpm, token, biddingNotice, ATAdConst.CURRENCY.RMB));
                    }
                }
            });
    }

    @Override
    public void destory() {
        PtgLogUtils.d(TAG + " destory");
        if (mAdModel != null) {
            mAdModel.destroy();
            mAdModel = null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        PtgLogUtils.d(TAG + " getNetworkPlacementId");
        // Returns the slot id from the last entry point; it is empty before any load.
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
}
