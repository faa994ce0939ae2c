/*
 * Extends BaseInfo with data holding one AlbumPage, whose list carries AlbumBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class AlbumRes extends BaseInfo {
    public AlbumPage data;

    public AlbumPage getData() {
        return data;
    }

    public void setData(AlbumPage data) {
        this.data = data;
    }
}
