// Stand-in for the cjt2325 camera library, which no registry serves: JCameraView's failures
// (onError: the result could not be saved; AudioPermissionError: recording without the
// RECORD_AUDIO permission).
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
