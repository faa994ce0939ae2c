/*
 * Holds one saved login account, its name and password, as plain get/set pairs with no checks, so
 * either value may be null.
 */
package com.eltalor.bean;

/**
 * 保存的登录账号（账号名与密码）
 */
public class AccountBean {
    private String account_name;
    private String account_pass;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_pass() {
        return account_pass;
    }

    public void setAccount_pass(String account_pass) {
        this.account_pass = account_pass;
    }
}
