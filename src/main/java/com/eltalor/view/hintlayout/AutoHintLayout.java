/*
 * A frame layout with only the two standard view constructors. It adds no behaviour of its own to
 * FrameLayout.
 */
package com.eltalor.view.hintlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 搜索框容器（热门搜索页布局中包住搜索输入框）。
 */
public class AutoHintLayout extends FrameLayout {

    public AutoHintLayout(Context context) {
        super(context);
    }

    public AutoHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
