/*
 * Declares the Retrofit calls for the signed-in user's own data, including profile reads and
 * edits, messages, bank cards, the album, invites and shares, likes and viewers, activity and
 * article edits, earnings and withdrawals, VIP rights, unlocks, orders and identity checks. Every
 * call sends the token header. Parameters go in query strings on GETs and in url-encoded forms on
 * POSTs marked FormUrlEncoded, often through caller-built maps whose keys must match the server's.
 */
package com.eltalor.http.api.app;

import com.eltalor.http.module.app.AlbumRes;
import com.eltalor.http.module.app.BankRes;
import com.eltalor.http.module.app.HomeUserRes;
import com.eltalor.http.module.app.MsgColRes;
import com.eltalor.http.module.app.MsgOsRes;
import com.eltalor.http.module.app.RuleRes;
import com.eltalor.http.module.app.ShareRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.app.WithdrawRes;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.http.module.wx.PayRes;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AppUserService {

    /**
     * Profile reads come from userHome here and from userInfo via postUserInfo, and both replies
     * parse into UserDetailRes.
     */
    @GET("api/user/userHome")
    Observable<UserDetailRes> getUserInfo(@Header("token") String token);

    // No form fields are sent, so the request is a plain POST carrying only the token header
    @POST("api/user/userInfo")
    Observable<UserDetailRes> postUserInfo(@Header("token") String token);

    /**
     * Map entries become query parameters, and Retrofit throws on a null key or value, so unused
     * keys must be left out.
     */
    @GET("api/user/setMessageRead")
    Observable<BaseInfo> getUserMsgSetReadState(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/cardList")
    Observable<BankRes> getUserMyBankList(@Header("token") String token);

    /**
     * Only the card id is posted, while editCard and addCard below take a full field map.
     */
    @POST("api/user/deleteCard")
    @FormUrlEncoded
    Observable<BaseInfo> postUserMyBankDel(@Header("token") String token, @Field("id") String id);

    @POST("api/user/editCard")
    @FormUrlEncoded
    Observable<BaseInfo> postUserMyBankEdit(@Header("token") String token, @FieldMap Map<String, Object> map);

    @POST("api/user/addCard")
    @FormUrlEncoded
    Observable<BaseInfo> postUserMyBankAdd(@Header("token") String token, @FieldMap Map<String, Object> map);

    @GET("api/user/album")
    Observable<AlbumRes> getUserAlbumAll(@Header("token") String token);


    /**
     * Adds one album entry per call, given as a string form field named image.
     */
    @POST("api/user/albumAdd")
    @FormUrlEncoded
    Observable<BaseInfo> postUserAlbum(@Header("token") String token, @Field("image") String url);


    @GET("api/user/albumDel")
    Observable<BaseInfo> getUserDelAlbum(@Header("token") String token, @Query("id") String id);

    /**
     * The argument named id is sent as vip_show, not as an id.
     */
    @GET("api/user/setAlbumVipShow")
    Observable<BaseInfo> getUserSetAlbumShowToVip(@Header("token") String token, @Query("vip_show") String id);

    @GET("api/user/postPaper")
    Observable<ShareRes> getUserMyInviteShare(@Header("token") String token);

    @GET("api/user/invite")
    Observable<ShareRes> getUserMyInviteMain(@Header("token") String token);

    /**
     * getUser and getUsers both parse into UserDetailRes and take all their filters from the
     * caller's map.
     */
    @GET("api/home/getUser")
    Observable<UserDetailRes> getUserDetail(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/home/getUsers")
    Observable<UserDetailRes> getUserList(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/messageHome")
    Observable<MsgColRes> getUserMsgColList(@Header("token") String token);

    @GET("api/user/message")
    Observable<MsgOsRes> getUserMsgOsList(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/home/shareHead")
    Observable<VipRes> apiGetShareHead(@Header("token") String token);

    /**
     * The users who viewed this user and the users this user liked both come back as HomeUserRes,
     * the same model as the home list.
     */
    @GET("api/user/lookMyEyes")
    Observable<HomeUserRes> getUserListLikeMy(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/likeList")
    Observable<HomeUserRes> getUserListMyLike(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/setLocation")
    Observable<BaseInfo> getUserLocation(@Header("token") String token, @QueryMap Map<String, Object> map);

    /**
     * This call and the three below edit or delete through GET, so every map value is URL-encoded
     * into the query string.
     */
    @GET("api/user/activeEdit")
    Observable<BaseInfo> editActiveDaZi(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/activeDel")
    Observable<BaseInfo> delActiveDaZi(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/articleDel")
    Observable<BaseInfo> delActiveDynamics(@Header("token") String token, @QueryMap Map<String, Object> map);

    @GET("api/user/articleEdit")
    Observable<BaseInfo> editActiveDynamics(@Header("token") String token, @QueryMap Map<String, Object> map);


    /**
     * A null page is left out of the URL rather than sent empty.
     */
    @GET("api/user/profitLog")
    Observable<WithdrawRes> getUserMyMoneyBoxFlow(@Header("token") String token, @Query("page") String page);

    @POST("api/withdrawal/withdrawalApply")
    @FormUrlEncoded
    Observable<BaseInfo> postUserMyMoneyWithdrawAdd(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * status narrows the withdrawal list, and passing null leaves the parameter out.
     */
    @GET("api/withdrawal/withdrawalList")
    Observable<WithdrawRes> getUserMyMoneyWithdrawList(@Header("token") String token, @Query("page") String page, @Query("status") String status);

    @GET("api/index/withdrawSet")
    Observable<RuleRes> getUserMyMoneyWithdrawRule(@Header("token") String token);

    @GET("api/index/vipRight")
    Observable<VipRes> getUserMyVipRightInvite(@Header("token") String token);

    /**
     * This is the same path as AppIndexService.getIndexLis, read here as VipRes.
     */
    @GET("api/index/vipSet")
    Observable<VipRes> getUserMyVipRightMoney(@Header("token") String token);

    /**
     * userId is sent as user_id, and type is sent as given.
     */
    @GET("api/home/userUnlock")
    Observable<VipRes> getUnlockState(@Header("token") String token, @Query("user_id") String userId, @Query("type") String type);

    @GET("api/user/share")
    Observable<BaseInfo> getUserShare(@Header("token") String token);

    /**
     * Creating an order is a GET carrying only the chosen id, and the reply is parsed as PayRes
     * from the wx package.
     */
    @GET("api/order/createOrder")
    Observable<PayRes> openVip(@Header("token") String token, @Query("id") String id);

    /**
     * photo and video are posted as plain string form fields, not as file parts.
     */
    @FormUrlEncoded
    @POST("api/user/realPersonAuth")
    Observable<BaseInfo> postUserAuthPerson(@Header("token") String token, @Field("photo") String url, @Field("video") String urlV);


    /**
     * The arguments named url and urlV carry name and idcard, and because this is a GET both
     * appear in the URL.
     */
    @GET("api/user/nameAuth")
    Observable<BaseInfo> getUserAuthName(@Header("token") String token, @Query("name") String url, @Query("idcard") String urlV);


    /**
     * The fields posted to saveWechat come entirely from the caller's map keys.
     */
    @POST("api/user/saveWechat")
    @FormUrlEncoded
    Observable<BaseInfo> getUserSaveWxQq(@Header("token") String token, @FieldMap Map<String, Object> map);

    @POST("api/user/userSave")
    @FormUrlEncoded
    Observable<BaseInfo> getUserEditInfo(@Header("token") String token, @FieldMap Map<String, Object> map);

}
