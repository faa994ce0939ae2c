/*
 * Extends BaseInfo with data holding one AffPage, whose list carries AffBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class AffRes extends BaseInfo {
    public AffPage data;

    public AffPage getData() {
        return data;
    }

    public void setData(AffPage data) {
        this.data = data;
    }
}
