// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/** Base of every custom-network adapter; the SDK creates adapters by class name (see ATMediation). */
public abstract class ATBaseAdAdapter {
    public ATCustomLoadListener mLoadListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    /** Adapters that bid client-side answer through biddingListener and return true. */
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();
}
