/*
 * Leaves a gap of dividerSize under every item and to the right of every item except those in the
 * last column, then paints those gaps in the Paint's single color behind the children.
 */
package com.eltalor.recyc.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格分割线：每个条目下方和右侧（最后一列除外）留出 dividerSize 的间隔，并用 color 填充。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerSize;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        paint.setColor(color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any manager other than GridLayoutManager counts as one column, so every item falls in
        // the last column and gets only the bottom gap.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        // With span 3, position 5 gives 5 % 3 = 2, the last column, so its right gap is 0.
        boolean lastColumn = parent.getChildAdapterPosition(view) % span == span - 1;
        outRect.set(0, 0, lastColumn ? 0 : dividerSize, dividerSize);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted, and each bottom line is widened by dividerSize to
        // cover the corner where the lines meet.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // 下方横线
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize,
                    child.getBottom() + dividerSize, paint);
            // 右侧竖线
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize,
                    child.getBottom(), paint);
        }
    }
}
