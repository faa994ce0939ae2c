/*
 * Holds a user's profile: id, names, phone and mobile, avatar, two tokens and int flags for album,
 * album VIP, VIP level, gender and real-person authentication. Each field is read and written
 * independently, with no validation or links between fields.
 */
package com.eltalor.bean;

/**
 * 用户信息：登录返回的 userinfo，也由 UserPreferences 从本地保存的数据组装
 */
public class UserBean {
    private String id;
    private String username;
    private String nickname;
    /**
     * nickname, name, phone and token have getters but no setters in this class, so code here
     * cannot change them after the object is filled.
     */
    private String name;
    private String phone;
    private String mobile;
    private String avatar;
    /**
     * token and token_im are separate values with separate accessors, so updating one never
     * touches the other.
     */
    private String token;
    private String token_im;
    /**
     * The int fields read 0 and the String fields read null until something fills them.
     */
    private int album;
    private int album_vip_open;
    private int vip_level;
    private int gender;
    private int real_person_auth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public String getToken_im() {
        return token_im;
    }

    public void setToken_im(String token_im) {
        this.token_im = token_im;
    }

    public int getAlbum() {
        return album;
    }

    public void setAlbum(int album) {
        this.album = album;
    }

    public int getAlbum_vip_open() {
        return album_vip_open;
    }

    public void setAlbum_vip_open(int album_vip_open) {
        this.album_vip_open = album_vip_open;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getReal_person_auth() {
        return real_person_auth;
    }

    public void setReal_person_auth(int real_person_auth) {
        this.real_person_auth = real_person_auth;
    }
}
