/*
 * Draws a reached bar, the integer percentage, then an unreached bar on one line, all centred
 * vertically in the padded area. The constructor reads colours, heights, text size, visibility and
 * max from XML attributes with fixed defaults. setProgress clamps and redraws, onMeasure sizes the
 * height to the taller of text and bars, and onDraw splits the width between the three parts.
 */
package com.eltalor.upapk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.elridex.mm.R;

/**
 * Horizontal progress bar with the percentage printed at the end of the reached part; styled by
 * the NumberProgressBar attributes.
 */
public class NumberProgressBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int reachedColor;
    private final int unreachedColor;
    private final float reachedHeight;
    private final float unreachedHeight;
    private final float textOffset;
    private final boolean textVisible;
    private final int max;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar);
        // Defaults apply when an attribute is absent: bar heights of 1.5 dp and 1 dp, a 3 dp text
        // offset and 10 sp text. The text colour follows the reached colour.
        reachedColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241));
        unreachedColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204));
        reachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, dp(1.5f));
        unreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, dp(1));
        textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, dp(3));
        textPaint.setColor(a.getColor(R.styleable.NumberProgressBar_progress_text_color, reachedColor));
        textPaint.setTextSize(a.getDimension(R.styleable.NumberProgressBar_progress_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())));
        // A visibility value of 0 shows the percentage, and any other value hides it and gives its
        // space to the bars.
        textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
        // Kept at least 1, so the divisions by max in onDraw never divide by zero.
        max = Math.max(1, a.getInt(R.styleable.NumberProgressBar_progress_max, 100));
        progress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0);
        a.recycle();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the progress, kept within 0..max, and redraws.
     */
    public void setProgress(int progress) {
        // With max 100, for example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content height is the taller of the text line and the thicker bar, plus vertical
        // padding. The width takes what the parent offers.
        float content = Math.max(textPaint.descent() - textPaint.ascent(), Math.max(reachedHeight, unreachedHeight));
        int height = (int) Math.ceil(content) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer percent, rounded down: progress 37 of max 200 gives 3700 / 200 = 18, shown as
        // 18%.
        String text = progress * 100 / max + "%";
        // Space kept for the label plus its offset on both sides, and zero when the label is
        // hidden.
        float textSpace = textVisible ? textPaint.measureText(text) + 2 * textOffset : 0;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // The reached bar scales over the width left after the label. With 600 px of inner width,
        // 60 px of label space and progress 50 of 100, it ends at left + 270.
        float reachedEnd = left + (right - left - textSpace) * progress / max;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // At zero progress the reached bar is skipped, since it would have no width.
        if (progress > 0) {
            barPaint.setColor(reachedColor);
            canvas.drawRect(left, cy - reachedHeight / 2, reachedEnd, cy + reachedHeight / 2, barPaint);
        }
        if (textVisible) {
            // Shifting the baseline by half of ascent plus descent centres the glyphs on cy.
            canvas.drawText(text, reachedEnd + textOffset, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        // The unreached bar starts after the label; at full progress it starts at the right edge
        // and is not drawn.
        float unreachedStart = reachedEnd + textSpace;
        if (unreachedStart < right) {
            barPaint.setColor(unreachedColor);
            canvas.drawRect(unreachedStart, cy - unreachedHeight / 2, right, cy + unreachedHeight / 2, barPaint);
        }
    }
}
