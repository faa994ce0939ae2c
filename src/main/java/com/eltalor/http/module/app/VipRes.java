/*
 * Extends BaseInfo with a VipInfo payload in data, which is null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class VipRes extends BaseInfo {
    public VipInfo data;

    public VipInfo getData() {
        return data;
    }

    public void setData(VipInfo data) {
        this.data = data;
    }
}
