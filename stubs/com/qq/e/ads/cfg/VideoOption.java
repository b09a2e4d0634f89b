// Stand-in for the Tencent GDT/YLH ad SDK (com.qq.e, not served): only the members this app calls, written from its callers.
package com.qq.e.ads.cfg;

/** Video playback options handed to GroMore's GDT adapter; the app keeps the defaults. */
public class VideoOption {
    private VideoOption() {
    }

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
