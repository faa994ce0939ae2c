package com.smart.photo.boxing.loader;

import android.widget.ImageView;

/**
 * The image-loading strategy of the picker: shows a local file as a grid thumbnail or at full size.
 */
public interface IBoxingMediaLoader {

    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
