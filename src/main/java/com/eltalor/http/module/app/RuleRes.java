/*
 * Extends BaseInfo with a single RuleBean in data rather than a page, so there is no list to walk.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.RuleBean;
import com.eltalor.http.module.res.BaseInfo;

public class RuleRes extends BaseInfo {
    public RuleBean data;

    public RuleBean getData() {
        return data;
    }

    public void setData(RuleBean data) {
        this.data = data;
    }
}
