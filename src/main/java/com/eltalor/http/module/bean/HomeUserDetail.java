/*
 * Holds another user's profile as shown on a detail screen, including contact handles, an audio
 * introduction and an album list. Only is_like and like_num can change after construction, which
 * lets a screen show a like or unlike without reloading; every other field is read-only. Flags
 * such as is_black, is_active and the two auth fields stay raw int codes, and height, weight,
 * distance and similarity stay strings.
 */
package com.eltalor.http.module.bean;

import com.eltalor.view.mult.AlbumARR;

import java.util.List;

/**
 * Profile shown by ActivityUserHotDetail: basic info, audio intro, wechat/qq with their unlock flag,
 * like state (changed locally), black-list/active/auth flags, similarity and album photos.
 */
public class HomeUserDetail {
    private int id;
    private String nickname;
    private String avatar;
    private int gender;
    private String age;
    private int vip_level;
    private String work;
    private String bio;
    private String height;
    private String weight;
    private String distance;
    private String similarity;
    private String audio;
    private String audio_len;
    private String wechat;
    private String qq;
    /**
     * wechat_unlock and chat_unlock are separate flags, and neither one hides wechat or qq inside
     * this class, so callers must check the flag before showing a contact.
     */
    private int wechat_unlock;
    private int chat_unlock;
    private int is_black;
    private int is_active;
    private int is_like;
    private int like_num;
    private int album_vip_open;
    private int real_person_auth;
    private int real_name_auth;
    private List<AlbumARR> album_arr;

    public int getId() {
        return id;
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

    public int getVip_level() {
        return vip_level;
    }

    public String getWork() {
        return work;
    }

    public String getBio() {
        return bio;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getDistance() {
        return distance;
    }

    public String getSimilarity() {
        return similarity;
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

    public int getWechat_unlock() {
        return wechat_unlock;
    }

    public int getChat_unlock() {
        return chat_unlock;
    }

    public int getIs_black() {
        return is_black;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * is_like and like_num have independent setters, so a caller that flips the like state updates
     * both, for example is_like 0 to 1 and like_num 12 to 13; nothing here does it for them.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getAlbum_vip_open() {
        return album_vip_open;
    }

    public int getReal_person_auth() {
        return real_person_auth;
    }

    public int getReal_name_auth() {
        return real_name_auth;
    }

    public List<AlbumARR> getAlbum_arr() {
        return album_arr;
    }
}
