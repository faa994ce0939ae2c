/*
 * Reads the display metrics of the given context's resources, for the screen height in pixels and
 * for dp to pixel conversion.
 */
package com.eltalor.tools;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenTool {

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px
     */
    public static int getPxByDp(int dp, Context context) {
        // Rounded to the nearest pixel: 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
