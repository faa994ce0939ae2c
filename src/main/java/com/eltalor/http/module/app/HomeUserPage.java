/*
 * Extends BasePage with a list of UserDetailBean entries, the same bean type UserDetailRes carries
 * singly; HomeUserRes wraps this page.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class HomeUserPage extends BasePage {
    public List<UserDetailBean> list;

    public List<UserDetailBean> getList() {
        return list;
    }

    public void setList(List<UserDetailBean> list) {
        this.list = list;
    }
}
