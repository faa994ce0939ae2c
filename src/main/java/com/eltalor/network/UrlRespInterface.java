/*
 * Callback that receives the result of an asynchronous request as one string.
 */
package com.eltalor.network;

/**
 * 异步请求结果回调
 */
public interface UrlRespInterface {
    void setResp(String resp);
}
