package com.raldador.commercialization.adn;

import android.app.Application;

import com.anythink.core.api.ATSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the TopOn (AnyThink) SDK. Ad requests made before it has started wait here and run when
 * init completes.
 */
public class ToponAdManagerHolder {
    private static boolean ready;
    private static final List<Runnable> pending = new ArrayList<>();

    public static void init(Application context, String appId, String appKey) {
        ATSDK.init(context, appId, appKey);
        List<Runnable> waiting;
        synchronized (ToponAdManagerHolder.class) {
            ready = true;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable callback : waiting) {
            callback.run();
        }
    }

    /**
     * Runs callback now when the SDK is ready, else once init completes.
     */
    public static void registerConfigCallback(Runnable callback) {
        synchronized (ToponAdManagerHolder.class) {
            if (!ready) {
                pending.add(callback);
                return;
            }
        }
        callback.run();
    }
}
