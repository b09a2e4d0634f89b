// Stand-in for MSA OAID (device-id SDK, not served): only the members this app calls.
// This device gives no OAID: the listener is answered at once as unsupported, with an empty id.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** Code InitSdk returns when the device does not support the OAID. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** True when a certificate was given; its content is not checked. */
    public static boolean InitCert(Context context, String pem) {
        return !TextUtils.isEmpty(pem);
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        listener.onSupport(() -> "");
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
