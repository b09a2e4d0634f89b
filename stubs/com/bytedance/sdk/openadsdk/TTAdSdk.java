// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/** init keeps the config; start reports on the main thread whether the SDK could start (it needs an app id). */
public class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager adManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        TTAdNative.MAIN.post(() -> {
            if (config == null || TextUtils.isEmpty(config.getAppId())) {
                callback.fail(TTAdNative.ERROR_NOT_READY, "init with an app id first");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
