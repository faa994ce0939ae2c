package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.BankBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

/**
 * One page of BankBean items (my bank cards), with paging fields inherited from BasePage.
 */
public class BankPage extends BasePage {
    public List<BankBean> list;

    public List<BankBean> getList() {
        return list;
    }
}
