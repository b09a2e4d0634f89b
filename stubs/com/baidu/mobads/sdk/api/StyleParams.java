// Stand-in for the Baidu Mobads SDK (com.baidu.mobads, not served): only the members this app calls, written from its callers.
package com.baidu.mobads.sdk.api;

/** Style options handed to GroMore's Baidu adapter; the app keeps the defaults. */
public class StyleParams {
    private StyleParams() {
    }

    public static class Builder {
        public StyleParams build() {
            return new StyleParams();
        }
    }
}
