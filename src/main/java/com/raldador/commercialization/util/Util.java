package com.raldador.commercialization.util;

import android.util.Log;

import com.tencent.mmkv.MMKV;

/**
 * Logs in the app's format: tag and the caller's class name, long messages in chunks. d logs only
 * while MMKV "openLog" is set; e always logs.
 */
public class Util {

    private static final String TAG = "208GameBox";

    public static void d(Object o, Object msg) {
        if (MMKV.defaultMMKV().decodeBool("openLog", false)) {
            String str = msg.toString();
            final int MAX = 2001 - TAG.length();
            while (str.length() > MAX) {
                Log.d(TAG, o.getClass().getSimpleName() + " -->: " + str.substring(0, MAX));
                str = str.substring(MAX);
            }
            Log.d(TAG, o.getClass().getSimpleName() + " -->: " + str);
        }
    }

    public static void e(Object o, Object msg) {
        String str = msg.toString();
        final int MAX = 2001 - TAG.length();
        while (str.length() > MAX) {
            Log.e(TAG, o.getClass().getSimpleName() + " -->: " + str.substring(0, MAX));
            str = str.substring(MAX);
        }
        Log.e(TAG, o.getClass().getSimpleName() + " -->: " + str);
    }
}
