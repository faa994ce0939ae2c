/*
 * A plain holder for one banner entry. It is filled through its setters before the list is handed
 * to CycleViewPager.setData.
 */
package com.eltalor.view.banner;

/**
 * 轮播图条目：图片地址和说明文字。
 */
public class ADInfo {
    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
