/*
 * Extends BaseInfo with a BankPage payload in data; data is null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class BankRes extends BaseInfo {
    public BankPage data;

    public BankPage getData() {
        return data;
    }

    public void setData(BankPage data) {
        this.data = data;
    }
}
