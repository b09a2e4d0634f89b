/*
 * Clips the canvas before ImageView draws, using a rounded rectangle whose corner radius is half
 * the shorter side. A square view gives a circle, and a non-square view gives a pill shape. The
 * Path and RectF are reused fields, so drawing allocates nothing.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that clips its picture to a circle (for head images and icons).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // For a 100x60 view the radius is 30: round ends joined by straight sides.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Resetting drops the shape from the previous draw, so a size change does not leave both
        // shapes in the path.
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to super.onDraw only.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
