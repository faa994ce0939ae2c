// Stand-in for the cjt2325 camera library, which no registry serves: results of JCameraView
// (a photo, or a recorded video file with its first frame).
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
