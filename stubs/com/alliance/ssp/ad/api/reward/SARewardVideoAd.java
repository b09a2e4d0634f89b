// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp, not served): only the members this app calls, written from its callers.
package com.alliance.ssp.ad.api.reward;

import com.alliance.ssp.ad.api.n.SABaseAd;

public interface SARewardVideoAd extends SABaseAd {
}
