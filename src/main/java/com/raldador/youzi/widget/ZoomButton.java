/*
 * Shrinks the text view to 0.9 of its size over 100 ms when a touch goes down while it is enabled,
 * and grows it back to full size on up or cancel. Every event is then passed to the normal
 * TextView handling, so clicks still fire.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that shrinks slightly while pressed and springs back when released.
 */
public class ZoomButton extends AppCompatTextView {

    private static final float PRESSED_SCALE = 0.9f;

    public ZoomButton(Context context) {
        super(context);
    }

    public ZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is handled like up, so a press that a parent takes over still returns to
                // scale 1.
                case MotionEvent.ACTION_CANCEL:
                    animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
            }
        }
        // The superclass result is returned unchanged, because the scaling never consumes the
        // event itself.
        return super.onTouchEvent(event);
    }
}
