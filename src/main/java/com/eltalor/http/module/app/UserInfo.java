/*
 * Pairs an is_register flag with a UserBean and, unlike the response types, extends nothing.
 */
package com.eltalor.http.module.app;

import com.eltalor.bean.UserBean;

/**
 * 用户基本信息
 */
public class UserInfo {

    /**
     * This field is private, so only the accessors reach it, and it reads as 0 until
     * setIs_register runs.
     */
    private int is_register;
    public UserBean userinfo;

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

}
