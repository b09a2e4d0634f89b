// Stand-in for Umeng Share (share SDK, not served): only the members this app calls.
// Holds the shared page and the listener; the app never starts the share itself.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }
}
