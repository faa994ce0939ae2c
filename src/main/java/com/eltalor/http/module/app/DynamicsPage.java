/*
 * Extends BasePage with a list of DynamicsBean entries; DynamicsRes carries this page, while
 * DynamicsDetailRes carries one DynamicsBean.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.DynamicsBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class DynamicsPage extends BasePage {
    public List<DynamicsBean> list;

    public List<DynamicsBean> getList() {
        return list;
    }

    public void setList(List<DynamicsBean> list) {
        this.list = list;
    }
}
