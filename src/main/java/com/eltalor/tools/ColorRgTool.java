/*
 * Resolves a colour resource through $.sAppContext, so $.build must have run first.
 */
package com.eltalor.tools;

import androidx.core.content.ContextCompat;

/**
 * 颜色资源工具
 */
public class ColorRgTool {

    /**
     * 颜色资源 id 转颜色值
     */
    public static int getResColorId(int colorResId) {
        return ContextCompat.getColor($.sAppContext, colorResId);
    }
}
