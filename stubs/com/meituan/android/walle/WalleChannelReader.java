// Stand-in for Meituan Walle (APK channel reader, not served): only the members this app calls.
// A packed APK carries its channel info as JSON: {"channel":"…", and extra keys such as "mainType"}.
// Here a run gives that JSON in the system property "walle.channelInfo", as a differently packed APK
// would carry it. Without it nothing is packed: getChannel gives the caller's default, get gives null.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        String channel = get(context, "channel");
        return channel == null ? defaultChannel : channel;
    }

    public static String get(Context context, String key) {
        String packed = System.getProperty("walle.channelInfo");
        if (packed == null || packed.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(packed).optString(key, null);
        } catch (JSONException e) {
            return null;
        }
    }
}
