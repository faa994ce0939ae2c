package com.smart.photo.boxing.model.entity;

import java.io.Serializable;

/**
 * A picked image or video: its local file path.
 */
public class BaseMedia implements Serializable {
    private final String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
