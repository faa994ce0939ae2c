/*
 * Wraps the app's remote API behind one shared instance. Each request method gathers its
 * arguments, often adding the stored API token and the selected-city coordinates from
 * UserPreferences, then calls a RetrofitHelper service, runs the call on the io scheduler and
 * delivers the result on the Android main thread. Results reach the caller through DataBackCall:
 * success gets the response object unchanged and fail gets no details. Most chains are bound by
 * AutoDispose to the lifecycleOwner field, so setLifecycleOwner must be called before those
 * requests. Most completion actions close the shared progress dialog, three requests send errors
 * to handleTokenExpired, and uploads build multipart bodies typed by image decoding or by file
 * name.
 */
package com.eltalor.http;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.eltalor.base.App;
import com.eltalor.db.UserPreferences;
import com.eltalor.http.module.bean.BankBean;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * One object holds one mutable lifecycleOwner for every caller. Each request reads that field when
 * it builds its chain, through AndroidLifecycleScopeProvider.from(lifecycleOwner). A later
 * setLifecycleOwner call therefore affects only requests started after it. Chains that are already
 * subscribed keep the owner they captured and are disposed by that owner's lifecycle, not by the
 * new one.
 */
public class HttpManagerFun {

    /**
     * The value is captured when a request method runs, not when its result arrives. It is public
     * and unsynchronized, so the owner in effect is whichever one was set last on the shared
     * instance. If screen A sets its owner and screen B then sets its own before A issues a
     * request, A's request is bound to B's lifecycle.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Created lazily by getInstance. setLifecycleOwner and setDataBackCall return this field
     * rather than the receiver, so a chain such as
     * getInstance().setLifecycleOwner(owner).getUserInfo(cb) continues on the shared object.
     */
    public static HttpManagerFun apiFun;

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test, inside the class lock, stops two threads that both saw null from each building
     * an instance. Example: threads A and B both pass the outer check. A takes the lock and
     * creates the object. B then takes the lock, finds the field set and returns A's object.
     */
    public static HttpManagerFun getInstance() {
        if (apiFun == null) {
            synchronized (HttpManagerFun.class) {
                if (apiFun == null) {
                    apiFun = new HttpManagerFun();
                }
            }
        }
        return apiFun;
    }

    /**
     * Stores the owner that AutoDispose uses for every request made after this call. It returns
     * the shared instance so a request can follow in the same expression. Passing a new owner has
     * no effect on subscriptions already made with the previous one.
     */
    public HttpManagerFun setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return apiFun;
    }

    /**
     * Takes no argument and changes no state; it only returns the shared instance. Each request
     * method receives its own DataBackCall as a parameter, so there is no stored callback to set
     * here.
     */
    public HttpManagerFun setDataBackCall() {
        return apiFun;
    }


    /**
     * Error path used by getIndexAffList, getUserInfo and openVip. Only an HttpException is
     * examined. A 401 ends the session: stored user data is cleared, login is started and a short
     * toast is shown, and the caller's fail() is not called. Any other HTTP status goes to fail()
     * when a callback was given. Throwables of other types, such as I/O errors, are logged and
     * also go to fail() when a callback was given.
     */
    private void handleTokenExpired(Throwable throwable, DataBackCall dataBackCall) {
        // The log line comes before the type check, so every error that reaches this helper leaves
        // a line in the log. That includes the 401 case, in which the caller's callback is skipped
        // and the log is the only trace of the rejected request.
        LoggerEx.eLogText("throwable:" + throwable.getMessage());
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // code() is the HTTP status of a response that Retrofit rejected as non-successful. A
            // 2xx status therefore never reaches this branch, and the only value compared is 401.
            // For example, a 403 or a 500 falls to the else branch and goes to fail().
            int statusCode = httpException.code();
            LoggerEx.eLogText(httpException.getMessage());
            if (statusCode == 401) {
                LoggerEx.eLogText("401 Unauthorized: Token expired or invalid");
                // The stored user data is cleared before the login screen is started. Once
                // startLogin runs, the app state no longer holds the session that the server just
                // rejected.
                UserPreferences.getInstance().clearUserAll();
                App.getInstance().startLogin();
                // Toast.makeText needs a thread with a Looper. This helper is only called from
                // error consumers that follow observeOn(AndroidSchedulers.mainThread()), so the
                // toast is built on the main thread.
                Toast.makeText(App.getInstance(), "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
            } else {
                // A null callback is accepted. For a non-401 HTTP error the outcome is then only
                // the two log lines written above.
                if (dataBackCall != null) {
                    dataBackCall.fail();
                }
            }
        } else if (dataBackCall != null) {
            dataBackCall.fail();
        }
    }

    /**
     * Builds a body that holds only the file part, typed by its name, and sends it to the same
     * upload endpoint that images use. Unlike the image path, no token form field is added to the
     * body. A null path makes new File throw NullPointerException before any request is built.
     */
    public void postUpFileVideo(String path, DataBackCall dataBackCall) {
        postUpFilePic(filesToMultipartVideoBody(new File(path)), dataBackCall);
    }

    /**
     * Image upload. The body carries the stored token as a form field followed by the file, whose
     * media type comes from getMimeType. The file's bytes are read when OkHttp writes the body on
     * the io thread, so a file that disappears after the type lookup shows up as an error passed
     * to fail(), not as an exception here.
     */
    public void postUpFilePic(String path, DataBackCall dataBackCall) {
        postUpFilePic(filesToMultipartBody(new File(path)), dataBackCall);
    }

    /**
     * Sends a finished multipart body to postUpLoadHead on the upload service. Both path-based
     * overloads end here, so image and video uploads share one endpoint, one threading setup and
     * one callback shape. Callers that build their own MultipartBody can call this overload
     * directly.
     */
    public void postUpFilePic(MultipartBody body, DataBackCall dataBackCall) {
        RetrofitHelper.appApiUpService().postUpLoadHead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The log line carries no payload. The response object goes to success
                        // exactly as the service emitted it, so the caller must extract any
                        // returned file address itself.
                        LoggerEx.eLogText("postUpFilePic:");
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure, whether HTTP or I/O, goes straight to fail(). Uploads do
                        // not use handleTokenExpired, so a 401 here does not clear the session or
                        // open login; the caller only sees fail().
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());

                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // RxJava calls either onError or onComplete, never both. The dialog is
                        // therefore closed here only after a normal finish. After an error it
                        // stays open until the caller's fail() or other code closes it.
                        ViewTool.dismissProgressDialog();
                    }
                });
    }


    /**
     * Builds a form with two parts in this order: the stored token under the field name token,
     * then the file under the field name file, using the file's own name as the filename. A null
     * token from preferences would fail inside addFormDataPart before the request is sent.
     */
    private MultipartBody filesToMultipartBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 添加token
        builder.addFormDataPart("token", UserPreferences.getInstance().getApitoken());

        // 添加文件
        RequestBody requestBody = RequestBody.create(MediaType.parse(getMimeType(file.getPath())), file);
        // The media type string comes either from a decoded image header or from the name-based
        // guess. Both are non-null, because guessMimeType falls back to application/octet-stream.
        // For example, a decodable PNG gives image/png and an undecodable file gives whatever its
        // extension maps to.
        builder.addFormDataPart("file", file.getName(), requestBody);

        // 设置body的内容类型为表单类型
        builder.setType(MultipartBody.FORM);
        // setType(FORM) makes the whole body multipart/form-data. Without it, the OkHttp builder
        // uses its default of multipart/mixed.
        return builder.build();
    }

    /**
     * File part only, with its type guessed from the name through guessMimeType. BitmapFactory
     * decodes still images, not video, so the header probe used for images would give nothing
     * here. A name whose extension the file-name map does not know is sent as
     * application/octet-stream.
     */
    private MultipartBody filesToMultipartVideoBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 添加文件
        RequestBody requestFile = RequestBody.create(MediaType.parse(guessMimeType(file.getPath())), file);
        // The field name file matches the image form, so both kinds of upload arrive under the
        // same field at postUpLoadHead. The only difference in the body is the missing token part.
        builder.addFormDataPart("file", file.getName(), requestFile);

        // 设置body的内容类型为表单类型
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Public helper that probes the image header for its type and returns a non-null string. It
     * never loads pixels, so the cost stays small even for large photos. If the file is missing or
     * not an image, the name-based guess decides instead.
     */
    public String getMimeType(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outMimeType可以获取到文件的类型
         * image/png, image/jpeg
         */
        opt.inJustDecodeBounds = true;
        // The returned Bitmap is discarded, and only opt.outMimeType is read afterwards.
        // decodeFile does not throw for an unreadable or missing path; it leaves outMimeType null,
        // which the fallback below handles.
        BitmapFactory.decodeFile(path, opt);
        // imageType值为image/png，image/jpeg; a file the decoder can't read is typed by its name
        return opt.outMimeType == null ? guessMimeType(path) : opt.outMimeType;
    }


    /**
     * Puts each path in its own part with a hand-written Content-Disposition header. The first
     * part is named files and each later one files plus its list index, so three paths give files,
     * files1 and files2. No token part is added. An empty list makes build() throw
     * IllegalStateException, because OkHttp requires at least one part.
     */
    private MultipartBody filesToMultipartBody(List<String> paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // Walks the list by index because the index is needed for the field-name suffix below.
        // Each element becomes exactly one part, so a duplicated path is uploaded twice under two
        // field names.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            // The type comes from the name alone, unlike the single-image body, which probes the
            // image header first. A file named with an unknown extension is sent as
            // application/octet-stream.
            RequestBody requestFile = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);

            // Index 0 is special-cased so the first field has no numeric suffix. Later fields use
            // the raw index, so there is never a files0. For example, paths at indexes 0, 1 and 2
            // become files, files1 and files2.
            if (i == 0) {
                // The filename is placed into the header string as it is, with no escaping. A name
                // that contains a double quote would therefore change the header's structure.
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"files\"; filename=\"" + file.getName() + "\""),
                        requestFile
                );
            } else {
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"files" + i + "\"; filename=\"" + file.getName() + "\""),
                        requestFile
                );
            }
        }

        // 设置body的内容类型为表单类型
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Looks up the name's extension in the JDK's file-name map and never opens the file, so the
     * result depends only on the string passed in. Both full paths and bare names work, because
     * only the ending matters to the map.
     */
    private String guessMimeType(String filename) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = fileNameMap.getContentTypeFor(filename);
        // The fallback keeps the result non-null, which lets callers pass it straight to
        // MediaType.parse.
        return contentType == null ? "application/octet-stream" : contentType;
    }

    /**
     * Result contract for the request methods. success receives the response as the service
     * emitted it, typed as Object, so the caller must cast or convert it. fail signals an error
     * with no cause attached. Both run on the main thread. A request can also end with neither
     * call, for example after a 401 routed through handleTokenExpired or when AutoDispose disposes
     * the chain.
     */
    public interface DataBackCall {
        /**
         * This class never inspects the argument. Its runtime type is whatever the RetrofitHelper
         * service method emits, and it can differ between endpoints.
         */
        void success(Object data);

        /**
         * Carries no status or message. The only record of what went wrong is the LoggerEx line
         * written before the call.
         */
        void fail();
    }


    //********************** 登录**********************

    public void postLoginSms(String mobile, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Only the mobile number is sent. This request does not read the stored API token, unlike
        // most requests in this class.
        map.put("mobile", mobile);

        RetrofitHelper.appApiLoginService().postLoginSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            // With a null callback the response is dropped, but the completion
                            // action still closes the progress dialog.
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On error the message is logged and fail() is called.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the dialog only after a normal finish. The error consumer above
                        // neither closes it nor rethrows.
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    public void postAliToken(String token, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // The token comes from the caller, not from UserPreferences, and is sent in the map under
        // the key token.
        map.put("token", token);

        RetrofitHelper.appApiLoginService().postAliToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            // The response is forwarded unread. Nothing in this method stores a
                            // token or other credential from it, so any saving is done by the
                            // caller.
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    // The completion action is empty, so this request never closes the progress
                    // dialog. If the caller showed one, it must close it in its own success or
                    // fail handler.
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    // remote API 检查手机号账号
    public void getLoginCheckPhoneAcc(String mobile, String token, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiLoginService().getLoginCheckPhoneAcc(mobile, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The mobile number and the caller's token are passed as two separate
                    // arguments of the service method rather than in a map. Neither comes from
                    // preferences, so both must be available before this call.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            // A null callback leaves only the log line as the outcome. The dialog
                            // is not closed on this path.
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 保存手机号信息
    public void postLoginMobileSign(String mobile, String nickname, String birthday,String sex,String avatar,
                                    DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Five profile fields go into one map under the server's key names. Every value is a
        // String and is put in as given, so a null argument is placed in the map as a null value
        // rather than being left out.
        map.put("mobile", mobile);
        map.put("nickname", nickname);
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("avatar", avatar);


        // Posted through the login service with no token argument. The only value identifying the
        // account is the mobile number inside the map.
        RetrofitHelper.appApiLoginService().postLoginMobile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            // The response is forwarded unchanged. Any session data it carries has
                            // to be saved by the caller, because this class does not write to
                            // UserPreferences on success.
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //********************** Login Information **********************
    public void postLoginOff(String reason, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiLoginService().postLoginOff(UserPreferences.getInstance().getApitoken(), reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Sends the stored token together with the caller's reason. This method does
                    // not clear the stored user data itself, so local sign-out after success is
                    // left to the caller.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取版本信息
    public void apiGetApkVersionDetail(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiIndexService().getApkVersionDetail(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Only the stored token is sent. The version data is handed back unread; no
                    // comparison with the installed app happens here.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取协议信息
    public void getIndexAgree(DataBackCall dataBackCall) {
        // 构建请求数据
        RetrofitHelper.appApiIndexService().getIndexAgree(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Reads the agreement data through the index service using only the stored
                    // token. The response is forwarded unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 露营指南展示列表
    public void getIndexGuideList(String page, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiIndexService().getIndexGuideList(UserPreferences.getInstance().getApitoken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The page number is a String and is passed through unchanged. Paging
                    // arithmetic, such as turning "1" into "2" for the next load, is done by the
                    // caller.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 露营指南详情
    public void getIndexGuideDetail(String id, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiIndexService().getIndexGuideDetail(UserPreferences.getInstance().getApitoken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The id is forwarded unchecked, so an empty string still produces a request.
                    // The server's answer to it arrives through success or fail as usual.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 展示能力列表
    public void getIndexWorkList(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiIndexService().getIndexWorkList(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Takes no arguments beyond the callback; the stored token is the only request
                    // value.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取关注列表
    public void getIndexAffList(String page, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiIndexService().getIndexAffList(UserPreferences.getInstance().getApitoken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // This list is one of the three requests whose errors go through
                    // handleTokenExpired. A 401 therefore sends the user to login without calling
                    // fail(), while other errors still reach fail().
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The token-expiry helper does its own logging, so this consumer adds no
                        // log line of its own.
                        handleTokenExpired(throwable, dataBackCall);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 查看用户资料
    public void getUserInfo(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserInfo(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The profile fetch uses the user service with only the stored token. Like
                    // getIndexAffList, its errors are routed through handleTokenExpired.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a 401 the caller gets neither success nor fail. A screen that waits
                        // for one of them should also react to the session being cleared.
                        handleTokenExpired(throwable, dataBackCall);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 上报用户城市位置
    public void getUserLocation(String city) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Latitude and longitude come from the stored selected city, not from the argument. Only
        // the city name is taken from the caller, so preferences should already hold the matching
        // coordinates when this is called.
        map.put("lat", UserPreferences.getInstance().getSelCityLat());
        map.put("lng", UserPreferences.getInstance().getSelCityLng());
        map.put("city", city);

        // The request gives no result to its caller. There is no DataBackCall, the success
        // consumer ignores the response, and errors are only logged.
        RetrofitHelper.appApiUserService().getUserLocation(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                    }
                }, new Action() {
                    // The completion action is empty, so this background report never touches the
                    // progress dialog.
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    // remote API 修改用户资料
    public void getUserEditInfo(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据
        RetrofitHelper.appApiUserService().getUserEditInfo(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The caller builds the whole map of fields to change. This method adds
                    // nothing to it and passes the stored token as a separate argument.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 填写保存微信、QQ
    public void getUserSaveWxQq(String wx, String qq, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // The argument wx is sent under the key wechat, and qq under the key qq. Both keys are put
        // on every call, even when a value is null or empty.
        map.put("wechat", wx);
        map.put("qq", qq);

        RetrofitHelper.appApiUserService().getUserSaveWxQq(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 设置相册对会员可见
    public void getUserSetAlbumShowToVip(String status, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserSetAlbumShowToVip(UserPreferences.getInstance().getApitoken(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The status is passed as a String exactly as given; the values the server
                    // accepts are not checked here.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 查看照片墙
    public void getUserAlbumAll(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserAlbumAll(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Fetches the album list with only the stored token. The result is forwarded
                    // as the service emitted it.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 删除相册
    public void getUserDelAlbum(String imageId, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserDelAlbum(UserPreferences.getInstance().getApitoken(), imageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Deletes by image id, passed as a plain argument rather than in a map. The
                    // success callback does not change any local list, so the caller must refresh
                    // its own data.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 添加相册
    public void postUserAlbum(String imageUrl, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().postUserAlbum(UserPreferences.getInstance().getApitoken(), imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Sends a URL string, not file data. No upload happens in this method, so the
                    // image must already be reachable at that address.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 实名认证
    public void getUserAuthName(String name, String idCard, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserAuthName(UserPreferences.getInstance().getApitoken(), name, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Sends the name and id-card number as two plain arguments with the stored
                    // token. Neither value is checked before the request.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 实名认证
    public void postUserAuthPerson(String name, String idCard, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().postUserAuthPerson(UserPreferences.getInstance().getApitoken(), name, idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Takes the same two inputs as getUserAuthName but calls a different service
                    // method, postUserAuthPerson. The arguments go over unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取消息分类列表
    public void getUserMsgOsCol(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMsgColList(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The public name differs from the service method it calls, getUserMsgColList.
                    // Only the stored token is sent.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取系统消息列表
    public void getUserMsgOsList(String page, String cid, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // The argument cid is sent under the key type, not cid. The page goes under page, both as
        // Strings.
        map.put("page", page);
        map.put("type", cid);

        RetrofitHelper.appApiUserService().getUserMsgOsList(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 标记消息为已读
    public void getUserMsgSetReadState(String id, String type, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // Both the message id and its type go into the map. The id identifies the message and the
        // type goes with it under the key type.
        map.put("id", id);
        map.put("type", type);

        RetrofitHelper.appApiUserService().getUserMsgSetReadState(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 谁喜欢我
    public void getUserListLikeMy(String page, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Besides the caller's page, the map gets the stored selected-city latitude and longitude.
        // The list is therefore computed around the stored city, not the device's current
        // position.
        map.put("page", page);
        map.put("lat", UserPreferences.getInstance().getSelCityLat());
        map.put("lng", UserPreferences.getInstance().getSelCityLng());

        RetrofitHelper.appApiUserService().getUserListLikeMy(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 我喜欢谁
    public void getUserListMyLike(String page, String type, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // The same pattern as the list above, plus a caller-chosen type. Four keys are sent: page,
        // type, lat and lng.
        map.put("page", page);
        map.put("type", type);
        map.put("lat", UserPreferences.getInstance().getSelCityLat());
        map.put("lng", UserPreferences.getInstance().getSelCityLng());

        RetrofitHelper.appApiUserService().getUserListMyLike(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取我的银行卡列表
    public void getUserMyBankList(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyBankList(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Reads the bank card list with only the stored token and forwards the
                    // response unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 添加银行卡
    public void postUserMyBankAdd(String name, String bank, String bankSub, String cardNum, String isDef,
                                  DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // Camel-case parameters map to snake_case keys: bankSub becomes bank_sub, cardNum becomes
        // card_num and isDef becomes is_def. The values are Strings and are sent as given.
        map.put("name", name);
        map.put("bank", bank);
        map.put("bank_sub", bankSub);
        map.put("card_num", cardNum);
        map.put("is_def", isDef);

        RetrofitHelper.appApiUserService().postUserMyBankAdd(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 修改银行卡
    public void postUserMyBankEdit(BankBean bankBean, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // Copies six fields from the bean, including its id, into the map under the same keys the
        // add request uses. A null bankBean throws NullPointerException at the first getter,
        // before any request is made.
        map.put("id", bankBean.getId());
        map.put("name", bankBean.getName());
        map.put("bank", bankBean.getBank());
        map.put("bank_sub", bankBean.getBank_sub());
        map.put("card_num", bankBean.getCard_num());
        map.put("is_def", bankBean.getIs_def());

        RetrofitHelper.appApiUserService().postUserMyBankEdit(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 删除银行卡
    public void postUserMyBankDel(String id, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().postUserMyBankDel(UserPreferences.getInstance().getApitoken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Deletes by id, passed as a plain argument. The success callback reports only
                    // the response; no local list is changed here.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    // The completion action is empty, so this request does not close the progress
                    // dialog. The caller must close it if it opened one.
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    // remote API 我的邀请好友
    public void getUserMyInviteMain(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyInviteMain(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Fetches the invite overview with only the stored token and returns the
                    // response unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取分享资料
    public void getUserMyInviteShare(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyInviteShare(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Uses the user service's getUserMyInviteShare with the stored token. The
                    // share data is forwarded as is.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 会员权益邀请页面
    public void getUserMyVipInvite(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyVipRightInvite(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The public name differs from the service method it calls,
                    // getUserMyVipRightInvite. Only the stored token is sent.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 会员权益购买页面
    public void getUserMyVip(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyVipRightMoney(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Calls getUserMyVipRightMoney on the user service; the public name does not
                    // match the service method. Only the stored token is sent.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 我的小金库
    public void getUserMyMoneyBoxLog(String page, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyMoneyBoxFlow(UserPreferences.getInstance().getApitoken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Pages through the ledger by calling getUserMyMoneyBoxFlow with the stored
                    // token and the page String.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 我的小金库提现的规则
    public void getUserMyMoneyWithdrawRule(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyMoneyWithdrawRule(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error log here puts the method name in its prefix, unlike the generic
                    // throwable: prefix used by the other requests. Failures of this request can
                    // therefore be told apart in the log.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable(getUserMyMoneyWithdrawRule):" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 我的小金库提现列表
    public void getUserMyMoneyWithdrawList(String page, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserMyMoneyWithdrawList(UserPreferences.getInstance().getApitoken(), page, "all")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The third service argument is fixed to "all", so callers cannot filter
                    // withdrawals by state through this method. The page is passed through as
                    // given.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 我的小金库提现添加
    public void postUserMyMoneyWithdrawAdd(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().postUserMyMoneyWithdrawAdd(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The caller supplies the full withdrawal map, which is forwarded unchanged
                    // alongside the stored token.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }


    //********************** remote Information **********************
    //我的动态
    public void getDynamicsMyList(String page, String uid, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // The argument uid is sent under the key user_id, next to page. That lets the same call
        // list posts for a user other than the one signed in.
        map.put("page", page);
        map.put("user_id", uid);

        RetrofitHelper.appApiService().getDynamicsMyList(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //获取动态列表
    public void getDynamicsNewsList(String page, String lat, String lng, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Unlike the lists that read the stored city, this one takes latitude and longitude from
        // the caller, so any point can be queried.
        map.put("page", page);
        map.put("lat", lat);
        map.put("lng", lng);

        RetrofitHelper.appApiService().getDynamicsNewsList(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    /**
     * Not bound to any lifecycle: there is no AutoDispose step, so its callbacks can run after the
     * screen that started it has gone. Its completion action is empty, so it does not close the
     * progress dialog either.
     */
    public void getDynamicsPriSet(String state, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDynamicsPriSet(UserPreferences.getInstance().getApitoken(), state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            // With no lifecycle binding, this success call can reach a callback
                            // whose views are already detached. The callback must tolerate being
                            // invoked late.
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    //获取动态详情
    public void getDynamicsDetail(String id, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDynamicsDetail(UserPreferences.getInstance().getApitoken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Fetches one post by id with the stored token. The response goes to success
                    // without being inspected.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //发表评论，回复他人评论
    public void getDynamicsComment(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDynamicsComment(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The caller's map is forwarded unchanged. This method adds no keys, so the
                    // post id and any reply target must already be in it.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //获取评论列表
    public void getDynamicsCommentList(String id, String page, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDynamicsCommentList(UserPreferences.getInstance().getApitoken(), id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The argument order is post id then page, both Strings, matching the service
                    // method's parameters.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //动态新增
    public void postDynamicAdd(Map<String, Object> values, DataBackCall dataBackCall) {

        // 构建请求数据
        RetrofitHelper.appApiService().postDynamicsAdd(UserPreferences.getInstance().getApitoken(), values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The values map is forwarded unchanged with the stored token. Any media it
                    // refers to must already be uploaded, since this method sends no file data.
                    @Override
                    public void accept(Object o) throws Exception {

                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Logs before calling fail(), the same order as the other requests, so the
                        // cause is logged even when the callback is null.
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        // 错误处理
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 露营私教
    public void getDynamicsPriList(String page, String type, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDynamicsPriList(UserPreferences.getInstance().getApitoken(), page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Page and type go as two plain arguments, not in a map, together with the
                    // stored token.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //活动报名列表
    public void getDaZiMyList(String page, String type, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Mixes the caller's page and type with the stored city coordinates, putting four keys
        // into one map.
        map.put("page", page);
        map.put("lat", UserPreferences.getInstance().getSelCityLat());
        map.put("lng", UserPreferences.getInstance().getSelCityLng());
        map.put("type", type);

        RetrofitHelper.appApiService().getDaZiMyList(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        // 错误处理
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //活动报名删除
    public void delDaZiDetail(String id, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // Goes through the user service's delActiveDaZi, while the list above uses the general
        // service. The id is wrapped in a map rather than passed as a plain argument.
        map.put("id", id);

        RetrofitHelper.appApiUserService().delActiveDaZi(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //活动报名编辑
    public void editDaZiDetail(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().editActiveDaZi(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The caller's map is forwarded unchanged to the user service's
                    // editActiveDaZi. This method adds no keys.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 编辑我的动态
    public void editDynamicsDetail(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().editActiveDynamics(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The map is sent as given to editActiveDynamics on the user service. Every
                    // field to change, including the post id, comes from the caller.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 删除我的动态
    public void delDynamicsDetail(String id, DataBackCall dataBackCall) {
        // 构建请求数据
        Map<String, Object> map = new HashMap<>();
        // The id goes into a one-entry map under the key id before the call to delActiveDynamics.
        map.put("id", id);

        RetrofitHelper.appApiUserService().delActiveDynamics(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //获取搭子列表
    public void getDzAllList(String page, String lat, String lng, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // The page is put into the map first and is always sent. The coordinates below are
        // optional.
        map.put("page", page);
        // An empty string leaves the key out, so a call with empty lat and lng sends only page. A
        // null lat or lng throws NullPointerException from isEmpty() before the request is made.
        if (!lat.isEmpty()) {
            map.put("lat", lat);
        }
        if (!lng.isEmpty()) {
            map.put("lng", lng);
        }

        RetrofitHelper.appApiService().getDzAllList(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //获取搭子详情
    public void getDzDetail(String id, String lat, String lng, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // The same optional-coordinate rule as the list above: id is always sent, and lat or lng
        // are sent only when non-empty. For example, id "5" with empty coordinates sends just id.
        map.put("id", id);
        if (!lat.isEmpty()) {
            map.put("lat", lat);
        }
        if (!lng.isEmpty()) {
            map.put("lng", lng);
        }

        RetrofitHelper.appApiService().getDzDetail(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //搭子报名
    public void getDzSign(String id, String name, String tel, DataBackCall dataBackCall) {
        // 构建请求数据

        Map<String, Object> map = new HashMap<>();
        // The argument tel is sent under the key phone; id and name keep their own names.
        map.put("id", id);
        map.put("name", name);
        map.put("phone", tel);

        RetrofitHelper.appApiService().getDzSign(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //搭子新增
    public void getDaZiAdd(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDaZiAdd(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The caller's map is forwarded unchanged with the stored token. This method
                    // adds no keys to it.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //搭子类型
    public void getDaZiType(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDaZiType(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Reads the type list with only the stored token and passes it back unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //搭子费用表
    public void getDaZiFeeType(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getDaZiFeeType(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Reads the fee table with only the stored token and forwards it unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取首页用户列表
    public void getHomeUserList(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据
        map.put("city", UserPreferences.getInstance().getSelCity().equals("全国") ? "0" : UserPreferences.getInstance().getSelCity());
        // The caller's map is changed in place: city, lat and lng are put into it, replacing any
        // values already under those keys. The city value is "0" when the stored city equals 全国;
        // otherwise the stored city name is sent as it is. The caller sees these keys in its map
        // after the call returns.
        map.put("lat", UserPreferences.getInstance().getSelCityLat());
        map.put("lng", UserPreferences.getInstance().getSelCityLng());

        RetrofitHelper.appApiService().getHomeUserList(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 查看用户资料
    public void getHomeUserDetail(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().getHomeUserDetail(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The caller builds the whole request map, which is forwarded as given.
                    // Nothing is added from preferences here.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 喜欢用户
    public void postHomeUserDetailPrise(String userId, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().postHomeUserDetailPrise(UserPreferences.getInstance().getApitoken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The user id is passed as a plain argument with the stored token. The success
                    // callback gets the server's answer unchanged.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取建议原因列表
    public void getHomeUserSuggestReasonList(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiIndexService().getHomeUserSuggestReasonList(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // This request goes through the index service, not the general service used by
                    // the neighbouring user-detail calls. Only the stored token is sent.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 提交用户建议
    public void postHomeUserDetailSuggest(Map<String, Object> map, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiService().postHomeUserDetailSuggest(UserPreferences.getInstance().getApitoken(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The suggestion map is forwarded unchanged. Any reason picked from the reason
                    // list must already be in the caller's map.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取分享信息
    public void getUserShare(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUserShare(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Fetches share data with only the stored token and forwards the response.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    // remote API 获取分享头部资料
    public void apiShareHeadList(DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().apiGetShareHead(UserPreferences.getInstance().getApitoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Calls apiGetShareHead on the user service; the public method's name differs
                    // from it. Only the stored token is sent.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //查看本人解锁某个会员权益的状态
    public void apiGetRightVip(String id, String type, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUnlockState(UserPreferences.getInstance().getApitoken(), id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Passes the id and the caller's type to getUnlockState. The twin method below
                    // fixes the type instead of taking it from the caller.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //查看本人解锁某个会员权益的状态
    public void apiGetRightVipTalk(String id, DataBackCall dataBackCall) {
        // 构建请求数据

        RetrofitHelper.appApiUserService().getUnlockState(UserPreferences.getInstance().getApitoken(), id, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Calls the same getUnlockState endpoint with the type fixed to "1". It is
                    // therefore equivalent to apiGetRightVip(id, "1", callback).
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //删除消息列表
    public void apiDelMsgList(String ids, DataBackCall dataBackCall) {
        // 构建请求数据
        RetrofitHelper.appApiService().delMsgList(UserPreferences.getInstance().getApitoken(), ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // The ids value is one String passed through as it is. Any joining of several
                    // ids into it is done by the caller.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //动态删除评论
    public void apiDelComment(String id, DataBackCall dataBackCall) {
        // 构建请求数据
        RetrofitHelper.appApiService().delComment(UserPreferences.getInstance().getApitoken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // Not bound to a lifecycle: there is no AutoDispose step, so the callbacks can
                    // fire after the screen has gone. Unlike getDynamicsPriSet, its completion
                    // action still closes the progress dialog.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 错误处理
                        LoggerEx.eLogText("throwable:" + throwable.getMessage());
                        if (dataBackCall != null) {
                            dataBackCall.fail();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    //开通会员
    public void openVip(String id, DataBackCall dataBackCall) {
        // 构建请求数据
        RetrofitHelper.appApiUserService().openVip(UserPreferences.getInstance().getApitoken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new Consumer<Object>() {
                    // Sends the plan id with the stored token. Errors go through
                    // handleTokenExpired, so a 401 ends the session and the caller gets no fail()
                    // call.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 处理收到的数据
                        if (dataBackCall != null) {
                            dataBackCall.success(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any other HTTP status, or a non-HTTP error, still reaches fail() through
                        // the helper, provided a callback was given.
                        handleTokenExpired(throwable, dataBackCall);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }


}
