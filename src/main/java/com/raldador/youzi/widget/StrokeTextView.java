/*
 * onDraw first switches the TextView's own text paint to a white stroke, textSize / 8 wide. It
 * draws the layout at the offset TextView uses for its text, then restores the paint so
 * super.onDraw draws the normal fill over it. getTextVerticalOffset recomputes the vertical offset
 * from the gravity, since the layout only handles horizontal alignment.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with an outline: the text layout is drawn once as a stroke in the outline colour, then the
 * text is drawn filled in its own colour on top.
 */
public class StrokeTextView extends AppCompatTextView {

    private static final int STROKE_COLOR = Color.WHITE;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            Paint paint = getPaint();
            // This paint is the same one super.onDraw uses, so its colour, style and width must be
            // set back, or the main text would be drawn as a white outline.
            int fillColor = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            // A 48px text size gives a 6px stroke; the fill covers its inner half, leaving about
            // 3px of visible outline.
            paint.setStrokeWidth(getTextSize() / 8f);
            paint.setColor(STROKE_COLOR);
            canvas.save();
            // getCompoundPaddingLeft includes any left drawable as well as the padding, which
            // matches where TextView places its text.
            canvas.translate(getCompoundPaddingLeft(),
                    getExtendedPaddingTop() + getTextVerticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(fillColor);
        }
        super.onDraw(canvas);
    }

    private int getTextVerticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (gravity == Gravity.TOP) {
            return 0;
        }
        // A measured height of 100 with 10px paddings gives an 80px box; 50px of text is then
        // offset by 15 for CENTER_VERTICAL, or by 30 for BOTTOM.
        int boxHeight = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textHeight = layout.getHeight();
        // Text as tall as the box or taller is drawn from the top.
        if (textHeight >= boxHeight) {
            return 0;
        }
        return gravity == Gravity.BOTTOM ? boxHeight - textHeight : (boxHeight - textHeight) >> 1;
    }
}
