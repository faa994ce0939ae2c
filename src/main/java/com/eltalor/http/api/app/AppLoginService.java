/*
 * Declares Retrofit calls for sending an SMS code, logging in by mobile number, posting a form to
 * api/index/getMobile, checking an account and closing it. Only postLoginOff carries the token
 * header; the other calls send form maps or query values alone.
 */
package com.eltalor.http.api.app;

import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.app.UserRes;
import com.eltalor.http.module.res.BaseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppLoginService {
    @POST("api/user/mobilelogin")
    @FormUrlEncoded
    Observable<UserRes> postLoginMobile(@FieldMap Map<String, Object> map);

    @POST("api/index/getMobile")
    @FormUrlEncoded
    Observable<UserDetailRes> postAliToken(@FieldMap Map<String, Object> map);

    /**
     * Although named as a post, this is a GET with the reason in the query string.
     */
    @GET("api/user/logOff")
    Observable<BaseInfo> postLoginOff(@Header("token") String token, @Query("reason") String reason);

    @POST("api/sms/sendCode")
    @FormUrlEncoded
    Observable<BaseInfo> postLoginSms(@FieldMap Map<String, Object> map);

    /**
     * The captcha parameter is filled from the code argument.
     */
    @GET("api/user/checkAcc")
    Observable<UserRes> getLoginCheckPhoneAcc(@Query("mobile") String mobile, @Query("captcha") String code);

}
