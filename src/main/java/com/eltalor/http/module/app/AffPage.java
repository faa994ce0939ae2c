/*
 * Extends BasePage with a list of AffBean entries, read through the public field or getList; it
 * stays null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.AffBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class AffPage extends BasePage {
    public List<AffBean> list;

    public List<AffBean> getList() {
        return list;
    }

    public void setList(List<AffBean> list) {
        this.list = list;
    }
}
