/*
 * A view pager that never intercepts or consumes touches. Swipes do nothing, so pages change only
 * through setCurrentItem calls in code.
 */
package com.eltalor.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动的 ViewPager，只由 setCurrentItem 切换页面（认证步骤页）。
 */
public class ViewPageTv extends ViewPager {

    public ViewPageTv(Context context) {
        super(context);
    }

    public ViewPageTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets touches pass straight to the current page's children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
