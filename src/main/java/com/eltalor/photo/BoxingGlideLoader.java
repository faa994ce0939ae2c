package com.eltalor.photo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elridex.GlideApp;
import com.elridex.GlideRequest;
import com.elridex.mm.R;
import com.smart.photo.boxing.loader.IBoxingCallback;
import com.smart.photo.boxing.loader.IBoxingMediaLoader;

/**
 * A {@link IBoxingMediaLoader} using Glide, display photos.
 */
public class BoxingGlideLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        String url = "file://" + absPath;
        try {
            GlideApp.with(img.getContext())
                    .load(url)
                    .centerCrop()
                    .override(width, height)
                    .placeholder(R.drawable.ic_boxing_default_image)
                    .dontAnimate()
                    .into(img);
        } catch (IllegalArgumentException e) { // if over destroy, not do anything
        }
    }

    @Override
    public void displayRaw(final ImageView img, String absPath, int width, int height,
                           final IBoxingCallback callback) {
        String url = "file://" + absPath;
        GlideRequest<Bitmap> request = GlideApp.with(img.getContext()).asBitmap().load(url);
        // With a zero or negative dimension no override is set, so Glide sizes the bitmap from the
        // ImageView.
        if (width > 0 && height > 0) {
            request.override(width, height);
        }
        request.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true tells Glide the failure was handled by the callback;
                        // without a callback, false leaves Glide's own error handling for the
                        // target.
                        if (callback != null) {
                            callback.onFail(e);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // When a callback exists, the bitmap is set here and true stops Glide from
                        // setting it again. Otherwise false lets Glide put the resource into img
                        // itself.
                        if (resource != null && callback != null) {
                            img.setImageBitmap(resource);
                            callback.onSuccess();
                            return true;
                        }
                        return false;
                    }
                })
                .into(img);
    }

}
