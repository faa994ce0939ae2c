/*
 * Extends BaseInfo with a single DaZiBean in data, unlike DaZiRes, which wraps a whole DaZiPage.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.http.module.res.BaseInfo;

public class DaZiDetailRes extends BaseInfo {
    public DaZiBean data;

    public DaZiBean getData() {
        return data;
    }

    public void setData(DaZiBean data) {
        this.data = data;
    }
}
