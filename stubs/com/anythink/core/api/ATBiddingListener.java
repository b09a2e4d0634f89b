// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBidResult(ATBiddingResult result);
}
