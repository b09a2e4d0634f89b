// Stand-in for ByteDance HumeSDK (channel reader, not served): only the members this app calls.
// No channel is packed into this build, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return null;
    }
}
