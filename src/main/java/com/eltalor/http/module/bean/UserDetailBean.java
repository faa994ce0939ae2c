/*
 * Holds a user record that several screens share, so many fields are filled only in some contexts
 * and otherwise stay at the Java defaults of 0 or null. Three identifiers, id, user_id and uid,
 * sit side by side, and the class neither says which one is set nor relates them; callers read the
 * one their source provides. There are no setters, so the object is read-only once built. Money
 * values and vipEnd stay strings, which leaves parsing and formatting to callers.
 */
package com.eltalor.http.module.bean;

/**
 * Full user record (my profile, user cards, post author): ids, profile fields, album, VIP and
 * auth flags, money balances, IM token, contacts, counters and distance.
 */
public class UserDetailBean {
    private int id;
    /**
     * id, user_id and uid are independent ints; one that was never set reads as 0, which cannot be
     * told apart from a real 0.
     */
    private int user_id;
    private int uid;
    private String nickname;
    private String mobile;
    private String avatar;
    private String avatar_cdn;
    private String token_im;
    private int album;
    private int album_vip_open;
    private int vip_level;
    private String vipEnd;
    private int gender;
    private int real_person_auth;
    private int real_name_auth;
    /**
     * money, money_all and money_use are strings, so comparing or adding them needs parsing first;
     * compared as text, "10.5" sorts before "9".
     */
    private String money;
    private String money_all;
    private String money_use;
    private String birthday;
    private String age;
    private String height;
    private String weight;
    private String work;
    private String bio;
    private String audio;
    private String audio_len;
    private String wechat;
    private String qq;
    private String city;
    private String distance;
    private int is_active;
    /**
     * look and look_no_read are separate counters, as are my_like and like; nothing here derives
     * one from another.
     */
    private int look;
    private int look_no_read;
    private int my_like;
    private int like;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_cdn() {
        return avatar_cdn;
    }

    public String getToken_im() {
        return token_im;
    }

    public int getAlbum() {
        return album;
    }

    public int getAlbum_vip_open() {
        return album_vip_open;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public int getGender() {
        return gender;
    }

    public int getReal_person_auth() {
        return real_person_auth;
    }

    public int getReal_name_auth() {
        return real_name_auth;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_all() {
        return money_all;
    }

    public String getMoney_use() {
        return money_use;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getWork() {
        return work;
    }

    public String getBio() {
        return bio;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio_len() {
        return audio_len;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getLook() {
        return look;
    }

    public int getLook_no_read() {
        return look_no_read;
    }

    public int getMy_like() {
        return my_like;
    }

    public int getLike() {
        return like;
    }
}
