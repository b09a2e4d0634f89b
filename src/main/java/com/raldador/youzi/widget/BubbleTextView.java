/*
 * onDraw paints a red rounded rectangle over the whole view, then lets TextView draw the centred
 * white text on top of it. setBubbleNum only formats the count into the text.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number badge: the count in white on a red rounded bubble. Counts above 99 show as "99+".
 */
public class BubbleTextView extends AppCompatTextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubblePaint.setColor(Color.RED);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setBubbleNum(int num) {
        // 5 shows as "5" and 100 as "99+"; zero and negative values show unchanged.
        setText(num > 99 ? "99+" : String.valueOf(num));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes the ends semicircles: a wide view becomes a pill and a
        // square becomes a circle.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, bubblePaint);
        // Drawing the text after the bubble keeps it on top.
        super.onDraw(canvas);
    }
}
