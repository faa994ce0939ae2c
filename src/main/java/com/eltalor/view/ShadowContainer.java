/*
 * A frame layout that paints a white rounded rectangle with a drop shadow under each visible
 * child, sized to that child's layout bounds, before the children are drawn. Shadow colour, blur
 * radius, offset and corner radius come from attributes read once in the constructor. The enable
 * attribute turns the backing cards off entirely.
 */
package com.eltalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.eltalor.lib.R;

/**
 * 阴影容器：在每个子 View 后面画一块带阴影的圆角底（卡片效果）。
 */
public class ShadowContainer extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final boolean enable;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        int shadowColor = a.getColor(R.styleable.ShadowContainer_containerShadowColor, Color.parseColor("#33000000"));
        float shadowRadius = a.getDimension(R.styleable.ShadowContainer_containerShadowRadius, 0);
        float deltaX = a.getDimension(R.styleable.ShadowContainer_deltaX, 0);
        float deltaY = a.getDimension(R.styleable.ShadowContainer_deltaY, 0);
        cornerRadius = a.getDimension(R.styleable.ShadowContainer_containerCornerRadius, 0);
        enable = a.getBoolean(R.styleable.ShadowContainer_enable, true);
        a.recycle();
        // The fill is white so the card behind each child is opaque. Only the shadow layer carries
        // the configured colour and offset.
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, deltaX, deltaY, shadowColor);
        // 阴影层需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (enable) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    // Child bounds are in this container's coordinates, so each card matches its
                    // child exactly and only the shadow spreads past it. Invisible and gone
                    // children get no card.
                    rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
                }
            }
        }
        // Runs after the cards are painted, so the children draw on top of them.
        super.dispatchDraw(canvas);
    }
}
