package com.eltalor.http.module.wx;

/**
 * WeChat OAuth access_token answer; errcode is null unless WeChat reports an error.
 */
public class WeiXinToken {
    private Integer errcode;
    private String errmsg;

    public Integer getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
