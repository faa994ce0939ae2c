/*
 * Uploads to api/common/upload in two forms, both answered with ImgUpRes.
 */
package com.eltalor.http.api.app;

import com.eltalor.http.module.app.ImgUpRes;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AppUpFileService {

    @Multipart
    @POST("api/common/upload")
    Observable<ImgUpRes> postUpLoadArr(@Header("token") String token, @Part() List<MultipartBody.Part> instagram);

    /**
     * Sends a prebuilt MultipartBody as the whole body, with no token header.
     */
    @POST("api/common/upload")
    Observable<ImgUpRes> postUpLoadHead(@Body MultipartBody multipartBody);
}
