/*
 * Draws the adapter's section labels down the right edge and scrolls the list to a section while a
 * touch that began there keeps moving. getIndexer is the single gate for both drawing and touch:
 * it unwraps a header-wrapping adapter and returns null unless the bar is enabled and the adapter
 * is a SectionIndexer. A down press inside the bar is taken from the child rows, and touching then
 * stays true until up or cancel, so the drag keeps choosing sections even after it leaves the bar.
 */
package com.eltalor.indexableList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * ListView with an A-Z index bar on its right edge, drawn from the sections of the adapter (a
 * SectionIndexer); touching a letter jumps to its section. setFastScrollEnabled shows or hides the
 * bar.
 */
public class IndexListView extends ListView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private boolean indexShown;
    private boolean touching;

    public IndexListView(Context context) {
        this(context, null);
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is 20dp converted to pixels, so at a density of 3 it is 60 px wide.
        barWidth = 20 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
    }

    /**
     * Shows or hides the index bar, in place of the platform's fast-scroll thumb.
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        indexShown = enabled;
        invalidate();
    }

    private SectionIndexer getIndexer() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // The adapter is unwrapped first because a ListView with header or footer views returns a
        // HeaderViewListAdapter, which is not itself a SectionIndexer.
        return indexShown && adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        SectionIndexer indexer = getIndexer();
        if (indexer == null) {
            return;
        }
        Object[] sections = indexer.getSections();
        // Each label gets an equal share of the view height; with 26 sections and 1300 px each
        // cell is 50 px, and label i is centred at 50*i+25.
        float cell = (float) getHeight() / sections.length;
        float x = getWidth() - barWidth / 2;
        float offset = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i].toString(), x, cell * i + cell / 2 + offset, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isIndexDown(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isIndexDown(ev)) {
            touching = true;
        }
        SectionIndexer indexer = getIndexer();
        if (!touching || indexer == null) {
            return super.onTouchEvent(ev);
        }
        int count = indexer.getSections().length;
        // Maps the finger's y to a section and clamps it, since a drag can go past the edges: y
        // 1310 of 1300 px with 26 sections gives 26, which is clamped to 25.
        int section = Math.max(0, Math.min(count - 1, (int) (ev.getY() * count / getHeight())));
        setSelection(getHeaderViewsCount() + indexer.getPositionForSection(section));
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return true;
    }

    private boolean isIndexDown(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() - barWidth
                && getIndexer() != null;
    }
}
