package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.ShareBean;

import java.util.List;

/**
 * Data of ShareRes: poster qrcode and share link (http), invite rule lines (txt), the gift and buy
 * reward blocks and the invite ranking (list).
 */
public class ShareInfo {
    private String qrcode;
    private String http;
    private List<String> txt;
    private Reward gift;
    private Reward buy;
    private List<ShareBean> list;

    public String getQrcode() {
        return qrcode;
    }

    public String getHttp() {
        return http;
    }

    public List<String> getTxt() {
        return txt;
    }

    public Reward getGift() {
        return gift;
    }

    public Reward getBuy() {
        return buy;
    }

    public List<ShareBean> getList() {
        return list;
    }

    /**
     * A reward block: invited friends (child), membership days and commission text.
     */
    public static class Reward {
        private int child;
        private int days;
        private String commission;

        public int getChild() {
            return child;
        }

        public int getDays() {
            return days;
        }

        public String getCommission() {
            return commission;
        }
    }
}
