// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.core.api;

import java.util.UUID;

/**
 * What one shown ad was: its placement, format, the ad source that filled it and that source's
 * waterfall price (eCPM, yuan per thousand). Fields the stand-in has no source for are empty.
 */
public class ATAdInfo {
    private final String topOnPlacementId;
    private final String topOnAdFormat;
    private final String adsourceId;
    private final String networkPlacementId;
    private final double ecpm;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String topOnPlacementId, String topOnAdFormat, String adsourceId, String networkPlacementId, double ecpm) {
        this.topOnPlacementId = topOnPlacementId;
        this.topOnAdFormat = topOnAdFormat;
        this.adsourceId = adsourceId;
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
    }

    /** Custom networks have no firm id of their own. */
    public int getNetworkFirmId() {
        return -1;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getShowId() {
        return showId;
    }

    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }

    public String getCurrency() {
        return "CNY";
    }

    public String getCountry() {
        return "";
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    public String getEcpmPrecision() {
        return "publisher_defined";
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public int getEcpmLevel() {
        return 0;
    }

    public int getSegmentId() {
        return 0;
    }

    public String getScenarioId() {
        return "";
    }

    public String getScenarioRewardName() {
        return "";
    }

    public int getScenarioRewardNumber() {
        return 0;
    }

    public String getSubChannel() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getCustomRule() {
        return "";
    }

    public String getRewardUserCustomData() {
        return "";
    }

    public String getTpBidId() {
        return "";
    }

    public int getDismissType() {
        return 0;
    }
}
