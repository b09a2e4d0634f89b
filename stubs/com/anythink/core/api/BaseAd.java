// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.core.api;

/** An ad object an adapter hands to the SDK when it has loaded. */
public class BaseAd {
}
