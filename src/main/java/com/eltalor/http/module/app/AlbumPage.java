/*
 * Extends BasePage with a list of AlbumBean entries, read through the public field or getList; it
 * stays null until assigned.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.AlbumBean;
import com.eltalor.http.module.res.BasePage;

import java.util.List;

public class AlbumPage extends BasePage {
    public List<AlbumBean> list;

    public List<AlbumBean> getList() {
        return list;
    }

    public void setList(List<AlbumBean> list) {
        this.list = list;
    }
}
