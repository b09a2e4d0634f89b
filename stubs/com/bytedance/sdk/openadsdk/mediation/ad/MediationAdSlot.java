// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/** GroMore settings of a request; extra objects go to the mediated networks' adapters. */
public class MediationAdSlot {
    private final Map<String, Object> extraObjects;
    private final boolean muted;
    private final float volume;

    private MediationAdSlot(Builder builder) {
        extraObjects = builder.extraObjects;
        muted = builder.muted;
        volume = builder.volume;
    }

    public static class Builder {
        private final Map<String, Object> extraObjects = new HashMap<>();
        private boolean muted;
        private float volume = 1f;

        public Builder setExtraObject(String key, Object value) {
            extraObjects.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
