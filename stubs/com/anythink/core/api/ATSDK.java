// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static String appId;
    static String appKey;

    /** Keeps the app's TopOn id and key; ads load only after it. */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    /** Network log output is off: the app has no switch for it. */
    public static boolean isNetworkLogDebug() {
        return false;
    }
}
