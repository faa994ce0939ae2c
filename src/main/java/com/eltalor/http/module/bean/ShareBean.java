/*
 * Holds one row of an invite ranking and is read-only; money_all stays a string, so any formatting
 * or summing is left to the caller.
 */
package com.eltalor.http.module.bean;

/**
 * Invite-ranking row: nickname, avatar and money_all earned.
 */
public class ShareBean {
    private String nickname;
    private String avatar;
    private String money_all;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMoney_all() {
        return money_all;
    }
}
