package com.torvalia.ad.adapter;

import android.util.Log;

/**
 * Log of the Ptg adapters; isDebug also turns on the Ptg SDK's own debug mode at init.
 */
public class PtgLogUtils {
    public static boolean isDebug = false;
    private static final String TAG = "PtgAdapter";

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }
}
