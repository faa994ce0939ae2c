/*
 * A view group that lays out image tiles in a grid of span columns, with equal spacing and a fixed
 * height-to-width ratio. Every change to the list, max or edit mode rebuilds all child views
 * through refresh. refresh adds one tile per path, a delete badge per tile while editing, and a
 * trailing add button while editing below max. Clicks go to the registered callbacks with the tile
 * index. The delete badge only reports that index, so removing the item is left to the caller, for
 * example through removeItem.
 */
package com.eltalor.view.mult;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalor.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图九宫格：按 span 列排列图片；可编辑时每张图右上角有删除按钮，未满 max 张时末尾显示添加按钮。
 */
public class MultiPictureView extends ViewGroup {
    /**
     * getList returns this same list. Changes made through it only show after one of the methods
     * here triggers refresh.
     */
    private final ArrayList<String> list = new ArrayList<>();
    private final Drawable addDrawable;
    private final Drawable deleteDrawable;
    private final int space;//图片间距
    private final float ratio;//高宽比
    private boolean editable;
    /**
     * Only decides whether the add tile is shown. addItem and setList do not check it.
     */
    private int max;
    private int span;
    private AddClickCallback addClickCallback;
    private DeleteClickCallback deleteClickCallback;
    private ItemClickCallback itemClickCallback;

    public interface AddClickCallback {
        void onAddClick(View view);
    }

    public interface DeleteClickCallback {
        void onDeleted(View view, int index);
    }

    public interface ItemClickCallback {
        void onItemClicked(View view, int index, ArrayList<String> images);
    }

    public MultiPictureView(Context context) {
        this(context, null);
    }

    public MultiPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiPictureView);
        Drawable add = a.getDrawable(R.styleable.MultiPictureView_addDrawable);
        addDrawable = add != null ? add : context.getDrawable(R.drawable.multi_add_img);
        Drawable delete = a.getDrawable(R.styleable.MultiPictureView_deleteDrawable);
        deleteDrawable = delete != null ? delete : context.getDrawable(R.drawable.multi_delete_red);
        editable = a.getBoolean(R.styleable.MultiPictureView_editable, false);
        max = a.getInt(R.styleable.MultiPictureView_max, 9);
        span = a.getInt(R.styleable.MultiPictureView_span, 3);
        // The default spacing is 4 dp converted to pixels with the screen density.
        space = a.getDimensionPixelSize(R.styleable.MultiPictureView_space,
                (int) (4 * context.getResources().getDisplayMetrics().density));
        ratio = a.getFloat(R.styleable.MultiPictureView_ratio, 1f);
        a.recycle();
        // Builds the first children. With an empty list, that is just the add tile, and only when
        // editable is set.
        refresh();
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list.clear();
        // Copies the given paths, so later changes to the caller's list are not picked up.
        this.list.addAll(list);
        refresh();
    }

    public void addItem(String path) {
        list.add(path);
        refresh();
    }

    public void addItem(List<String> paths) {
        list.addAll(paths);
        refresh();
    }

    /**
     * Throws for an index outside the list, as ArrayList.remove does. Tiles and the indexes their
     * listeners captured are only rebuilt by refresh, so a false notify needs a later refresh to
     * keep the views in step.
     */
    public void removeItem(int index, boolean notify) {
        list.remove(index);
        if (notify) {
            refresh();
        }
    }

    public void clearItem() {
        list.clear();
        refresh();
    }

    public void setMax(int max) {
        this.max = max;
        refresh();
    }

    public void setSpan(int span) {
        this.span = span;
        // Span only affects measuring and placement, not which children exist, so a layout pass is
        // enough.
        requestLayout();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        refresh();
    }

    public void setAddClickCallback(AddClickCallback callback) {
        addClickCallback = callback;
    }

    public void setDeleteClickCallback(DeleteClickCallback callback) {
        deleteClickCallback = callback;
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    /**
     * 按当前列表重建图片格子
     */
    private void refresh() {
        // Children are recreated from scratch, so each listener captures an index that matches the
        // current list position.
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            FrameLayout item = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(list.get(i)).into(image);
            item.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallback != null) {
                        // Passes the live list rather than a copy.
                        itemClickCallback.onItemClicked(v, index, list);
                    }
                }
            });
            if (editable) {
                ImageView delete = new ImageView(getContext());
                delete.setImageDrawable(deleteDrawable);
                item.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteClickCallback != null) {
                            deleteClickCallback.onDeleted(v, index);
                        }
                    }
                });
            }
            addView(item);
        }
        // The add tile is always the last child, so it takes the next grid cell after the images.
        if (editable && list.size() < max) {
            ImageView add = new ImageView(getContext());
            add.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            add.setImageDrawable(addDrawable);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addClickCallback != null) {
                        addClickCallback.onAddClick(v);
                    }
                }
            });
            addView(add);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 330 with no padding, span 3 and space 12 gives (330 - 24) / 3 = 102.
        // With ratio 1, the height is also 102.
        int size = (width - getPaddingLeft() - getPaddingRight() - space * (span - 1)) / span;
        int height = (int) (size * ratio);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Rounds up. With 7 children and span 3 there are 3 rows, for a height of 3·102 + 2·12 =
        // 330 plus padding. With no children there are 0 rows and only the padding remains.
        int rows = (getChildCount() + span - 1) / span;
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * height + Math.max(0, rows - 1) * space);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is i % span and the row is i / span. For example, child 4 with span 3
            // sits in column 1, row 1.
            int left = getPaddingLeft() + i % span * (child.getMeasuredWidth() + space);
            int top = getPaddingTop() + i / span * (child.getMeasuredHeight() + space);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
