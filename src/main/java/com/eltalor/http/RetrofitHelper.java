/*
 * Builds typed Retrofit service objects for the app's backend and for the WeChat API, all sharing
 * one OkHttp client. The static initializer creates that client when the class loads, so every
 * factory method can use it at once. Each factory call then builds a new Retrofit instance on that
 * client with an RxJava 2 call adapter and Gson conversion. Because the client is shared, its
 * timeouts and interceptors apply to every service, and Cancel stops in-flight calls from all of
 * them.
 */
package com.eltalor.http;

import com.eltalor.http.api.app.AppApiService;
import com.eltalor.http.api.app.AppIndexService;
import com.eltalor.http.api.app.AppLoginService;
import com.eltalor.http.api.app.AppUpFileService;
import com.eltalor.http.api.app.AppUserService;
import com.eltalor.http.api.wx.WXApiService;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static OkHttpClient mOkHttpClient;

    static {
        InitOkHttpClient();
    }

    /**
     * Same as CreateApi but with the RxJava 1 call adapter, so services built here return RxJava 1
     * types.
     */
    private static <T> T CreateDefaultApi(final Class<T> clazz, final String endpoint) {

        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(clazz);
    }

    private static <T> T CreateApi(final Class<T> clazz, final String endpoint) {

        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(clazz);
    }


    private static void InitOkHttpClient() {

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(final String message) {
            }
        });

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Double-checked under the class lock, so the client is built only once even if this runs
        // again from another thread.
        if (mOkHttpClient == null) {

            synchronized (RetrofitHelper.class) {

                if (mOkHttpClient == null) {

                    // Application interceptors run in the order added, so the logging interceptor
                    // sees each request before UserAgentInterceptor rewrites its header. The
                    // Stetho network interceptor sees the final request as sent. Connects may take
                    // up to 20 seconds, reads and writes up to 10.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .addNetworkInterceptor(new StethoInterceptor())
                            .retryOnConnectionFailure(true)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(new UserAgentInterceptor())
                            .build();
                }
            }
        }
    }

    private static class UserAgentInterceptor implements Interceptor {

        @Override
        public Response intercept(final Chain chain) throws IOException {

            // Removing first guarantees exactly one User-Agent header, carrying COMMON_UA_STR,
            // whatever the caller set.
            final Request newRequest = chain.request().newBuilder()
                    .removeHeader(BHCValue.USER_AGENT)
                    .addHeader(BHCValue.USER_AGENT, BHCValue.COMMON_UA_STR)
                    .build();

            return chain.proceed(newRequest);
        }

    }

    /**
     * wx
     *
     * @return
     */
    public static WXApiService WxAPIService() {
        // The WeChat base URL comes from the mm.wx.api.base system property, read on each call,
        // with a built-in default.
        return CreateApi(WXApiService.class, System.getProperty("mm.wx.api.base", "https://api.weixin.qq.com/"));
    }
    /**
     * api
     *
     * @return
     */
    public static AppApiService appApiService() {
        return CreateApi(AppApiService.class, BHCValue.API_BASE);
    }
    /**
     * login
     * @return
     */
    public static AppLoginService appApiLoginService() {
        return CreateApi(AppLoginService.class, BHCValue.API_BASE);
    }
    /**
     * user
     * @return
     */
    public static AppUserService appApiUserService() {
        return CreateApi(AppUserService.class, BHCValue.API_BASE);
    }
    /**
     * index
     * @return
     */
    public static AppIndexService appApiIndexService() {
        return CreateApi(AppIndexService.class, BHCValue.API_BASE);
    }
    /**
     * file
     * @return
     */
    public static AppUpFileService appApiUpService() {
        return CreateApi(AppUpFileService.class, BHCValue.API_BASE);
    }


    /**
     * Cancels every queued and running call on the shared client, across all services built by
     * this class.
     */
    public static void Cancel() {
        mOkHttpClient.dispatcher().cancelAll();
    }

}
