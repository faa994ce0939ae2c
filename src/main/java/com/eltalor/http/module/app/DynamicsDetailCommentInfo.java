/*
 * Despite the Info suffix, this type extends BasePage like the other page types. Its list holds
 * DynamicsDetailCommentBean entries, and DynamicsDetailCommentRes carries it as data.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.DynamicsDetailCommentBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class DynamicsDetailCommentInfo extends BasePage {
    public List<DynamicsDetailCommentBean> list;

    public List<DynamicsDetailCommentBean> getList() {
        return list;
    }

    public void setList(List<DynamicsDetailCommentBean> list) {
        this.list = list;
    }
}
