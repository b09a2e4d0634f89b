// Stand-in for YCVideoPlayer's video preloading (not served): only the members this app calls.
// Nothing is fetched ahead in this build, so a video is played from its own url.
package com.yc.videocache.cache;

import android.content.Context;

public class PreloadManager {

    private static PreloadManager instance;

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public void addPreloadTask(String rawUrl, int position) {
    }

    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
