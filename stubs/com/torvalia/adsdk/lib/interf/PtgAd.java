// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.interf;

import com.torvalia.adsdk.lib.model.AdBidLossReason;

/** What every loaded ad has. getEcpm is in fen. */
public interface PtgAd {
    String getAdId();

    int getEcpm();

    boolean isReady();

    void destroy();

    void notifyBidWin(double winPrice, double secondPrice);

    void notifyBidLoss(AdBidLossReason reason);
}
