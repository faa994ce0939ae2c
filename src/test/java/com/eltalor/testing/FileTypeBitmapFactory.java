package com.eltalor.testing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's BitmapFactory tells a picture's type (outMimeType, which the app's uploads read)
 * when decoding a stream only; a device does for a file too. Set for all tests in
 * robolectric.properties.
 */
@Implements(BitmapFactory.class)
public class FileTypeBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
