/*
 * Extends BaseInfo with data holding one HomeUserPage, whose list carries UserDetailBean entries.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

public class HomeUserRes extends BaseInfo {
    public HomeUserPage data;

    public HomeUserPage getData() {
        return data;
    }

    public void setData(HomeUserPage data) {
        this.data = data;
    }


}
