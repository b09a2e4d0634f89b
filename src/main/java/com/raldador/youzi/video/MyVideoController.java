package com.raldador.youzi.video;

import android.content.Context;
import android.widget.ImageView;

import com.yc.video.controller.BaseVideoController;

/**
 * Controller over the feed videos: a cover picture (the thumb) filling the video area, and a
 * single tap handed to the listener (the feeds open the game or the video from it).
 */
public class MyVideoController extends BaseVideoController {

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    private final ImageView thumb;
    private OnSingleTapListener onSingleTapListener;

    public MyVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (onSingleTapListener != null) {
                onSingleTapListener.onSingleTap();
            }
        });
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }
}
