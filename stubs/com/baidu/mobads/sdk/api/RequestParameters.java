// Stand-in for the Baidu Mobads SDK (com.baidu.mobads, not served): only the members this app calls, written from its callers.
package com.baidu.mobads.sdk.api;

/** Request options handed to GroMore's Baidu adapter; the app keeps the defaults. */
public class RequestParameters {
    private RequestParameters() {
    }

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
