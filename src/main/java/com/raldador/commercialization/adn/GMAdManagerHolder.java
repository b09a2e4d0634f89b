package com.raldador.commercialization.adn;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.raldador.commercialization.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the GroMore (CSJ) SDK. Ad requests made before it has started wait here and run when the
 * start succeeds.
 */
public class GMAdManagerHolder {
    private static boolean ready;
    private static final List<Runnable> pending = new ArrayList<>();

    public static void init(Application context, String appId, String appName) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                List<Runnable> waiting;
                synchronized (GMAdManagerHolder.class) {
                    ready = true;
                    waiting = new ArrayList<>(pending);
                    pending.clear();
                }
                for (Runnable callback : waiting) {
                    callback.run();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Util.e(this, "GMAdManagerHolder init fail: " + code + " " + msg);
            }
        });
    }

    /**
     * Runs callback now when the SDK is ready, else once its start succeeds.
     */
    public static void registerConfigCallback(Runnable callback) {
        synchronized (GMAdManagerHolder.class) {
            if (!ready) {
                pending.add(callback);
                return;
            }
        }
        callback.run();
    }
}
