// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.model;

public class AdSlot {
    private final String ptgSlotId;
    private final PtgAdLoadType adLoadType;
    private final boolean isAutoPlay;
    private final boolean selfRender;
    private final float expressWidthDp;
    private final float expressHeightDp;

    private AdSlot(Builder builder) {
        ptgSlotId = builder.ptgSlotId;
        adLoadType = builder.adLoadType;
        isAutoPlay = builder.isAutoPlay;
        selfRender = builder.selfRender;
        expressWidthDp = builder.expressWidthDp;
        expressHeightDp = builder.expressHeightDp;
    }

    public String getPtgSlotId() {
        return ptgSlotId;
    }

    public static class Builder {
        private String ptgSlotId;
        private PtgAdLoadType adLoadType = PtgAdLoadType.UNKNOWN;
        private boolean isAutoPlay;
        private boolean selfRender;
        private float expressWidthDp;
        private float expressHeightDp;

        public Builder setPtgSlotId(String ptgSlotId) {
            this.ptgSlotId = ptgSlotId;
            return this;
        }

        public Builder setAdLoadType(PtgAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public Builder setIsAutoPlay(boolean isAutoPlay) {
            this.isAutoPlay = isAutoPlay;
            return this;
        }

        public Builder setSelfRender(boolean selfRender) {
            this.selfRender = selfRender;
            return this;
        }

        public Builder setExpressViewAcceptedDpSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
