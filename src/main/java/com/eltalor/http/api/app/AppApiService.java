/*
 * Declares Retrofit endpoints for device records, a mall product lookup, home user browsing,
 * articles with their comments and likes, and activities (the DaZi group). Each returns an RxJava
 * Observable of a response model. The two prod-api calls take the credential in an Authorization
 * header and send JSON. Most other calls pass it in a header named token, and carry parameters as
 * query strings or, on POSTs marked form-encoded, as url-encoded fields. Callers build the
 * parameter maps themselves, so each map's keys must match what the server reads.
 */
package com.eltalor.http.api.app;

import com.eltalor.http.module.app.DaZiDetailRes;
import com.eltalor.http.module.app.DaZiRes;
import com.eltalor.http.module.app.DynamicsDetailCommentRes;
import com.eltalor.http.module.app.DynamicsDetailRes;
import com.eltalor.http.module.app.DynamicsRes;
import com.eltalor.http.module.app.HomeUserDetailRes;
import com.eltalor.http.module.app.HomeUserRes;
import com.eltalor.http.module.app.TypeRes;
import com.eltalor.http.module.req.ReqMallDetail;
import com.eltalor.http.module.res.BaseInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppApiService {
    /**
     * Each element of ids becomes its own ids[] form pair, so a list of three ids sends ids[]
     * three times.
     */
    @POST("")
    @FormUrlEncoded
    Observable<BaseInfo> postSaveKeyIndex(@Field("ids[]") List<Integer> ids);

    /**
     * The id is URL-encoded into {id}, and a null id makes Retrofit throw instead of building the
     * request. The token is sent verbatim as the Authorization header, so any scheme prefix must
     * already be part of it.
     */
    @GET("prod-api/api/business/Device/{id}")
    @Headers({"Content-Type: application/json"})
    Observable<BaseInfo> getIdDeviceDetail(@Header("Authorization") String token, @Path("id") String key);

    /**
     * The ReqMallDetail body is serialized by the converter the Retrofit instance was built with.
     * The same request model is reused by postMallDetail below.
     */
    @POST("prod-api/api/business/MaintenanceRecords")
    @Headers({"Content-Type: application/json"})
    Observable<BaseInfo> postDeviceWxAddTips(@Header("Authorization") String token, @Body ReqMallDetail mreq);


    @POST("api/mall/product/detail")
    @Headers({"Content-Type: application/json"})
    Observable<BaseInfo> postMallDetail(@Body ReqMallDetail mreq);

    /**
     * ids is one string, not a list, so the caller must already have joined several ids in the
     * form the server reads.
     */
    @GET("api/user/delMessage")
    Observable<BaseInfo> delMsgList(@Header("token") String token, @Query("ids") String ids);

    /**
     * Each map entry becomes a query parameter. Retrofit throws on a null key or value, so
     * optional filters must be left out of the map rather than set to null.
     */
    @GET("api/home/userDetail")
    Observable<HomeUserDetailRes> getHomeUserDetail(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/home/userList")
    Observable<HomeUserRes> getHomeUserList(@Header("token") String token, @QueryMap Map<String, Object> map);

    /**
     * The report body is made only of the map's entries, sent as form fields, and the same null
     * rule as the query maps applies.
     */
    @POST("api/home/report")
    @FormUrlEncoded
    Observable<BaseInfo> postHomeUserDetailSuggest(@Header("token") String token, @FieldMap Map<String, Object> map);

    @POST("api/home/setLike")
    @FormUrlEncoded
    Observable<BaseInfo> postHomeUserDetailPrise(@Header("token") String token, @Field("uid") String uid);

    @GET("api/user/articleList")
    Observable<DynamicsRes> getDynamicsMyList(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/article/articleList")
    Observable<DynamicsRes> getDynamicsNewsList(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/activeList")
    Observable<DaZiRes> getDaZiMyList(@Header("token") String token, @QueryMap Map<String, Object> map);

    /**
     * Adding a comment goes through GET, so the comment text from the map is URL-encoded into the
     * query string.
     */
    @GET("api/article/addComment")
    Observable<BaseInfo> getDynamicsComment(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/article/delComent")
    Observable<BaseInfo> delComment(@Header("token") String token, @Query("id") String id);

    /**
     * id and page are strings, and a null page is dropped from the URL rather than sent empty.
     */
    @GET("api/article/commentList")
    Observable<DynamicsDetailCommentRes> getDynamicsCommentList(@Header("token") String token, @Query("id") String id, @Query("page") String page);

    @GET("api/article/setLike")
    Observable<BaseInfo> getDynamicsPriSet(@Header("token") String token, @Query("article_id") String id);

    @GET("api/article/articleDetail")
    Observable<DynamicsDetailRes> getDynamicsDetail(@Header("token") String token, @Query("id") String id);

    /**
     * Likes for an article are parsed into the same DynamicsDetailCommentRes model as the comment
     * list, with the same id and page parameters.
     */
    @GET("api/article/articleLike")
    Observable<DynamicsDetailCommentRes> getDynamicsPriList(@Header("token") String token, @Query("id") String id, @Query("page") String page);

    @GET("api/active/activeList")
    Observable<DaZiRes> getDzAllList(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/active/activeDetail")
    Observable<DaZiDetailRes> getDzDetail(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/active/activeJoin")
    Observable<BaseInfo> getDzSign(@Header("token") String token, @QueryMap Map<String, Object> map);

    /**
     * Fee types and activity types both come back as TypeRes and need only the token.
     */
    @GET("api/active/feeType")
    Observable<TypeRes> getDaZiFeeType(@Header("token") String token);

    @GET("api/active/activeType")
    Observable<TypeRes> getDaZiType(@Header("token") String token);

    @POST("api/user/activeAdd")
    @FormUrlEncoded
    Observable<BaseInfo> getDaZiAdd(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * Creating an article answers with DynamicsDetailCommentRes rather than BaseInfo.
     */
    @POST("api/user/articleAdd")
    @FormUrlEncoded
    Observable<DynamicsDetailCommentRes> postDynamicsAdd(@Header("token") String token, @FieldMap Map<String, Object> map);


}
