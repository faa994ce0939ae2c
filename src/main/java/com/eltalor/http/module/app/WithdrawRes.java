/*
 * Extends BaseInfo with data holding one WithdrawPage, whose list carries WithdrawBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class WithdrawRes extends BaseInfo {
    public WithdrawPage data;

    public WithdrawPage getData() {
        return data;
    }

    public void setData(WithdrawPage data) {
        this.data = data;
    }
}
