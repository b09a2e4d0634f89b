// Stand-in for Ocean Engine BDConvert (attribution SDK, not served): only the members this app calls.
// Nothing is reported: this build sends no conversions.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {

    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public void init(Context context, Activity activity) {
    }
}
