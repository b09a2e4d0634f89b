/*
 * An item decoration that both reserves space and paints it. getItemOffsets leaves a strip of
 * dividerWidth pixels on the right and bottom of each cell. onDraw fills those same strips with
 * the paint set up in the constructor, so both must use the same width.
 */
package com.raldador.youzi.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between the cells of a grid: dividerWidth px to the right of and below every cell, in
 * color (0xRRGGBB) with the given alpha (0-255).
 */
public class GridItemDivider extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final Paint paint = new Paint();

    public GridItemDivider(int dividerWidth, int color, int alpha) {
        this.dividerWidth = dividerWidth;
        // setAlpha must come after setColor, because setColor also replaces the alpha with the
        // colour int's top byte, which is 0 for a 0xRRGGBB value.
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + dividerWidth so it also covers the corner; the
            // bottom strip stops at getRight. With a cell at x 0..100 and a width of 2, the right
            // strip spans x 100..102.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom() + dividerWidth, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerWidth, paint);
        }
    }
}
