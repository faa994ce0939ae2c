/*
 * Extends BaseInfo with data as a plain list of SecTBean entries, not wrapped in a BasePage
 * subclass like the other list responses.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.SecTBean;
import com.eltalor.http.module.res.BaseInfo;

import java.util.List;

public class SecTRes extends BaseInfo {
    public List<SecTBean> data;

    public List<SecTBean> getData() {
        return data;
    }

    public void setData(List<SecTBean> data) {
        this.data = data;
    }
}
