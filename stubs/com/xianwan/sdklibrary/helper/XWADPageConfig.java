// Stand-in for the Xianwan offer-wall SDK (com.xianwan, not served): only the members this app calls, written from its callers.
package com.xianwan.sdklibrary.helper;

/** Which offer-wall page to open, for which user. */
public class XWADPageConfig {
    final String userId;
    final int pageType;
    final String msaOAID;

    private XWADPageConfig(Builder builder) {
        userId = builder.userId;
        pageType = builder.pageType;
        msaOAID = builder.msaOAID;
    }

    public static class Builder {
        private final String userId;
        private int pageType;
        private String msaOAID;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Builder msaOAID(String msaOAID) {
            this.msaOAID = msaOAID;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
