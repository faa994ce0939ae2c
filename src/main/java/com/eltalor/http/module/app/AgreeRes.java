/*
 * Extends BaseInfo with an AgreeInfo payload in data, which is null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class AgreeRes extends BaseInfo {

    public AgreeInfo data;

    public AgreeInfo getData() {
        return data;
    }

    public void setData(AgreeInfo data) {
        this.data = data;
    }
}
