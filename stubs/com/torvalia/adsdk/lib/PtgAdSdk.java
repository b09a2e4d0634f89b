// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib;

import android.content.Context;

import com.torvalia.adsdk.lib.interf.PtgCustomController;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

/**
 * Entry point: init keeps the config, get gives the loader. Loads fail until init has had a media
 * id. No network: every load gives a local placeholder ad.
 */
public class PtgAdSdk {
    public static PtgCustomController tempPtgCustomController;
    private static PtgSDKConfig config = new PtgSDKConfig.Builder().build();
    private static final PtgAdNative adNative = new PtgAdNative();

    public static void setPtgCustomController(PtgCustomController controller) {
        tempPtgCustomController = controller;
    }

    public static void init(Context context, PtgSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    public static PtgSDKConfig getConfig() {
        return config;
    }

    public static PtgAdNative get() {
        return adNative;
    }
}
