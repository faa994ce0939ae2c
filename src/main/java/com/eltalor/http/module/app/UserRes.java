package com.eltalor.http.module.app;

import com.eltalor.http.module.res.BaseInfo;

/**
 * Login response whose payload is one UserInfo (is_register and the user with its token).
 */
public class UserRes extends BaseInfo {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
