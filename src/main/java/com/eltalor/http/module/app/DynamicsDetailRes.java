/*
 * Extends BaseInfo with a single DynamicsBean in data, the same bean type that DynamicsPage holds
 * as a list.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.http.module.res.BaseInfo;

public class DynamicsDetailRes extends BaseInfo {
    public DynamicsBean data;

    public DynamicsBean getData() {
        return data;
    }

    public void setData(DynamicsBean data) {
        this.data = data;
    }
}
