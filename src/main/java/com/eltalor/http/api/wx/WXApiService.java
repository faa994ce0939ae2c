/*
 * Retrofit GET endpoints, resolved against the Retrofit base URL. One sends app id, secret, code
 * and grant type and yields a WeiXinToken; the other sends an access token and openid and yields a
 * WeiXinUserinfor.
 */
package com.eltalor.http.api.wx;

import com.eltalor.http.module.wx.WeiXinToken;
import com.eltalor.http.module.wx.WeiXinUserinfor;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WXApiService {
    @GET("sns/oauth2/access_token")
    Observable<WeiXinToken> wxGetToken(@Query("appid") String app, @Query("secret") String appSe,
                                    @Query("code") String code, @Query("grant_type") String grantType);


    @GET("sns/userinfo")
    Observable<WeiXinUserinfor> wxGetUserInfo(@Query("access_token") String token, @Query("openid") String openid);



}
