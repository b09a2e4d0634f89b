package com.raldador.youzi.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.raldador.commercialization.adn.FuseAdManager;
import com.raldador.youzi.bean.Plate;

import java.util.HashMap;
import java.util.List;

/**
 * Recommend plate that holds a native ad. The ad is loaded when built and again on every
 * onResume, replacing the one shown; it closes itself when the user closes it.
 */
public class GLLayout_BannerAD extends GLLayout_Baase {

    FrameLayout adContainer;

    public GLLayout_BannerAD(Context context, Plate plate) {
        super(context, plate);
    }

    @Override
    void createLayout(Context context, Plate plate) {
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onResume();
    }

    public void onResume() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        FuseAdManager.getInstance().showNativeADGameRecPage((Activity) getContext(), adContainer, new FuseAdManager.AdListener() {
            @Override
            public void onLoadSuccess(View view) {
                adContainer.removeAllViews();
                adContainer.addView(view);
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                adContainer.removeAllViews();
                setVisibility(GONE);
            }

            @Override
            public void onError(String errorCode, String msg) {
            }

            @Override
            public void onAdSkip() {
            }
        });
    }

    /**
     * An ad plate has no games to count.
     */
    @Override
    public HashMap<Long, List<Integer>> exposureJudgeExtractData() {
        return null;
    }
}
