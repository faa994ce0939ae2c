/*
 * Extends BaseInfo with a single HomeUserDetail in data, a different type from the UserDetailBean
 * entries that HomeUserPage lists.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.HomeUserDetail;
import com.eltalor.http.module.res.BaseInfo;

public class HomeUserDetailRes extends BaseInfo {
    public HomeUserDetail data;

    public HomeUserDetail getData() {
        return data;
    }

    public void setData(HomeUserDetail data) {
        this.data = data;
    }
}
