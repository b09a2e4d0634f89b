// Stand-in for Tencent VasDolly (channel reader, not served): only the members this app calls.
// No channel is packed into this build, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    public static String getChannel(Context context) {
        return null;
    }
}
