package com.eltalor.http.module.res;

/**
 * Root of every API response: code 1 means success, msg is the server's message for the user.
 * The *Res classes extend it and add their data field.
 */
public class BaseInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
