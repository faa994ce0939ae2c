/*
 * Extends BasePage with a list of MsgColBean entries, a different type from the MsgCol values that
 * MsgColInfo groups.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.MsgColBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class MsgOsPage extends BasePage {
    public List<MsgColBean> list;

    public List<MsgColBean> getList() {
        return list;
    }

    public void setList(List<MsgColBean> list) {
        this.list = list;
    }
}
