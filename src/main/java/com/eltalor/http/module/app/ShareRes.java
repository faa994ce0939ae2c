/*
 * Extends BaseInfo with a ShareInfo payload in data, which is null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class ShareRes extends BaseInfo {

    public ShareInfo data;

    public ShareInfo getData() {
        return data;
    }

    public void setData(ShareInfo data) {
        this.data = data;
    }
}
