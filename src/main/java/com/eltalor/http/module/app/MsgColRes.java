/*
 * Extends BaseInfo with data holding one MsgColInfo, which groups MsgCol values by slot.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class MsgColRes extends BaseInfo {
    public MsgColInfo data;

    public MsgColInfo getData() {
        return data;
    }

    public void setData(MsgColInfo data) {
        this.data = data;
    }
}
