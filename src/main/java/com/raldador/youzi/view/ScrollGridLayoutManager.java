package com.raldador.youzi.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid whose own vertical scrolling can be turned off, for grids inside a scrolling page that
 * must show all their rows and let the page scroll.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    private final boolean canScroll;

    public ScrollGridLayoutManager(Context context, int spanCount, boolean canScroll) {
        super(context, spanCount);
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }
}
