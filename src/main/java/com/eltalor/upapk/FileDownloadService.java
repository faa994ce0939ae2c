package com.eltalor.upapk;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service that streams a file (the update APK) from a path on the download host.
 */
public interface FileDownloadService {
    @Streaming
    @GET
    Call<ResponseBody> retrofitDownload(@Url String path);
}
