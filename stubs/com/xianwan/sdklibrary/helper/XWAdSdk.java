// Stand-in for the Xianwan offer-wall SDK (com.xianwan, not served): only the members this app calls, written from its callers.
package com.xianwan.sdklibrary.helper;

import android.app.Application;

public class XWAdSdk {
    static Application application;
    static String appId;
    static boolean showLog;

    public static void init(Application application, String appId, String appSecret) {
        XWAdSdk.application = application;
        XWAdSdk.appId = appId;
    }

    public static void showLOG(boolean show) {
        showLog = show;
    }
}
