/*
 * Application subclass that sets up shared services and holds app-wide state. onCreate stores the
 * singleton in mInstance, configures the $ helper, installs a crash handler that logs the message
 * and ends the process, and initialises Fresco. initSDK is a later stage that needs a logged-in
 * user: it starts and binds the audio AIDL service if it is not running, sets up the image picker,
 * the Baidu map SDK and RongCloud IM, then connects IM with the stored token. A successful connect
 * pushes the current user's name and avatar into the IM user cache. Private-chat helpers route to
 * a registered conversation activity. The AIDL helpers relay calls through aidlManager, which is
 * non-null only between service connect and disconnect.
 */
package com.eltalor.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.audio.AudioRecordMainActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.detail.ActivityRongImTalk;
import com.eltalor.home.detail.ActivityUserHotDetail;
import com.eltalor.lib.AudioControlAidl;
import com.eltalor.lib.AudioListenerAidl;
import com.eltalor.lib.AudioManagerAidl;
import com.eltalor.log.TXTManager;
import com.eltalor.media.AudioAidlService;
import com.eltalor.os.AppLess;
import com.eltalor.photo.BoxingGlideLoader;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.smart.photo.boxing.BoxingMediaLoader;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance is only meaningful once the Application has been
     * created.
     */
    public static App mInstance;

    public static App getInstance() {
        return mInstance;
    }

    // 阿里云
    public static String ALIYUN_SECRET = "YOUR_ALIYUN_SECRET";


    // 音频保存地址
    public static String FILE_AUDIO = "", up_head = "", up_video = "";

    /**
     * Filled by BaseActivity.onCreate through addActivity; removeALLActivity finishes every entry.
     */
    public List<Activity> activities = new ArrayList<>();

    /**
     * Static holders for map coordinates; nothing in this class writes them.
     */
    public static double baiduLongitude;
    public static double baiduLatitude;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so code reached during startup can call getInstance.
        mInstance = this;
        initLesscode();
        initSDKLog();

        // Installed before Fresco starts, so a crash during that call is also logged by
        // handleException and ends the process.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        //Fresco初始化
        Fresco.initialize(this);
    }


    /**
     * @param
     * @return void
     * @Title: initSDK
     * @Description: 初始化SDk  一些需要登陆完成获取token才初始化的数据 在此处
     */
    public void initSDK() {
        // Set before the service may be started below, so the class is in place when the service
        // first runs.
        AudioAidlService.setActivityClass(AudioRecordMainActivity.class);
        // The service is started and bound only when it is not already running; if it is running,
        // no bind happens here and aidlManager stays null unless bindAppService is called
        // elsewhere.
        if (!AppLess.$runningService(AudioAidlService.class.getName())) {
            // A started service keeps running on its own, independently of the binding made next.
            App.getInstance().startService(new Intent(App.getInstance(), AudioAidlService.class));
            App.getInstance().bindAppService();
        }
        //图片选择器初始化
        BoxingGlideLoader mGlideImageLoader = new BoxingGlideLoader();
        BoxingMediaLoader.getInstance().init(mGlideImageLoader);

        // The consent flag and API key are set before initialize; BD09LL selects Baidu's
        // longitude/latitude coordinate type for the map SDK.
        SDKInitializer.setAgreePrivacy($.sAppContext, true);  //隐私合规
        SDKInitializer.setApiKey("YOUR_BAIDU_MAP_API_KEY");//百度地图 API Key
        SDKInitializer.initialize($.sAppContext);
        SDKInitializer.setCoordType(CoordType.BD09LL);//百度地图坐标经纬度选择

        // IMCenter must be initialised before the single-process switch and before connectIM,
        // which goes through IMCenter.getInstance().
        IMCenter.init(this, "YOUR_RONG_CLOUD_APP_KEY", new InitOption.Builder().build());
        RongCoreClient.getInstance().enableSingleProcess(true);//融云设置为单进程
        connectIM();
    }


    public void connectIM() {
        // The token comes from the stored user info, so this only works once login has saved it.
        String token_im = UserPreferences.getInstance().getUserInfo().getToken_im();
        // Logs only whether a token exists, masking its value as ***.
        LoggerEx.eLogText("token_im:" + (token_im == null || token_im.isEmpty() ? "" : "***"));
        IMCenter.getInstance().connect(token_im,0, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                //消息本地数据库打开，消息可以查询
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(databaseOpenStatus)) {
                    LoggerEx.eLogText("//本地数据库打开，跳转到会话列表页面");
                } else {
                    LoggerEx.eLogText("////数据库打开失败，可以弹出 toast 提示。");
                }
            }

            @Override
            public void onSuccess(String userId) {
                //连接成功，如果 onDatabaseOpened() 时没有页面跳转，也可在此时进行跳转。
                LoggerEx.eLogText("连接成功，如果 onDatabaseOpened() 时没有页面跳转，也可在此时进行跳转。");
                // On success the current user's profile is cached so conversation screens can show
                // their name and avatar.
                upRongCloutData();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {

                // Every error branch only logs; no reconnect or token refresh happens here.
                if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                    LoggerEx.eLogText(" APP 服务请求新 token，获取到新 token 后重新 connect()");
                } else if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    LoggerEx.eLogText(" 连接超时，弹出提示，可以引导用户等待网络正常的时候再次点击进行连接");
                } else {
                    LoggerEx.eLogText("//其它业务错误码，请根据相应的错误码作出对应处理。");
                }
            }
        });
    }

    /**
     * 在用户登录并连接成功后设置用户信息提供者，用于融云会话界面现实用户头像昵称。
     */
    public void upRongCloutData() {
        String id = UserPreferences.getInstance().getUserInfo().getId();
        String name = UserPreferences.getInstance().getUserInfo().getUsername();
        String head = UserPreferences.getInstance().getUserInfo().getAvatar();
        LoggerEx.eLogText("head" + head);
        LoggerEx.eLogText("name" + name);
        UserInfo userInfo = new UserInfo(id, name, Uri.parse(head));
        // Caches the logged-in user under their id so the IM UI can show their nickname and
        // avatar.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        // Replaces the IM kit's image engine so conversation portraits load through LibGlideTool,
        // passing the default_head mipmap.
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                LibGlideTool.loadMulti(context, url, imageView, com.elridex.mm.R.mipmap.default_head);
            }
        });

    }

    /**
     * 跳转到融云私聊会话界面
     */
    public void skipTalk(Context mActivity, Intent mIntent) {
        //会话和历史记录获取修改
        RongConfigCenter.conversationConfig().setConversationHistoryMessageCount(10);
        // Together with the line above, both local history and remote fetch counts are set to 10
        // each time a chat is opened.
        RongConfigCenter.conversationConfig().setConversationRemoteMessageCount(10);
        // Expects the extras final_id, final_title and final_head; the peer is cached before
        // routing so the conversation screen shows their name and avatar.
        String personId = mIntent.getStringExtra("final_id");
        String personName = mIntent.getStringExtra("final_title");
        String personHead = mIntent.getStringExtra("final_head");
        UserInfo userInfo = new UserInfo(personId, personName, Uri.parse(personHead));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

        // Registered before routing so RouteUtils opens ActivityRongImTalk instead of the kit's
        // default conversation screen.
        registerRongActivity();
        // A missing or empty id stops here with a toast, and nothing is routed.
        if (TextUtils.isEmpty(personId)) {
            LoggerEx.eLogText("RongCloud", "TargetId is null or empty!");
            ViewTool.showToastShort("未找到会话人信息");
        } else {
            LoggerEx.eLogText("title:" + personName);
            // The bundle goes to the conversation activity; title and final_title both carry the
            // peer's name.
            Bundle bundle = new Bundle();
            bundle.putString("title", personName);
            bundle.putString("final_title", personName);
            bundle.putString("final_id", personId);

            // addTalk only looks up the conversation and logs on success.
            addTalk(personId);
            RouteUtils.routeToConversationActivity(mActivity, new ConversationIdentifier(Conversation.ConversationType.PRIVATE, personId), false, bundle);
            // The click listener is set globally on IMCenter on every call and replaces the
            // previous one. Only portrait clicks are handled: they open the tapped user's detail
            // page and return true to consume the event. Every other handler returns false, which
            // leaves the kit's default behaviour in place.
            IMCenter.setConversationClickListener(new ConversationClickListener() {
                @Override
                public boolean onUserPortraitClick(@NonNull Context context, Conversation.ConversationType conversationType, @NonNull UserInfo userInfo, @NonNull String targetId) {
                    LoggerEx.eLogText("获取当前会话Activity并设置监听器:" + targetId);
                    ActivityUserHotDetail.startToActivity(context, targetId);
                    return true;
                }

                @Override
                public boolean onUserPortraitLongClick(@NonNull Context context, Conversation.ConversationType conversationType, @NonNull UserInfo userInfo, @NonNull String targetId) {
                    return false;
                }

                @Override
                public boolean onMessageClick(@NonNull Context context, @NonNull View view, @NonNull Message message) {
                    return false;
                }

                @Override
                public boolean onMessageLinkClick(@NonNull Context context, @NonNull String link, @NonNull Message message) {
                    return false;
                }

                @Override
                public boolean onMessageLongClick(@NonNull Context context, @NonNull View view, @NonNull Message message) {
                    return false;
                }

                @Override
                public boolean onReadReceiptStateClick(@NonNull Context context, @NonNull Message message) {
                    return false;
                }
            });
        }

    }

    /**
     * @param targetId
     * @description: 添加融云黑名单
     */
    public void addRongCloudHMD(String targetId) {
        // Passing a null callback means the result is not observed.
        RongIMClient.getInstance().addToBlacklist(targetId, null);
    }

    /**
     * @description: 注册融云对话界面，覆盖默认界面
     */
    public void registerRongActivity() {
        // Maps the kit's ConversationActivity type to ActivityRongImTalk; skipTalk calls this
        // before each route.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ActivityRongImTalk.class);
    }

    public void removeTalk(String targetId) {
        // Removes the private conversation for targetId; both callbacks are empty, so the outcome
        // is never reported.
        ConversationIdentifier conversationIdentifier = new ConversationIdentifier(Conversation.ConversationType.PRIVATE, targetId);
        RongIMClient.getInstance().removeConversation(conversationIdentifier.getType(), conversationIdentifier.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Looks up the private conversation with targetId; the returned object is not used, and only
     * success is logged.
     */
    public void addTalk(String targetId) {
        //添加会话
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new IRongCoreCallback.ResultCallback<io.rong.imlib.model.Conversation>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Conversation conversation) {
                LoggerEx.eLogText("添加会话");
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

            }
        });
    }

    /**
     * Call after a peer's name or avatar changes so the IM cache holds the new values.
     */
    public void refreshUser(String mUserId, String curName, String curAvatar) {
        LoggerEx.eLogText("缓存私聊对话User信息：" + curName);
        UserInfo mUser = new UserInfo(mUserId, curName, Uri.parse(curAvatar));
        RongUserInfoManager.getInstance().refreshUserInfoCache(mUser);
    }

    @Override
    public void onTerminate() {
        // Disconnects and logs out of IM, unbinds the audio service and finishes tracked
        // activities before the framework's own termination.
        IMCenter.getInstance().disconnect();
        RongIMClient.getInstance().logout();
        LoggerEx.eLogText("应用退出");
        unBindAppService();

        removeALLActivity();
        super.onTerminate();

    }

    /**
     * Logged in means UserPreferences holds a non-empty API token.
     */
    public boolean isLogin() {
        String token = UserPreferences.getInstance().getApitoken();
        return !token.equals("");
    }

    /**
     * Inverse of isLogin that also shows a login toast when it returns true, so callers can return
     * early.
     */
    public boolean isNotLogin() {
        String token = UserPreferences.getInstance().getApitoken();
        if (token.equals("")) {
            ViewTool.showToastShort("请登录后使用该功能！");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Empty hook called from onCreate.
     */
    public void initSDKLog() {
    }


    /**
     * Gives the $ helper the application context and two HTTP timeouts of 5000 each, then builds
     * it.
     */
    private void initLesscode() {
        //框架配置
        $.getInstance()
                .context(this.getApplicationContext())
                .http(5000, 5000)
                .build();
    }

    /**
     * The contains check keeps each activity in the list at most once.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes the activity only if it was registered; unregistered activities are left running.
     */
    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
            activity.finish();
        }

    }

    /**
     * Finishes each tracked activity but leaves them in the list.
     */
    public void removeALLActivity() {
        for (Activity ac : activities) {
            ac.finish();
        }
    }

    //Aidl服务
    private AudioManagerAidl aidlManager;

    //链接app service
    public ServiceConnection serviceConnection = new ServiceConnection() {
        // aidlManager is the proxy for the bound service. It is null until binding completes and
        // again after a disconnect, so every AIDL helper checks it first.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            aidlManager = AudioManagerAidl.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            aidlManager = null;
        }
    };

    /**
     * 开启服务，添加监听服务消息
     *
     * @param listener 监听数据的对象
     */
    public void startAppService(AudioListenerAidl listener) {
        //注册aidl接口监听数据
        registerAidlListener(listener);
    }

    /**
     * 绑定后台服务 调用一次就可以
     */
    public void bindAppService() {
        // Builds an explicit intent from the package and class name. BIND_AUTO_CREATE creates the
        // service if needed, and onServiceConnected fills aidlManager later and asynchronously, so
        // listener registration attempted right after this call is skipped.
        Intent intent = new Intent();
        LoggerEx.eLogText("name:" + AudioAidlService.class.getName());
        intent.setClassName(AppLess.$pkgName(), AudioAidlService.class.getName());
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑后台服务
     */
    public void unBindAppService() {
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * 注册AIDL监听数据
     *
     * @param aidlListener
     */
    public void registerAidlListener(AudioListenerAidl aidlListener) {
        // Does nothing while the service is not connected; a RemoteException is only printed.
        if (aidlManager != null) {
            try {
                aidlManager.registerListener(aidlListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消注册
     *
     * @param aidlListener
     */
    public void unRegisterAidlListener(AudioListenerAidl aidlListener) {
        if (aidlManager != null) {
            try {
                aidlManager.unregisterListener(aidlListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 发送数据，控制或者自定义功能
     */
    public void sendAppServiceData(AudioControlAidl control) {
        // Same pattern as registration: a command sent before connection is dropped without
        // notice.
        if (aidlManager != null) {
            try {
                aidlManager.operation(control);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopAudio() {
        // Sends the activity_server_play_pause status to the audio service; like any AIDL call
        // here, it is dropped if the service is not connected.
        AudioControlAidl control = new AudioControlAidl();
        control.setStatus("activity_server_play_pause");
        App.getInstance().sendAppServiceData(control);
    }

    public void startLogin() {
        Intent intent = new Intent();
        intent.setClass($.sAppContext, ActivityAliLogin.class);
        // NEW_TASK is required because the application context, not an activity, starts the login
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        $.sAppContext.startActivity(intent);
    }

    //未捕获异常处理：记录异常后退出进程
    private Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Logs the message, then System.exit(0) ends the process without passing the exception
            // to any previous default handler.
            handleException(e);
            System.exit(0);
        }
    };

    private void handleException(Throwable e) {
        // A null throwable is ignored.
        if (e == null) {
            return;
        }
        String message = e.getMessage();
        LoggerEx.eLogText("==============zxx:" + message);
        // Only getMessage is written to the file; the full stack trace goes to stderr.
        TXTManager.writeToXML(message);

        LoggerEx.eLogText("==============zxx:" + message);
        e.printStackTrace();
    }

}
