package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.TypeBean;

import java.util.List;

/**
 * Data of TypeRes: the DaZi type or fee-type options.
 */
public class TypeInfo {
    private List<TypeBean> list;

    public List<TypeBean> getList() {
        return list;
    }
}
