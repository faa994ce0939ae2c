/*
 * Read-only holder for the seven order parameters, all strings including timestamp, so they can be
 * handed on unchanged; none of them is checked or given a default here.
 */
package com.eltalor.http.module.wx;

/**
 * WeChat Pay parameters of an order (PayRes.PayInfo.payinfo), copied into the SDK's PayReq.
 */
public class PayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String pkg;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPkg() {
        return pkg;
    }

    public String getSign() {
        return sign;
    }
}
