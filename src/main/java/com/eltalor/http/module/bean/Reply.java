package com.eltalor.http.module.bean;

/**
 * Reply inside a comment: to_id is the replied-to user, obj_nickname that user's name.
 */
public class Reply {
    private int id;
    private int to_id;
    private String nickname;
    private String obj_nickname;
    private String txt;

    public int getId() {
        return id;
    }

    public int getTo_id() {
        return to_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getObj_nickname() {
        return obj_nickname;
    }

    public String getTxt() {
        return txt;
    }
}
