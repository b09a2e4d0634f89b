// Stand-in for YCVideoPlayer (video player, not served): only the members this app calls.
// A plain FrameLayout that shows its controller and holds the url and play state; nothing is decoded.
package com.yc.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.kernel.inter.AbstractVideoPlayer;
import com.yc.video.controller.BaseVideoController;

public class VideoPlayer<P extends AbstractVideoPlayer> extends FrameLayout {

    private BaseVideoController controller;
    private String url;
    private int screenScaleType;
    private boolean looping;
    private boolean mute;
    private boolean playing;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the controller in place of the one shown before. */
    public void setController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Plays when a url is set. */
    public void start() {
        playing = url != null && !url.isEmpty();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Stops and forgets the url. */
    public void release() {
        playing = false;
        url = null;
    }
}
