/*
 * Extends BasePage with a list of WithdrawBean entries; WithdrawRes carries this page as its data.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.WithdrawBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class WithdrawPage extends BasePage {
    public List<WithdrawBean> list;

    public List<WithdrawBean> getList() {
        return list;
    }

    public void setList(List<WithdrawBean> list) {
        this.list = list;
    }
}
