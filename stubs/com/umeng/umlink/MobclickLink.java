// Stand-in for Umeng U-Link (deep-link SDK, not served): only the members this app calls.
// U-Link links are resolved by Umeng's server, which this build does not reach: nothing is reported.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
    }
}
