/*
 * Extends BaseInfo with data holding one DaZiPage, whose list carries DaZiBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class DaZiRes extends BaseInfo {
    public DaZiPage data;

    public DaZiPage getData() {
        return data;
    }

    public void setData(DaZiPage data) {
        this.data = data;
    }
}
