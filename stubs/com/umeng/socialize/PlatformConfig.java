// Stand-in for Umeng Share (share SDK, not served): only the members this app calls.
// No WeChat or QQ share SDK is present in this build, so the platform keys have no use.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
