/*
 * Represents one notification row that can travel between screens through an Android Parcel. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order and with the
 * same types (two ints, four strings, an int, then two strings). Adding or reordering a field in
 * one but not the other corrupts every value read after it. Only read can change after
 * construction, so a list can mark a row as read locally.
 */
package com.eltalor.http.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Message row of a category (system, likes, comments, dazi): sender, txt, createtime, read flag
 * (changed locally) and the post/dazi it points to. It is passed in Intents, so it is Parcelable.
 */
public class MsgColBean implements Parcelable {
    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    private String txt;
    private String createtime;
    private int read;
    private String active_id;
    private String article_id;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTxt() {
        return txt;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getActive_id() {
        return active_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public MsgColBean() {
    }

    /**
     * Reads in exactly the order that writeToParcel writes; a string written as null comes back as
     * null.
     */
    protected MsgColBean(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.txt = in.readString();
        this.createtime = in.readString();
        this.read = in.readInt();
        this.active_id = in.readString();
        this.article_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.txt);
        dest.writeString(this.createtime);
        dest.writeInt(this.read);
        dest.writeString(this.active_id);
        dest.writeString(this.article_id);
    }

    /**
     * The platform looks up this field by name to rebuild instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Parcelable.Creator<MsgColBean> CREATOR = new Parcelable.Creator<MsgColBean>() {
        @Override
        public MsgColBean createFromParcel(Parcel source) {
            return new MsgColBean(source);
        }

        @Override
        public MsgColBean[] newArray(int size) {
            return new MsgColBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
