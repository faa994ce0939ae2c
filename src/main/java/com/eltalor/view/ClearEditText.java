/*
 * An edit text that shows a clear icon at its right end whenever it holds text, and empties itself
 * when a touch ends on that icon. An optional left icon comes from attributes. The constructor
 * sizes both drawables from attributes, falling back to their intrinsic sizes. A text watcher then
 * recomputes the right icon after every edit.
 */
package com.eltalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.eltalor.lib.R;
import com.eltalor.view.textWatcher.TextWatcherTools;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空；左侧可放一个图标（如搜索）。
 */
public class ClearEditText extends AppCompatEditText {
    /**
     * The bounds of this icon are fixed once in the constructor. They are reused both for drawing
     * and for the hit test in onTouchEvent.
     */
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        Drawable left = a.getDrawable(R.styleable.ClearEditText_l_drawable);
        if (left != null) {
            left.setBounds(0, 0, a.getDimensionPixelSize(R.styleable.ClearEditText_l_Width, left.getIntrinsicWidth()),
                    a.getDimensionPixelSize(R.styleable.ClearEditText_l_Height, left.getIntrinsicHeight()));
        }
        Drawable right = a.getDrawable(R.styleable.ClearEditText_r_drawable);
        // Falls back to the library's close icon when no r_drawable is given, so the setBounds
        // call below still has a drawable to size.
        clearDrawable = right != null ? right : ContextCompat.getDrawable(context, R.drawable.ic_baseline_close_24);
        clearDrawable.setBounds(0, 0, a.getDimensionPixelSize(R.styleable.ClearEditText_r_Width, clearDrawable.getIntrinsicWidth()),
                a.getDimensionPixelSize(R.styleable.ClearEditText_r_Height, clearDrawable.getIntrinsicHeight()));
        a.recycle();
        // setCompoundDrawables needs bounds already set, which is why both drawables were sized
        // above. The right slot starts empty and is filled by updateClear.
        setCompoundDrawables(left, null, null, null);
        updateClear();
        addTextChangedListener(new TextWatcherTools() {
            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    /**
     * 有内容时显示清除图标
     */
    private void updateClear() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom slots as they are and swaps only the right slot. For
        // example, length 0 gives null and length 3 gives clearDrawable.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on ACTION_UP while the icon is shown. The hit area runs from the right
        // padding edge back by the icon width: with width 600, right padding 20 and a 48 px icon,
        // a touch at x ≥ 532 clears. The event still goes to super, so normal cursor handling
        // continues.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
