/*
 * A shared instance loads one image URL into a Bitmap through Glide and hands it to a BitmapRes
 * callback. Callers set the URL and the callback with the chained setters, then call
 * startGlideBitmap; closeRes cancels the load and drops the callback. The URL, the callback and
 * the current target are state shared by everyone who uses the instance.
 */
package com.eltalor.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltalor.tools.$;

/**
 * 用 Glide 把图片地址下载成 Bitmap 交给 BitmapRes；closeRes 取消未完成的加载
 */
public class GetBitmapToGlide {
    private static GetBitmapToGlide instance;

    private String url_img;
    private BitmapRes bitmapRes;
    /**
     * The current Glide target, kept so closeRes can cancel it.
     */
    private CustomTarget<Bitmap> target;

    public static GetBitmapToGlide getInstance() {
        if (instance == null) {
            instance = new GetBitmapToGlide();
        }
        return instance;
    }

    public GetBitmapToGlide setUrl_img(String url) {
        this.url_img = url;
        return this;
    }

    public GetBitmapToGlide setBitmapRes(BitmapRes bitmapRes) {
        this.bitmapRes = bitmapRes;
        return this;
    }

    /**
     * setBitmapRes must be called first: with no callback, a finished load throws inside the Glide
     * callbacks.
     */
    public void startGlideBitmap() {
        // The callback is copied into a local, so nulling the field in closeRes does not change
        // which callback an active request reports to.
        final BitmapRes res = bitmapRes;
        // The application context ties the load to the app's lifetime rather than to a screen, so
        // closeRes is how a screen stops a load.
        target = Glide.with($.sAppContext).asBitmap().load(url_img).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                res.glideBitmapRes(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load calls back with null.
                res.glideBitmapRes(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void closeRes() {
        if (target != null) {
            // Cancels the request if it is still running and releases its resources.
            Glide.with($.sAppContext).clear(target);
            target = null;
        }
        bitmapRes = null;
    }
}
