/*
 * Extends BaseInfo with data holding one DynamicsPage, whose list carries DynamicsBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class DynamicsRes extends BaseInfo {
    public DynamicsPage data;

    public DynamicsPage getData() {
        return data;
    }

    public void setData(DynamicsPage data) {
        this.data = data;
    }
}
