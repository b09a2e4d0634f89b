// Stand-in for YCVideoPlayer (video player, not served): only the members this app calls.
// The base of the app's controller: a plain FrameLayout that VideoPlayer shows over the video area.
package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseVideoController extends FrameLayout {

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
