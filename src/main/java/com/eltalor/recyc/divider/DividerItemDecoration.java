/*
 * Draws list dividers for a RecyclerView using the theme's listDivider drawable, for a vertical or
 * a horizontal list. The constructor reads the drawable once and checks the orientation through
 * setOrientation. getItemOffsets then reserves space after each item, equal to the drawable's
 * intrinsic height or width, and onDraw paints the drawable after each attached child. Both steps
 * read the same mDivider and mOrientation, so the reserved gap and the painted strip share one
 * size.
 */
package com.eltalor.recyc.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;//方向常量


    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;


    /**
     * A single-entry attribute array, so index 0 of the styled result is listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // If the theme defines no listDivider this is null. The TypedArray is recycled right
        // after, so it must not be read again.
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants pass; any other value throws and leaves
        // mOrientation unchanged.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 绘制Divider
     * 
     * @param canvas
     * @param parent
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        // A vertical list gets dividers below each item; any other valid orientation gets them to
        // the right of each item.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }

    }

    /**
     * 绘制Divider 具体方案 计算出子View在recyclerView中的边界，再根据方向调用mDivider的setBounds(l,t,r,b)给Divider设置边界，
     * 最后调用mDivider.draw(canvas)将Divider绘制出来
     * 
     * @param canvas
     * @param parent
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // Insetting by padding keeps the divider within the content area, e.g. width 1080 with 16
        // padding on each side gives l=16, r=1064.
        int l = parent.getPaddingLeft();
        int r = parent.getWidth() - parent.getPaddingRight();
        // Only currently attached children are visited, so dividers are drawn for visible rows
        // only.
        final int ChildCount = parent.getChildCount();
        for (int i = 0; i < ChildCount; i++) {
            final View childview = parent.getChildAt(i);
            //测量item中 的view绘制分割线
            new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childview.getLayoutParams();
            // Example: a child bottom of 200, bottomMargin 8 and a 2px-high divider give t=208,
            // b=210.
            int t = childview.getBottom() + layoutParams.bottomMargin;
            int b = t + mDivider.getIntrinsicHeight();
            mDivider.setBounds(l, t, r, b);
            mDivider.draw(canvas);
        }

    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // This mirrors drawVertical with the axes swapped: a full-height strip inside the top and
        // bottom padding.
        int t = parent.getPaddingTop();
        int b = parent.getHeight() - parent.getPaddingBottom();
        final int ChildCount = parent.getChildCount();
        for (int i = 0; i < ChildCount; i++) {
            final View childview = parent.getChildAt(i);
            //测量item中 的view绘制分割线
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childview.getLayoutParams();
            // Example: a child right edge of 300, rightMargin 4 and a 2px-wide divider give l=304,
            // r=306.
            int l = childview.getRight() + layoutParams.rightMargin;
            int r = l + mDivider.getIntrinsicWidth();
            mDivider.setBounds(l, t, r, b);
            mDivider.draw(canvas);
        }

    }

    /**
     *目的是给Item留出画分割线的位置。
     * @param outRect
     * @param itemPosition
     * @param parent
     */

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // itemPosition is never consulted, so every item, including the last, gets the gap.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

}
