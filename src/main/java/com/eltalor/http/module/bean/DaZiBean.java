/*
 * Holds one activity-partner post as received, for reading only: every field has a getter and none
 * has a setter, so code outside the class cannot change a post once it is built. The numeric codes
 * type, fee_type, sex and num stay raw ints, and lat, lng and distance stay strings, so callers
 * parse or format them themselves.
 */
package com.eltalor.http.module.bean;

import com.eltalor.bean.UserBean;

import java.util.List;

/**
 * "搭子" (activity partner) post: title, content, type/fee_type/sex/num codes, timelong, address
 * with lat/lng and distance, cover image and images, members, and the sign-up name/phone/jointime.
 */
public class DaZiBean {
    private int id;
    private int user_id;
    private String title;
    private String content;
    private int type;
    private int fee_type;
    private int sex;
    private int num;
    /**
     * memberNum is kept apart from num and from the size of member; nothing here relates these
     * three values or checks them against each other.
     */
    private int memberNum;
    private String timelong;
    private String address;
    private String lat;
    private String lng;
    private String distance;
    private String image;
    /**
     * Neither image nor images gets a default here, so either is null unless it is set when the
     * object is built.
     */
    private List<String> images;
    private List<UserBean> member;
    private String name;
    private String phone;
    private String jointime;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getFee_type() {
        return fee_type;
    }

    public int getSex() {
        return sex;
    }

    public int getNum() {
        return num;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getTimelong() {
        return timelong;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public List<UserBean> getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getJointime() {
        return jointime;
    }
}
