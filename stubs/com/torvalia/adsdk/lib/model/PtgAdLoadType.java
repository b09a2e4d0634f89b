// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.model;

public enum PtgAdLoadType {
    LOAD, PRELOAD, UNKNOWN
}
