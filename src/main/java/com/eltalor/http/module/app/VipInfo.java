package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.RightBean;
import com.eltalor.http.module.bean.VipBean;

import java.util.List;

/**
 * Data of VipRes: VIP plans (vip), rights and their count, txt, list (reasons or avatars) and num,
 * the unlocks left today.
 */
public class VipInfo {
    private String txt;
    private int rights_num;
    private int num;
    private List<RightBean> list;
    private List<RightBean> rights;
    private List<VipBean> vip;

    public String getTxt() {
        return txt;
    }

    public int getRights_num() {
        return rights_num;
    }

    public int getNum() {
        return num;
    }

    public List<RightBean> getList() {
        return list;
    }

    public List<RightBean> getRights() {
        return rights;
    }

    public List<VipBean> getVip() {
        return vip;
    }
}
