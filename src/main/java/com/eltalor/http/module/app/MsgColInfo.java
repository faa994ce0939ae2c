/*
 * Groups MsgCol values into four named slots plus an open-ended list, and MsgColRes carries it as
 * data. Unlike the page and response types, it extends nothing. Each slot and the list stay null
 * until assigned, so readers must check them before use, since an absent slot and an empty one
 * look the same here.
 */
package com.eltalor.http.module.app;

import com.eltalor.http.module.bean.MsgCol;

import java.util.List;

public class MsgColInfo {
    public MsgCol active;
    public MsgCol sys;
    public MsgCol artLike;
    public MsgCol comment;
    public List<MsgCol> other;

    public MsgCol getActive() {
        return active;
    }

    public void setActive(MsgCol active) {
        this.active = active;
    }

    public MsgCol getSys() {
        return sys;
    }

    public void setSys(MsgCol sys) {
        this.sys = sys;
    }

    public MsgCol getArtLike() {
        return artLike;
    }

    public void setArtLike(MsgCol artLike) {
        this.artLike = artLike;
    }

    public MsgCol getComment() {
        return comment;
    }

    public void setComment(MsgCol comment) {
        this.comment = comment;
    }


    public List<MsgCol> getOther() {
        return other;
    }

    public void setOther(List<MsgCol> other) {
        this.other = other;
    }
}
