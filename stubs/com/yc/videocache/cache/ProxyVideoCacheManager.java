// Stand-in for YCVideoPlayer's video cache (not served): only the members this app calls.
package com.yc.videocache.cache;

import android.content.Context;

import com.yc.videocache.HttpProxyCacheServer;

public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new HttpProxyCacheServer();
        }
        return sharedProxy;
    }
}
