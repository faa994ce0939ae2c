package com.eltalor.http.module.bean;

/**
 * Membership right (title, desc, ico), report reason (desc) or sharer avatar; sel is the
 * local selection flag.
 */
public class RightBean {
    private String title;
    private String desc;
    private String ico;
    private String avatar;
    private boolean sel;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIco() {
        return ico;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
