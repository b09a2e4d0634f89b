// Stand-in for the Ptg ad SDK (com.torvalia.adsdk, not served): only the members this app calls, written from its callers.
package com.torvalia.adsdk.lib.interf;

/** Privacy controls handed to the SDK; the app overrides none of them. */
public abstract class PtgCustomController {
}
