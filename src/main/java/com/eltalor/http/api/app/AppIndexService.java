/*
 * Declares Retrofit GET calls for index content: VIP settings, notices, the agreement text, works
 * and guides, the Android package record and the report reasons. Every call sends the token
 * header, and only three add a query parameter.
 */
package com.eltalor.http.api.app;

import com.eltalor.http.module.app.AffRes;
import com.eltalor.http.module.app.AgreeRes;
import com.eltalor.http.module.app.AlbumRes;
import com.eltalor.http.module.app.GoodsRes;
import com.eltalor.http.module.app.UpAPKRes;
import com.eltalor.http.module.app.VipRes;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AppIndexService {

    /**
     * The same api/index/vipSet path is also called from AppUserService, where the reply is parsed
     * as VipRes instead of GoodsRes.
     */
    @GET("api/index/vipSet")
    Observable<GoodsRes> getIndexLis(@Header("token") String token);

    @GET("api/index/noticeList")
    Observable<AffRes> getIndexAffList(@Header("token") String token, @Query("page") String page);

    /**
     * No notice id is sent, only the token.
     */
    @GET("api/index/noticeDetail")
    Observable<GoodsRes> getIndexAffDetail(@Header("token") String token);

    @GET("api/index/protocol")
    Observable<AgreeRes> getIndexAgree(@Header("token") String token);

    @GET("api/index/works")
    Observable<AlbumRes> getIndexWorkList(@Header("token") String token);

    /**
     * type is sent as given, and a null type is left out of the URL.
     */
    @GET("api/index/guideList")
    Observable<AlbumRes> getIndexGuideList(@Header("token") String token, @Query("type") String type);

    @GET("api/index/guideDetail")
    Observable<AgreeRes> getIndexGuideDetail(@Header("token") String token, @Query("id") String id);

    @GET("api/index/android")
    Observable<UpAPKRes> getApkVersionDetail(@Header("token") String token);

    @GET("api/index/reportReason")
    Observable<VipRes> getHomeUserSuggestReasonList(@Header("token") String token);
}
