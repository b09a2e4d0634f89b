// Stand-in for YCVideoPlayer's video cache (not served): only the members this app calls.
// No local caching proxy runs in this build, so a video is played from its own url.
package com.yc.videocache;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }
}
