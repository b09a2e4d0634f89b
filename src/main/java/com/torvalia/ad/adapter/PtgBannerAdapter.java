/*
 * Serves this network's banner ads to the mediation layer in two flows. In client bidding,
 * startBiddingRequest initializes the SDK, loads an express ad, stores it in the init manager's
 * cache under a generated key and reports its price. The later loadCustomNetworkAd call carries
 * that key as its payload, takes the ad back out and binds it. In a plain load,
 * loadCustomNetworkAd initializes and loads directly. bindAdView wraps the ad's view in a
 * container returned by getBannerView and forwards show, click and dismiss events, while destory
 * releases the view, the ad and any cache entry still held.
 */
package com.torvalia.ad.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.model.PtgAdLoadType;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.Map;

public class PtgBannerAdapter extends CustomBannerAdapter {
    private final String TAG = "PtgBannerAdapterTAG";
    /**
     * Read from the server parameters under "slot_id" by both entry points and returned as the
     * placement id.
     */
    private String slotId = "";
    /**
     * Key under which this instance put its ad into the shared bid cache; set only in the bidding
     * flow and removed again in destory.
     */
    private String cacheId ;
    private ViewGroup viewGroup;
    private PtgAdLoadType loadType = PtgAdLoadType.UNKNOWN;
    /**
     * The loaded ad, set by the load callback or taken from the bid cache, and destroyed in
     * destory.
     */
    private PtgNativeExpressAd mAdModel;

    @Override
    public boolean startBiddingRequest(final Context context, Map<String, Object> arg0, Map<String, Object> arg1, final ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startBiddingRequest");
        slotId = (String) arg0.get("slot_id");
        loadType = PtgSdkUtils.buildLoadType(arg0);
        //校验所需初始化的参数，如果参数校验不过关，则直接返回竞价请求失败
        if (TextUtils.isEmpty(this.slotId)) {
            // An empty slot id fails both the load listener and the bid, but the method still
            // returns true.
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if(biddingListener == null)return true;
            biddingListener.onC2SBidResult(ATBiddingResult.fail("slot_id is empty!"));
            return true;
        }
        // Loading starts only once initialization has finished, which may happen later on the main
        // thread.
        PtgInitManager.getInstance().initSDK(context, arg0, new PtgInitManager.InitCallback() {

            @Override
            public void onFinish() {
                startLoad(context,biddingListener);
            }
        });

        return true;
    }

    @Override
    public View getBannerView() {
        PtgLogUtils.d(TAG + " getBannerView");

        return viewGroup;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> arg0, Map<String, Object> arg1) {
        PtgLogUtils.d(TAG + " loadCustomNetworkAd");

        //解析下发过来的广告参数，参数为空时直接执行失败回调
        slotId = (String) arg0.get("slot_id");
        loadType = PtgSdkUtils.buildLoadType(arg0);
        if (TextUtils.isEmpty(this.slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }
        //通过检测是否含有“payload“字段值来检测此次加载是否为竞价广告加载

        if (arg0.containsKey("payload")) {
            // A payload key with an empty value is a failure; when the key is absent this is a
            // plain, non-bidding load handled below.
            String payload = (String) arg0.get ("payload") ;
            if (TextUtils.isEmpty(payload)){
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("", "payload is empty!");
                }
                return;
            }
            // Popping removes the entry, so each cached bid ad can be taken out only once.
            Object bidObject = PtgInitManager.getInstance().popBidAdObject(payload);
            if (bidObject instanceof PtgNativeExpressAd) {
                // Keeps an ad this instance already holds, such as one set by its own bid load,
                // instead of replacing it.
                if (mAdModel == null) {
                    mAdModel = (PtgNativeExpressAd) bidObject;
                }
                if (bindAdView(context)) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            }else{
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError("","PTG: Bidding Cache is empty.");
                }
            }
            return;
        }

        PtgInitManager.getInstance().initSDK(context , arg0, new PtgInitManager.InitCallback() {

            @Override
            public void onFinish() {
                // A null bidding listener makes startLoad skip caching and price reporting.
                startLoad(context,null);
            }
        }) ;
    }

    @Override
    public void destory() {
        PtgLogUtils.d(TAG + " destory");
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup = null;
        }
        if (mAdModel!=null){
            mAdModel.destroy();
            mAdModel=null;
        }
        if (cacheId != null){
            // Drops the cache entry if the payload load never took it out; popping a key that is
            // already gone just returns null.
            PtgInitManager.getInstance().popBidAdObject(cacheId);
            cacheId = null;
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
        return PtgInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public String getNetworkName() {
        PtgLogUtils.d(TAG + " getNetworkName");
        return PtgInitManager.getInstance().getNetworkName();
    }

    private void startLoad(Context context, final ATBiddingListener biddingListener) {
        PtgLogUtils.d(TAG + " startLoad");
        // The slot id and load type come from the most recent call to either entry point, so they
        // must be set before this runs.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(slotId).setAdLoadType(loadType).build();
        PtgAdSdk.get().loadBannerExpressAd(context, adSlot, new PtgAdNative.NativeExpressAdListener() {
            @Override
            public void onError(AdError e) {
                PtgLogUtils.d(TAG + " NativeExpressAdListener_onError");
                if (mLoadListener != null) {
                    // Both listeners are told about the failure, each only if it is present.
                    mLoadListener.onAdLoadError(String.valueOf(e.getErrorCode()), e.getMessage());
                }
                if (biddingListener != null) {
                    biddingListener.onC2SBidResult(ATBiddingResult.fail(e.getMessage()));
                }
            }

            @Override
            public void onNativeExpressAdLoad(final PtgNativeExpressAd ad) {
                PtgLogUtils.d(TAG + " NativeExpressAdListener_onNativeExpressAdLoad");
                mAdModel = ad;
                if (biddingListener != null) {
                    // The key joins the ad id with the current time in milliseconds, so separate
                    // loads of the same ad get separate keys; the same key is handed to the bid
                    // result.
                    cacheId = mAdModel.getAdId()+ System.currentTimeMillis();
                    PtgInitManager.getInstance().putBidAdObject(cacheId,mAdModel);
                    PtgATBiddingNotice ad1= new PtgATBiddingNotice(ad) ;
                    //获取竞价请求结果
                    double bidPrice = ad.getEcpm() == 0 ? 0 : ad.getEcpm()/100.0;
                    biddingListener.onC2SBidResult(ATBiddingResult.success(bidPrice,cacheId,
                            ad1, ATAdConst.CURRENCY.RMB));
                }
                // The view is bound right after loading in both flows, so getBannerView already
                // has a view when onAdCacheLoaded fires.
                if (bindAdView(context)) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            }
        });

    }

    /**
     * Returns false without changing state when there is no ad or no context; otherwise it builds
     * a fresh container on each call, replacing any previous one.
     */
    public boolean bindAdView(Context context) {
        PtgLogUtils.d(TAG + " bindAdView");

        if (mAdModel == null || context == null) {
            return false;
        }

        viewGroup = new LinearLayout(context);
        viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mAdModel.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                PtgLogUtils.d(TAG + " onAdDismiss");
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdClose();
                }
            }

            @Override
            public void onAdClicked() {
                PtgLogUtils.d(TAG + " onAdClicked");
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                PtgLogUtils.d(TAG + " onAdShow");
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdShow();
                }
            }

            @Override
            public void onRenderFail(AdError e) {
                if (e != null) {
                    PtgLogUtils.d(TAG + " onRenderFail code: " + e.getErrorCode() + " msg: " + e.getMessage());
                } else {
                    PtgLogUtils.d(TAG + " onRenderFail");
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                PtgLogUtils.d(TAG + " onRenderSuccess");
            }
        });
        PtgLogUtils.d(TAG + " render");
        View v = mAdModel.getExpressAdView();
        if (viewGroup != null && v != null) {
            // A view can have only one parent, so it is detached from any earlier container before
            // being added to the new one.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            viewGroup.removeAllViews();
            viewGroup.addView(v);
        }
        // Render is called even when no express view was returned; render results arrive through
        // the listener set above, which only logs them.
        mAdModel.render();

        if (viewGroup != null) {
            return true;
        } else {
            if (mLoadListener != null) {
                PtgLogUtils.d(TAG + " mLoadListener.onAdLoadError");
                mLoadListener.onAdLoadError("", "BannerView is null!");
            }
            return false;
        }
    }

    @Override
    public boolean isAdReady() {
        PtgLogUtils.d(TAG + " isAdReady");
        // Ready only when an ad is held and the ad itself reports ready.
        return mAdModel != null && mAdModel.isReady();
    }
}
