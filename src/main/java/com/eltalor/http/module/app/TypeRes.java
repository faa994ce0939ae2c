/*
 * Extends BaseInfo with a TypeInfo payload in data, which is null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class TypeRes extends BaseInfo {
    public TypeInfo data;

    public TypeInfo getData() {
        return data;
    }

    public void setData(TypeInfo data) {
        this.data = data;
    }
}
