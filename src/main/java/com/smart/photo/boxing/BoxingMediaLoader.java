package com.smart.photo.boxing;

import android.widget.ImageView;

import com.smart.photo.boxing.loader.IBoxingMediaLoader;

/**
 * Holds the image loader that the picker shows its thumbnails through; the app installs it at start.
 */
public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader mLoader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        mLoader = loader;
    }

    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        mLoader.displayThumbnail(img, absPath, width, height);
    }
}
