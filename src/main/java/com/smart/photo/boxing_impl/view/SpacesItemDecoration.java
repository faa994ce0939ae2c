/*
 * Spaces RecyclerView grid items evenly by splitting each column gap between the offsets of the
 * two neighbouring items; only the first row gets a top offset, and later rows rely on the bottom
 * offset of the row above.
 */
package com.smart.photo.boxing_impl.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing around and between the items of a grid (or list, with spanCount 1).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    private final int mSpanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // With space 12 and 3 spans, columns 0, 1 and 2 get left offsets 12, 8, 4 and right
        // offsets 4, 8, 12, so each inner gap sums to 12 and every item loses 16 of width.
        outRect.left = mSpace - column * mSpace / mSpanCount;
        outRect.right = (column + 1) * mSpace / mSpanCount;
        if (position < mSpanCount) {
            outRect.top = mSpace;
        }
        outRect.bottom = mSpace;
    }
}
