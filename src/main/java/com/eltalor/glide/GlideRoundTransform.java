/*
 * A Glide BitmapTransformation that crops an image to the requested size and rounds its corners.
 * With RADIUS_TOP_TYPE_FLAG only the top two corners are rounded. Radius and corner flag fix the
 * output, so equals, hashCode and the disk-cache key are all built from them, and Glide caches
 * each combination separately.
 */
package com.eltalor.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再按 radius（dp）圆角；RADIUS_TOP_TYPE_FLAG 只圆上边两角
 */
public class GlideRoundTransform extends BitmapTransformation {
    public static final int RADIUS_TOP_TYPE_FLAG = 1;

    /**
     * Included in every cache key, so these keys never match those of other transformations.
     */
    private static final String ID = "com.eltalor.glide.GlideRoundTransform";

    private final float radius;
    private final int cornerFlag;

    public GlideRoundTransform(Context context, int radiusDp, int cornerFlag) {
        // Converted from dp to pixels once, so 8 dp on a density-3.0 screen gives 24 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        this.cornerFlag = cornerFlag;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The image is cropped first, so corners are rounded on the final outWidth by outHeight
        // area.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The output comes from Glide's pool; Glide manages the cropped source and the result.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels outside the image, so the shader reproduces the source pixel
        // for pixel inside the rectangle.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        // The same radius on x and y makes round, not elliptical, corners.
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (cornerFlag == RADIUS_TOP_TYPE_FLAG) {
            // 下半部分画成直角
            canvas.drawRect(0, rect.height() / 2, rect.width(), rect.height(), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Radius is compared as the pixel value, so 8 dp at two different densities gives unequal
        // transformations.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).cornerFlag == cornerFlag;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk key, so equal objects get equal hashes. For
        // example, radius 24.0 with flag 1 hashes the ID followed by "24.01".
        return (ID + radius + cornerFlag).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any change to how the bitmap is drawn also needs a change to this key, or Glide returns
        // old cached results.
        messageDigest.update((ID + radius + cornerFlag).getBytes(StandardCharsets.UTF_8));
    }
}
