/*
 * Wraps one Ptg native ad in AnyThink's CustomNativeAd so mediation can show it either
 * self-rendered or as a template (express) view. The constructor copies the title, icon, brand,
 * description, interaction type and image URLs into the base class fields. prepare then attaches a
 * listener that forwards dismiss, click and impression events. In self-render mode it registers
 * the host's views; otherwise it asks the SDK to render. getAdMediaView returns the SDK media
 * view, or the express view placed in mFrameLayout, and the isSelfRender flag chosen by the
 * adapter decides the branch in prepare, getAdMediaView and isNativeExpress.
 */
package com.torvalia.ad.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.torvalia.adsdk.lib.interf.NativeAdvertData;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.PtgImageInfo;

import java.util.ArrayList;
import java.util.List;

public class PtgNativeAd extends CustomNativeAd {

    private final String TAG = "PtgNativeAdTAG";

    /**
     * Fixed at construction: true means the host lays out the ad from the copied fields; false
     * means the SDK's express view is shown.
     */
    private final boolean isSelfRender;
    private final Context mContext;
    private PtgNativeExpressAd mAdModel;
    /**
     * A container reused across getAdMediaView calls to hold the express view.
     */
    private final FrameLayout mFrameLayout;
    private final ATCustomLoadListener mLoadListener;
    private ATNativeImageView mIconView;

    public PtgNativeAd(Context context, PtgNativeExpressAd adData, boolean isSelfRender, ATCustomLoadListener loadListener) {
        // The application context is kept, so the icon view does not hold a reference to an
        // activity.
        mContext = context.getApplicationContext();
        mAdModel = adData;
        this.isSelfRender = isSelfRender;
        mLoadListener = loadListener;
        mFrameLayout = new FrameLayout(context.getApplicationContext());
        // Fields are copied once here; later changes to the SDK ad data are not picked up.
        initAdvertData();
    }

    private NativeAdvertData getAdvertData() {
        if (mAdModel != null) {
            return mAdModel.getAdvertData();
        }
        return null;
    }

    private void initAdvertData() {
        PtgLogUtils.d(TAG + " initAdvertData");
        try {
            NativeAdvertData advertData = getAdvertData();
            if (advertData != null) {
                setTitle(advertData.getTitle());
                setIconImageUrl(advertData.getLogo());
                setAdFrom(advertData.getBrand());
                // The star rating is fixed at 0 and the ad choice icon URL is empty, because the
                // SDK data read here offers neither.
                setStarRating(0.0);
                setDescriptionText(advertData.getDesc());
                setAdChoiceIconUrl("");
                //action 0 -> 1, action 1 -> 2, 其他 -> 0
                setNativeInteractionType(advertData.getAction() == 0 ? 1 :
                        advertData.getAction() == 1 ? 2 : 0);

                // Each non-null image adds its URL in order; only index 0 also sets the main image
                // URL and size, so a null first entry leaves the main image unset.
                List<String> urlList = new ArrayList<>();
                List<PtgImageInfo> imageList = advertData.getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    for (int i = 0; i < imageList.size(); i++) {
                        PtgImageInfo imageInfo = imageList.get(i);
                        if (imageInfo != null) {
                            urlList.add(imageInfo.getImageUrl());
                            if (i == 0) {
                                setMainImageUrl(imageInfo.getImageUrl());
                                setMainImageWidth(imageInfo.getWidth());
                                setMainImageHeight(imageInfo.getHeight());
                            }
                        }
                    }
                }
                // Set even when there are no images, so the list is empty rather than absent.
                setImageUrlList(urlList);
            }
            PtgLogUtils.d(TAG + " initAdvertData success");
        } catch (Exception e) {
            // An exception stops the copying partway; fields set before it remain and the error is
            // only logged.
            PtgLogUtils.d(TAG + " initAdvertData error: " + e.getMessage());
        }
    }

    public void prepare(final View view, List<View> clickViewList, View closeView, ATNativePrepareInfo nativePrepareInfo) {
        PtgLogUtils.d(TAG + " prepare");
        if (mAdModel == null) {
            mLoadListener.onAdLoadError("","adModel is null");
            return;
        }
        // registerAdvertViews needs a ViewGroup, so other views are rejected before a listener is
        // attached.
        if(!(view instanceof ViewGroup)){
            mLoadListener.onAdLoadError("","param view must be a ViewGroup");
            return;
        }
        mAdModel.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                PtgLogUtils.d(TAG + " AdInteractionListener_onAdDismiss");
                // The SDK's dismiss event is reported to mediation as a dislike.
                notifyAdDislikeClick();
            }

            @Override
            public void onAdClicked() {
                PtgLogUtils.d(TAG + " AdInteractionListener_onAdClicked");
                notifyAdClicked();
            }

            // The impression is queued with view.post, so notifyAdImpression runs later on the
            // view's UI thread instead of inside the SDK callback.
            @Override
            public void onAdShow() {
                //通过view.post延后回调展示
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        PtgLogUtils.d(TAG + " AdInteractionListener_onAdShow");
                        notifyAdImpression();
                    }
                });
            }

            // Render results produce no mediation callback; the express view is fetched later
            // through getAdMediaView.
            @Override
            public void onRenderSuccess(View adView) {
            }

            @Override
            public void onRenderFail(AdError error) {
            }
        });
        //模板渲染 or 自渲染
        if(this.isSelfRender) {
            PtgLogUtils.d(TAG + " registerAdvertViews(xxx)");
            // Hands the host root, the clickable views and the close view to the SDK; the third
            // argument is passed as null.
            mAdModel.registerAdvertViews((ViewGroup) view, clickViewList, null, closeView);
        }else {
            PtgLogUtils.d(TAG + " render");
            mAdModel.render();
        }
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        PtgLogUtils.d(TAG + " prepare(View view, ATNativePrepareInfo nativePrepareInfo)");
        // Unpacks the click view list and close view from the prepare info into the four-argument
        // overload.
        prepare(view, nativePrepareInfo.getClickViewList(), nativePrepareInfo.getCloseView(), nativePrepareInfo);
    }

    @Override
    public View getAdIconView() {
        PtgLogUtils.d(TAG + " getAdIconView");
        try {
            String iconUrl = "";
            NativeAdvertData advertData = getAdvertData();
            if (advertData != null) {
                iconUrl = advertData.getLogo();
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                // Each call builds a new icon view, which replaces the one kept from an earlier
                // call.
                mIconView = null;
                mIconView = new ATNativeImageView(mContext);
                mIconView.setImage(iconUrl);
                return mIconView;
            }
        } catch (Exception e) {

        }
        // Returns null when there is no logo URL or an exception was caught.
        return null;
    }

    @Override
    public View getAdMediaView(Object... params) {
        PtgLogUtils.d(TAG + " getAdMediaView");
        try {
            if(mAdModel == null){
                return null;
            }
            if(isSelfRender) {
                return mAdModel.getMediaView();
            }else{
                // The express view is added only while it has no parent, since Android refuses to
                // add a view that already has one; a second call while it still sits in
                // mFrameLayout therefore returns null.
                if(mAdModel.getExpressAdView() != null && mAdModel.getExpressAdView().getParent() == null) {
                    mFrameLayout.removeAllViews();
                    mFrameLayout.addView(mAdModel.getExpressAdView());
                    return mFrameLayout;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public boolean isNativeExpress() {
        PtgLogUtils.d(TAG + " isNativeExpress: " + !isSelfRender);
        // Express exactly when self-render is off, matching the render branch in prepare.
        return !isSelfRender;
    }

    @Override
    public void destroy() {
        // The base class is destroyed first, then the SDK ad is released and the icon reference
        // dropped.
        super.destroy();
        if (mAdModel != null) {
            mAdModel.destroy();
            mAdModel = null;
        }
        mIconView = null;
    }
}
