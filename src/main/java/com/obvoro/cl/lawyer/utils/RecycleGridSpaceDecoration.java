/*
 * Gives every grid item a bottom gap of space, and a left gap of space unless its layout position
 * is a multiple of spanCount.
 */
package com.obvoro.cl.lawyer.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc: RecyclerView 边距间隔
 */
public class RecycleGridSpaceDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public RecycleGridSpaceDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        outRect.bottom = space;
        // Treats the column as position mod spanCount, which assumes each item spans one column.
        // With spanCount 3, positions 0, 3 and 6 get a left gap of 0 and all others get space.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
    }
}
