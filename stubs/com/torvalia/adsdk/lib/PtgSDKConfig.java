// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib;

public class PtgSDKConfig {
    private static final String SDK_VERSION_NAME = "1.0.0-standin";
    private final String appName;
    private final String mediaId;
    private final String mediaSecret;
    private final boolean debug;

    private PtgSDKConfig(Builder builder) {
        appName = builder.appName;
        mediaId = builder.mediaId;
        mediaSecret = builder.mediaSecret;
        debug = builder.debug;
    }

    public String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String appName;
        private String mediaId;
        private String mediaSecret;
        private boolean debug;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setMediaSecret(String mediaSecret) {
            this.mediaSecret = mediaSecret;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public PtgSDKConfig build() {
            return new PtgSDKConfig(this);
        }
    }
}
