/*
 * Extends BaseInfo with data holding one MsgOsPage of MsgColBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class MsgOsRes extends BaseInfo {
    public MsgOsPage data;

    public MsgOsPage getData() {
        return data;
    }

    public void setData(MsgOsPage data) {
        this.data = data;
    }
}
