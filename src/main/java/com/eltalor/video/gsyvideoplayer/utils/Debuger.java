package com.eltalor.video.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Log helper of the video player.
 */
public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfWarning(String msg) {
        Log.w(TAG, msg);
    }
}
