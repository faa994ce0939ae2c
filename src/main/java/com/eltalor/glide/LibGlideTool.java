/*
 * Wraps Glide requests that load an image into an ImageView, a callback target or a returned
 * object, adding placeholders, circle crop, rounded corners, blur or grayscale. Overloads without
 * a Context pass $.sAppContext, and several shorter overloads delegate to a fuller one with a
 * fixed corner radius. A lazily created shared instance holds a mode set through setMode. Its
 * loadMultiOrError first fetches the URL as a bitmap only to decide, on the main looper, whether
 * to load the URL or a fallback drawable. The blocking getters wait on Glide's future and return
 * null when the load fails or is interrupted.
 */
package com.eltalor.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltalor.lib.R;
import com.eltalor.tools.$;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.ViewTool;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class LibGlideTool {

    /**
     * Shared instance, created on first use by getInstance and returned by setMode.
     */
    public static LibGlideTool libGlideTool;
    public static final int MODE_CIRCLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int MODE_NORMAL=3;
    @IntDef({MODE_CIRCLE, MODE_MULTI, MODE_NORMAL})
    public @interface Mode {}

    /**
     * Written by setMode; starts as MODE_NORMAL.
     */
    private int mMode = MODE_NORMAL;

    public static void loadGifImage(@DrawableRes int resId, ImageView imageView) {
        Glide.with($.sAppContext)
                //加载Gif图的关键代码.请求gif图片与请求静态图片是有区别的。请求gif图片必须使用Glide.with(context).asGif下的load方法
                .asGif()
                .load(resId)
                .into(imageView);
    }

    /**
     * @param activity 和Glide.with（）传入的activy保持相同的生命周期
     * @param resId 本地图片
     */
    public static void loadImage(Context activity, @DrawableRes int resId, ImageView imageView) {
        // An empty RequestOptions adds nothing to Glide's defaults, so the drawable is loaded and
        // fitted as the ImageView's scale type dictates.
        Glide.with(activity).load(resId).apply(new RequestOptions()).into(imageView);
    }

    /**
     * @param activity 和Glide.with（）传入的activy保持相同的生命周期
     * @param placeholder 在加载网络图片时的占位图
     */
    public static void loadImage(Context activity, String imageUrl, ImageView imageView, @DrawableRes int placeholder) {
        // The placeholder drawable shows until the URL finishes loading.
        Glide.with(activity).load(imageUrl).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }

    public static void loadGray(Context activity, String url, ImageView iv) {
        // bitmapTransform replaces the default fitting with the grayscale conversion of the whole
        // decoded bitmap.
        Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(iv);
    }

    public static void loadBlur(Context activity, String imageUrl, ImageView imageView) {
        // The MultiTransformation holds a single blur of radius 25, so the result equals applying
        // that blur alone.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new BlurTransformation(25));
        Glide.with(activity)
                .load(imageUrl)
                .apply(bitmapTransform(multi))
                .into(imageView);
    }

    public static void loadCircle(String url, ImageView imageView, @DrawableRes int placeholder) {
        // Same as the Context overload, with $.sAppContext as the context.
        loadCircle($.sAppContext, url, imageView, placeholder);
    }

    public static void loadCircle(@DrawableRes int resId, ImageView imageView) {
        // Same as the Context overload, with $.sAppContext as the context.
        loadCircle($.sAppContext, resId, imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder
     */
    public static void loadCircle(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // circleCrop crops the image to a circle sized to the target; the placeholder shows while
        // the URL loads.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).circleCrop()).into(imageView);
    }

    public static void loadCircle(Context activity, @DrawableRes int resId, ImageView iv) {
        // No placeholder is set, so the view keeps its current content until the resource is
        // ready.
        Glide.with(activity).load(resId).apply(new RequestOptions().
                circleCrop())
                .into(iv);
    }

    /**
     * @param radius 数字 代表像素
     */
    public static void loadMulti(String url, ImageView imageView, @DrawableRes int placeholder, int radius) {
        // Delegates with $.sAppContext; radius is in pixels as passed, not converted from dp.
        loadMulti($.sAppContext, url, imageView, placeholder, radius);
    }

    public static void loadMulti(ImageView imageView, @DrawableRes int resId, int radius) {
        loadMulti($.sAppContext, resId, imageView, radius);
    }

    /**
     * 圆角固定10
     */
    public static void loadMulti(Context activity, String url, ImageView iv, @DrawableRes int placeholder) {
        // Fixes the corner radius at 10 pixels.
        loadMulti(activity, url, iv, placeholder, 10);
    }

    /**
     * 圆角固定5
     */
    public static void loadMulti(Context activity, @DrawableRes int resId, ImageView iv) {
        // Fixes the corner radius at 5 pixels, unlike the URL overloads, which use 10.
        loadMulti(activity, resId, iv, 5);
    }

    /**
     * 圆角固定10
     */
    public static void loadMulti(Context activity, String url, ImageView iv) {
        // CenterCrop runs before RoundedCorners, so corners are cut on the cropped bitmap and land
        // on its visible edges; in the reverse order the crop could trim the rounded corners away.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10));
        Glide.with(activity)
                .load(url)
                .apply(bitmapTransform(multi))
                .into(iv);
    }

    /**
     * 高斯模糊 加 圆角10
     */
    public static void loadMultiBlur(Context activity, String url, ImageView iv) {
        // BlurTransformation(15, 3) blurs with radius 15 after scaling the bitmap down by 3, then
        // all four corners are rounded by 10 pixels with a margin of 0.
        Glide.with(activity)
                .load(url)
                .apply(bitmapTransform(new MultiTransformation<>(new BlurTransformation(15, 3),
                        new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))))
                .into(iv);
    }

    // glide 图片 加载多重处理 包含 图片 居中裁剪 圆角
    public static void loadMulti(Context activity, @DrawableRes int resId, ImageView iv, int radius) {
        // Same crop-then-round order as the URL version, with the caller's radius in pixels.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(activity)
                .load(resId)
                .apply(bitmapTransform(multi))
                .into(iv);
    }


    public static void loadMulti(Context activity, String url, ImageView iv, @DrawableRes int placeholder, int radius) {
        // Glide does not run transformations on the placeholder, so it shows unrounded until the
        // URL loads.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(activity)
                .load(url)
                .apply(bitmapTransform(multi).placeholder(placeholder))
                .into(iv);
    }


    public static void loadMultiTop(String url, ImageView iv, int radius, @DrawableRes int defult) {
        // The same drawable serves while loading and on failure; the corner treatment comes from
        // GlideRoundTransform with the RADIUS_TOP_TYPE_FLAG flag.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defult)
                .error(defult)
                .transform(new GlideRoundTransform($.sAppContext, radius, GlideRoundTransform.RADIUS_TOP_TYPE_FLAG));
        Glide.with($.sAppContext).load(url).apply(options).into(iv);
    }

    public static void loadMultiTop(ImageView iv, int radius, @DrawableRes int resId) {
        // No placeholder or error drawable is set here, only the crop and the GlideRoundTransform.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform($.sAppContext, radius, GlideRoundTransform.RADIUS_TOP_TYPE_FLAG));
        Glide.with($.sAppContext).load(resId).apply(options).into(iv);
    }

    public static void loadMulti(String url, ImageView iv) {
        // CenterInside scales the image to fit without cropping; the corner radius is whatever
        // ViewTool.pxPointDp(1.0F) returns, and R.mipmap.default_icon_16_9 shows while loading.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterInside(), new RoundedCorners(ViewTool.pxPointDp(1.0F)));
        Glide.with($.sAppContext)
                .load(url)
                .apply(bitmapTransform(multi).placeholder(R.mipmap.default_icon_16_9))
                .into(iv);
    }


    /**
     * @desc 远程回调方法获取Drawable
     * @parms           target 远程回调方法
     */
    public static void getDrawableGlide(Context context,String imgPath, CustomTarget<Drawable> target) {
        // Glide delivers the Drawable, or a failure, to the target's callbacks instead of an
        // ImageView.
        Glide.with(context).load(imgPath).into(target);
    }
    /**
     * @desc 远程回调方法获取Bitmap
     * @parms           target 远程回调方法
     */
    public static void getBitmapGlide(Context context,String imgPath, CustomTarget<Bitmap> target) {
        // asBitmap makes Glide decode to a Bitmap, which is the type the target expects.
        Glide.with(context).asBitmap().load(imgPath).into(target);
    }


    /**
     * @desc 返回方法获取Drawable
     */
    public static Drawable getDrawableGlide(Context context,String imgPath) {
        // Stays null when loading fails or the wait is interrupted, so callers must check for
        // null.
        Drawable drawable = null;
        try {
            // submit().get() blocks until the load ends; Glide rejects this call on the main
            // thread, so it must run on a background thread.
            drawable = Glide.with(context).load(imgPath).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Catching InterruptedException clears the thread's interrupt flag; setting it again
            // lets code further up see the interruption.
            Thread.currentThread().interrupt();
        }
        return drawable;
    }

    /**
     * @desc 返回方法获取Bitmap
     */
    public static Bitmap getBitmapGlide(Context context,String imgPath) {
        Bitmap bitmap = null;
        try {
             // Blocks the same way as getDrawableGlide, so it must also be called off the main
             // thread.
             bitmap = Glide.with(context).asBitmap().load(imgPath).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return bitmap;
    }

    /**
     * Creates the shared instance on first call; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static LibGlideTool getInstance() {
        if (libGlideTool == null) {
            synchronized (LibGlideTool.class) {
                if (libGlideTool == null) {
                    libGlideTool = new LibGlideTool();
                }
            }
        }
        return libGlideTool;
    }

    public LibGlideTool setMode(@Mode int type) {
        mMode = type;
        // Returns the static libGlideTool field rather than this; they are the same object when
        // the instance came from getInstance.
        return libGlideTool;
    }

    public void loadMultiOrError(final String url, final ImageView imageView, @DrawableRes final int error) {
        // An empty url skips the network and loads the fallback resource with 5-pixel corners.
        if (EmptyTool.isEmpty(url)) {
            loadMulti($.sAppContext, error, imageView);
            return;
        }
        // Bound to the main looper, so the follow-up load starts on the main thread whichever
        // thread posts the message.
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 means the probe succeeded, and the URL is loaded again with 10-pixel
                // corners; message 2 means it failed, and the fallback loads with 5-pixel corners.
                switch (msg.what) {
                    case 1:
                        loadMulti($.sAppContext, url, imageView);
                        break;
                    case 2:
                        loadMulti($.sAppContext, error, imageView);
                        break;
                }
            }
        };
        // This request only probes the URL; the decoded bitmap is discarded and loadMulti requests
        // the URL a second time for display.
        Glide.with($.sAppContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                handler.sendEmptyMessage(2);
            }
        });
    }

}
