// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk, not served): only the members this app calls, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.function.BooleanSupplier;

/** GroMore's view of one loaded ad: template or self-render, ready to show, and its price. */
public class MediationBaseManager {
    private final boolean express;
    private final BooleanSupplier ready;
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(boolean express, BooleanSupplier ready, MediationAdEcpmInfo showEcpm) {
        this.express = express;
        this.ready = ready;
        this.showEcpm = showEcpm;
    }

    public boolean isExpress() {
        return express;
    }

    public boolean isReady() {
        return ready.getAsBoolean();
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
