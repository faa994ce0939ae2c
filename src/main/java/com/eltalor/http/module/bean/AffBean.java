package com.eltalor.http.module.bean;

/**
 * Notice entry (notice list and the scrolling ticker): title, content, txt and createtime.
 */
public class AffBean {
    private String title;
    private String content;
    private String txt;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTxt() {
        return txt;
    }

    public String getCreatetime() {
        return createtime;
    }
}
