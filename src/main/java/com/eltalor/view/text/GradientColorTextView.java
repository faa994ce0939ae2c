/*
 * Text view that paints its text with a top-to-bottom gradient between two colors. Both colors are
 * read as resource IDs from layout attributes at construction. They are resolved through
 * ColorRgTool on every draw. onDraw replaces the normal TextView drawing: it puts a new gradient
 * shader, sized to the view height, on the text paint. It then draws the whole text as one line,
 * centered using the measured text bounds.
 */
package com.eltalor.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltalor.lib.R;
import com.eltalor.tools.ColorRgTool;

/**
 * <pre>
 *     desc   : 渐变色字体
 * </pre>
 */
public class GradientColorTextView extends AppCompatTextView {

    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private int mViewWidth = 0;
    private Rect mTextBound = new Rect();
    private int start_color;
    private int end_color;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.GradientColorTextView);
        // When an attribute is absent, -1 is stored and later passed unchanged to ColorRgTool at
        // draw time.
        start_color = typedArray.getResourceId(R.styleable.GradientColorTextView_start_color, -1);
        end_color = typedArray.getResourceId(R.styleable.GradientColorTextView_end_color, -1);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //根据View的高度计算端点坐标
        int h = getMeasuredHeight();
        // At 90 degrees sin is 1 and cos is about 6e-17, so the gradient runs from (0, 0) to (0,
        // h); for h = 120 the int casts give endY 120 and endX 0.
        double angle = Math.toRadians(90.0);
        int endY = (int) (h * Math.sin(angle));
        int endX = (int) (h * Math.cos(angle));

        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
        mLinearGradient = new LinearGradient(0, 0, endX, endY, new int[]{
                ColorRgTool.getResColorId(start_color), ColorRgTool.getResColorId(end_color)},
                null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        //绘制时文字居中
        canvas.drawText(mTipText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2
                + mTextBound.height() / 2, mPaint);
    }
}
