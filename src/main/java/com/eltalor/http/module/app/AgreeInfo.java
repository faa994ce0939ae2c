package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.AgreeBean;

/**
 * Data of AgreeRes: the agreement texts in list (one AgreeBean despite the name), or one guide
 * with title and txt.
 */
public class AgreeInfo {
    private String title;
    private String txt;
    private AgreeBean list;

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public AgreeBean getList() {
        return list;
    }
}
