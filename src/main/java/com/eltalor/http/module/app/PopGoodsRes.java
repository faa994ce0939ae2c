/*
 * Extends BaseInfo with a GoodsInfo payload in data, which is null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class PopGoodsRes extends BaseInfo{
    public GoodsInfo data;

    public GoodsInfo getData() {
        return data;
    }

    public void setData(GoodsInfo data) {
        this.data = data;
    }
}
