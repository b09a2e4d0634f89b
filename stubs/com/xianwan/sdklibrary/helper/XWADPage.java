// Stand-in for the Xianwan offer-wall SDK (com.xianwan, not served): only the members this app calls, written from its callers.
package com.xianwan.sdklibrary.helper;

import android.util.Log;
import android.widget.Toast;

/**
 * Opens the offer wall. The wall is a web page of the vendor's; with no network the stand-in only
 * tells the user it opened, and does nothing before init.
 */
public class XWADPage {
    public static void jumpToAD(XWADPageConfig config) {
        if (XWAdSdk.application == null) {
            return;
        }
        if (XWAdSdk.showLog) {
            Log.d("XWADPage", "jumpToAD app " + XWAdSdk.appId + " user " + config.userId + " page " + config.pageType);
        }
        Toast.makeText(XWAdSdk.application, "AD", Toast.LENGTH_SHORT).show();
    }
}
