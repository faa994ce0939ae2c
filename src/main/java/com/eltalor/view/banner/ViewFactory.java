/*
 * Creates banner page views. Each is an ImageView that fills and crops its bounds and starts an
 * asynchronous Glide load of the given url into itself.
 */
package com.eltalor.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 轮播图页面的 ImageView 工厂。
 */
public class ViewFactory {

    /**
     * 创建一个铺满裁剪并加载 url 的 ImageView
     */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(url).into(imageView);
        return imageView;
    }
}
