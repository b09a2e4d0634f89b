// Stand-in for Meituan Walle (APK channel reader, not served): only the members this app calls.
// No channel or extra value is packed into this build: getChannel gives the caller's default, get gives null.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }

    public static String get(Context context, String key) {
        return null;
    }
}
