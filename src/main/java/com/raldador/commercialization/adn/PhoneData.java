package com.raldador.commercialization.adn;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

/**
 * Device facts for logs.
 */
public class PhoneData {

    /**
     * An id that needs no permission: the same for every install on one device model and build,
     * made from the Build fields.
     */
    public static String getUniquePsuedoID(Context context) {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(device.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
