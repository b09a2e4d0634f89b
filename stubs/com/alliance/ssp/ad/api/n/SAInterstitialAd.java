// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp, not served): only the members this app calls, written from its callers.
package com.alliance.ssp.ad.api.n;

public interface SAInterstitialAd extends SABaseAd {
}
