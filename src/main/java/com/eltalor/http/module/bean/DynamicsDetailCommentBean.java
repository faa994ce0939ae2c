package com.eltalor.http.module.bean;

import java.util.List;

/**
 * Comment on a post (or a like row): author, txt, time_txt, and its replies in li.reply.
 */
public class DynamicsDetailCommentBean {
    private int id;
    private int user_id;
    private String nickname;
    private String avatar;
    private String txt;
    private String time_txt;
    private Li li;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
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

    public String getTime_txt() {
        return time_txt;
    }

    public Li getLi() {
        return li;
    }

    /**
     * Reply container of a comment.
     */
    public static class Li {
        private List<Reply> reply;

        public List<Reply> getReply() {
            return reply;
        }
    }
}
