package com.smart.photo.boxing.model.config;

import java.io.Serializable;

/**
 * What the picker shows and allows: images or videos, a camera tile, GIFs, and how many may be picked.
 */
public class BoxingConfig implements Serializable {

    public enum Mode {
        MULTI_IMG, VIDEO
    }

    private final Mode mMode;
    private int mCameraRes;
    private int mMaxCount = 1;
    private boolean mNeedGif;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    /**
     * Shows a camera tile with this icon first in the image grid.
     */
    public BoxingConfig needCamera(int cameraRes) {
        mCameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        mMaxCount = count;
        return this;
    }

    public BoxingConfig needGif() {
        mNeedGif = true;
        return this;
    }

    public Mode getMode() {
        return mMode;
    }

    public int getCameraRes() {
        return mCameraRes;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public boolean isNeedGif() {
        return mNeedGif;
    }
}
