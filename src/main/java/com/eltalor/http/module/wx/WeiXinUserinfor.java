package com.eltalor.http.module.wx;

/**
 * WeChat userinfo answer (WXApiService.wxGetUserInfo); the app reads none of its fields.
 */
public class WeiXinUserinfor {
}
