/*
 * A single-line text view whose overflowing text scrolls as a marquee without end, because it
 * reports itself as focused and so scrolls without real focus.
 */
package com.eltalor.view.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行，文字超出宽度时一直循环滚动（不需要获得焦点）。
 */
public class TextViewMarqueeDraw extends AppCompatTextView {

    public TextViewMarqueeDraw(Context context) {
        this(context, null);
    }

    public TextViewMarqueeDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The value -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
