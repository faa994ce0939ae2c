/*
 * Extends BaseInfo with a single UserDetailBean in data, the same type that HomeUserPage returns
 * in its list.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.http.module.res.BaseInfo;

public class UserDetailRes extends BaseInfo {
    public UserDetailBean data;

    public UserDetailBean getData() {
        return data;
    }

    public void setData(UserDetailBean data) {
        this.data = data;
    }
}
