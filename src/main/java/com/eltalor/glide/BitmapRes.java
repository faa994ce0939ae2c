package com.eltalor.glide;

import android.graphics.Bitmap;

/**
 * GetBitmapToGlide 的回调：收到加载好的 Bitmap（失败时为 null）
 */
public interface BitmapRes {
    void glideBitmapRes(Bitmap bitmap);
}
