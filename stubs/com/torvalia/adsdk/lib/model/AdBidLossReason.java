// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.model;

/** Why a bid was lost: the winner's price (fen), its network id and the loss code. */
public class AdBidLossReason {
    private double winPrice;
    private String winAdnId;
    private String lossCode;

    public void setWinPrice(double winPrice) {
        this.winPrice = winPrice;
    }

    public void setWinAdnId(String winAdnId) {
        this.winAdnId = winAdnId;
    }

    public void setLossCode(String lossCode) {
        this.lossCode = lossCode;
    }
}
