/*
 * Each scroll change cancels the pending Runnable and posts it again 2000 ms later, so the
 * listener fires only after 2 seconds without movement. The Runnable reads the listener field when
 * it runs, so a listener set or cleared in the meantime takes effect.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when scrolling has stopped for 2 seconds, so the content
 * then on screen can be counted as seen.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollStop2SecListener {
        void onScrollStop2Sec();
    }

    private OnScrollStop2SecListener scrollStop2SecListener;
    /**
     * Kept as a single instance so removeCallbacks can find and cancel the pending post.
     */
    private final Runnable scrollStopped = () -> {
        if (scrollStop2SecListener != null) {
            scrollStop2SecListener.onScrollStop2Sec();
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollStop2SecListener(OnScrollStop2SecListener listener) {
        this.scrollStop2SecListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With scroll events at 0, 500 and 1200 ms, only the last post survives, and it fires at
        // 3200 ms.
        removeCallbacks(scrollStopped);
        postDelayed(scrollStopped, 2000);
    }
}
