// Stand-in for Kuaishou Turbo attribution (channel reader, not served): only the members this app calls.
// No channel is packed into this build, so there is none to read.
package com.kwai.monitor.payload;

import android.content.Context;

public class TurboHelper {

    public static String getChannel(Context context) {
        return null;
    }
}
