/*
 * Extends BasePage with a list of DaZiBean entries; DaZiRes carries this page, while DaZiDetailRes
 * carries one DaZiBean.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class DaZiPage extends BasePage {
    public List<DaZiBean> list;

    public List<DaZiBean> getList() {
        return list;
    }

    public void setList(List<DaZiBean> list) {
        this.list = list;
    }
}
