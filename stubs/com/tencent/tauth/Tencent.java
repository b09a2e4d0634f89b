// Stand-in for QQ Connect (sign-in/share SDK, not served): only the members this app calls.
package com.tencent.tauth;

public class Tencent {

    /** No QQ SDK runs in this build, so there is nothing to grant. */
    public static void setIsPermissionGranted(boolean isGranted) {
    }
}
