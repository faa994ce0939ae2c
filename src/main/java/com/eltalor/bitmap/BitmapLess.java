/*
 * Renders a view's current drawing into a new bitmap.
 */
package com.eltalor.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap 工具
 */
public class BitmapLess {

    /**
     * 把已完成布局的 View 画成 Bitmap
     */
    public static Bitmap createImage(View view) {
        // The view must already be laid out: before layout its width or height is 0, and
        // Bitmap.createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
