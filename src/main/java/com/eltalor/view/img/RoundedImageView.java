/*
 * An image view that clips its drawing to a rounded rectangle or an oval and can stroke that same
 * outline as a border. Corner radii come from a shared radius attribute with per-corner overrides.
 * The clip path is rebuilt on every draw from the current size, inset by half the border width so
 * the stroke stays inside the view.
 */
package com.eltalor.view.img;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.eltalor.lib.R;

/**
 * 圆角/圆形 ImageView：按圆角（可分别设置四个角）或椭圆裁剪图片，可画描边。
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Uses the Path.addRoundRect layout: an x and a y radius for each corner, clockwise from
     * top-left. Both are set equal, so every corner is circular.
     */
    private final float[] radii = new float[8];
    private final boolean oval;
    private final float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        float radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        // The order top-left, top-right, bottom-right, bottom-left matches the radii layout. For
        // example, radius 8 with top_left 0 gives {0,0,8,8,8,8,8,8}.
        float[] corners = {
                a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius),
                a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius),
                a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius),
                a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius)};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the half-width inset keeps the border from being cut
        // by the view edge. For example, a 4 px border on a 100×100 view gives a rect from 2 to
        // 98.
        rect.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
        path.reset();
        if (oval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // save and restore limit the clip to the image, so the border drawn afterwards is not
        // clipped along with it.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            canvas.drawPath(path, borderPaint);
        }
    }
}
