/*
 * onDraw fills the largest centred circle that fits the view. onVisibilityChanged starts a short
 * sideways shake when the view becomes shown, and cancels it and recentres the dot otherwise.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.CycleInterpolator;

/**
 * A red dot that shakes sideways while it is visible, to draw the eye to something new.
 */
public class ShakeRedPoint extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShakeRedPoint(Context context) {
        this(context, null);
    }

    public ShakeRedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This is also called when an ancestor's visibility changes; isShown checks that the view
        // and all its ancestors are visible and that it is attached.
        if (visibility == VISIBLE && isShown()) {
            // CycleInterpolator(3) swings the offset back and forth three times over 600 ms, at
            // most 3dp each way, and ends at 0.
            animate().translationX(getResources().getDisplayMetrics().density * 3)
                    .setInterpolator(new CycleInterpolator(3)).setDuration(600).start();
        } else {
            // Resets the offset so a dot hidden mid-shake reappears centred.
            animate().cancel();
            setTranslationX(0);
        }
    }
}
