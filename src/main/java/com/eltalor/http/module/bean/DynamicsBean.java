/*
 * Carries one feed post for display, with three values that a screen can change in place after the
 * user acts: like, is_like and chat_unlock have setters, and every other field is read-only. The
 * author appears twice, once as flat fields (nickname, avatar, gender, age, city, work, vip_level,
 * real_person_auth) and once as the nested user object, and the class does not keep the two in
 * step.
 */
package com.eltalor.http.module.bean;

import java.util.List;

/**
 * Feed post ("动态"): type 2 is a video, otherwise images (image_arr); like count, is_like and
 * chat_unlock change locally; the author is given both flattened and as user.
 */
public class DynamicsBean {
    private int id;
    private int user_id;
    private int type;
    private String txt;
    private String time_txt;
    private String video;
    private List<String> image_arr;
    /**
     * like is a count and is_like a flag, and their setters are not linked, so a caller that
     * toggles is_like must adjust like itself to keep them consistent.
     */
    private int like;
    private int is_like;
    private int chat_unlock;
    private String nickname;
    private String avatar;
    private int gender;
    private String age;
    private String city;
    private String work;
    private int vip_level;
    private int real_person_auth;
    /**
     * user stays null unless it is set when the object is built; it uses UserDetailBean, the same
     * type that holds full profiles.
     */
    private UserDetailBean user;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getType() {
        return type;
    }

    public String getTxt() {
        return txt;
    }

    public String getTime_txt() {
        return time_txt;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getImage_arr() {
        return image_arr;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getChat_unlock() {
        return chat_unlock;
    }

    public void setChat_unlock(int chat_unlock) {
        this.chat_unlock = chat_unlock;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getWork() {
        return work;
    }

    public int getVip_level() {
        return vip_level;
    }

    public int getReal_person_auth() {
        return real_person_auth;
    }

    public UserDetailBean getUser() {
        return user;
    }
}
