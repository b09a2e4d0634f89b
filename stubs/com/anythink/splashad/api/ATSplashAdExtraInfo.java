// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served): only the members this app calls, written from its callers.
package com.anythink.splashad.api;

/** Extra facts of a splash dismissal; the stand-in has none. */
public class ATSplashAdExtraInfo {
}
