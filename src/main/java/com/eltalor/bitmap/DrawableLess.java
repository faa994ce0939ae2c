/*
 * Loads drawable resources through the application context held in $.sAppContext.
 */
package com.eltalor.bitmap;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.eltalor.tools.$;

/**
 * Drawable 工具
 */
public class DrawableLess {

    /**
     * 读取资源图片，并按其原始大小设置 bounds
     */
    public static Drawable getResourceDrawable(int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable($.sAppContext, drawableResId);
        // A Drawable draws nothing until it has bounds; these match its intrinsic size, so a 48×48
        // px image gets the rectangle (0, 0, 48, 48).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
