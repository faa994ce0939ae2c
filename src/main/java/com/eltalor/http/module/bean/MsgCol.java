/*
 * Holds an id, a nickname, an avatar, several int flag and level fields, a no_read count and a
 * nested MsgColBean in last, each exposed through plain getters and setters. No method computes or
 * checks anything, so the values are exactly what was last assigned.
 */
package com.eltalor.http.module.bean;

public class MsgCol {
    /**
     * last is public as well as having accessors, so code may assign it directly and skip the
     * setter; it is null until assigned, so reads need a null check.
     */
    public MsgColBean last;
    private int id;
    private String nickname;
    private String avatar;
    /**
     * The int fields default to 0 when nothing is assigned, and the class gives no meaning to
     * particular values of gender, the auth fields, vip_level or the end fields.
     */
    private int gender;
    private int real_name_auth;
    private int real_person_auth;
    private int vip_level;
    private int vip_end;
    private int svip_end;
    private int no_read;

    public MsgColBean getLast() {
        return last;
    }

    public void setLast(MsgColBean last) {
        this.last = last;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getReal_name_auth() {
        return real_name_auth;
    }

    public void setReal_name_auth(int real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    public int getReal_person_auth() {
        return real_person_auth;
    }

    public void setReal_person_auth(int real_person_auth) {
        this.real_person_auth = real_person_auth;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getVip_end() {
        return vip_end;
    }

    public void setVip_end(int vip_end) {
        this.vip_end = vip_end;
    }

    public int getSvip_end() {
        return svip_end;
    }

    public void setSvip_end(int svip_end) {
        this.svip_end = svip_end;
    }

    public int getNo_read() {
        return no_read;
    }

    public void setNo_read(int no_read) {
        this.no_read = no_read;
    }
}
