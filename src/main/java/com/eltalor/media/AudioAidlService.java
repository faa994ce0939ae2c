/*
 * Plays one audio URL at a time through the MediaManager singleton and reports playback state to
 * clients over AIDL, running as an Android service that can be both bound and started. Clients
 * call operation() with an AudioControlAidl, and its status selects start, channel switch, pause,
 * resume or seek. initClientData keeps the accepted object in audio_client and its URL in
 * url_play_cur. The player callbacks and a main-looper handler that ticks every second rewrite
 * audio_client and push it to every registered listener through runOnUiActivityState. Notification
 * buttons come back through onStartCommand, where they are turned into statuses and fed into the
 * same operation path. The notification is built in onCreate only if setActivityClass was called
 * before the service was created.
 */
package com.eltalor.media;

import static com.eltalor.media.AudioFlag.*;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.eltalor.lib.AudioControlAidl;
import com.eltalor.lib.AudioListenerAidl;
import com.eltalor.lib.AudioManagerAidl;
import com.eltalor.lib.R;
import com.eltalor.os.AppLess;
import com.eltalor.system.InitSystemService;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：音频播放服务，通过AIDL与界面通信，并在状态栏显示播放控制通知
 */

public class AudioAidlService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener {

    private static final String TAG = "zxx";

    /**
     * Remote listeners added and removed through the stub. runOnUiActivityState pushes
     * audio_client to each of them. It is created in onCreate, which the platform runs before any
     * bind.
     */
    private RemoteCallbackList<AudioListenerAidl> mCallBackList;

    /**
     * Assigns the static playlist through an instance, so the list is shared by every instance of
     * the service rather than held by one.
     */
    public void setCache_audio_list(List<AudioBean> cache_audio_list) {
        this.cache_audio_list = cache_audio_list;
    }

    //播放列表
    private static List<AudioBean> cache_audio_list = new ArrayList<>();

    /**
     * Activity opened by tapping the notification body. setActivityClass fills it once. While it
     * is null, createNotificationAudio returns early, notification stays null and sendNotify posts
     * nothing.
     */
    private static Class<?> cls;


    //实现AIDL方法，使远程服务端可以通过此回调方法将数据传参到当前应用

    public AudioManagerAidl.Stub stub = new AudioManagerAidl.Stub() {
        // Binder entry point for clients. channelAudio also calls it in-process with audio_client,
        // so notification buttons and remote requests share one dispatch through initClientData.
        @Override
        public void operation(AudioControlAidl audio) throws RemoteException {
            LoggerEx.eLogText(TAG, "audo:" + audio.getUrl());
            initClientData(audio);
        }

        @Override
        public void registerListener(AudioListenerAidl listener) throws RemoteException {
            LoggerEx.eLogText(TAG, "registerListener 注册回调成功");
            // RemoteCallbackList keys entries by the listener's binder, so registering the same
            // listener twice keeps one entry. It also drops listeners whose process has died.
            mCallBackList.register(listener);
        }

        @Override
        public void unregisterListener(AudioListenerAidl listener) throws RemoteException {
            LoggerEx.eLogText(TAG, "unregisterListener 解除注册回调成功");
            mCallBackList.unregister(listener);
        }
    };

    /**
     * The item currently in play, and the one object sent to every listener. It stays null until
     * initClientData accepts a START or CHANNEL request. The prepared, completion and tick
     * callbacks rewrite its type, status, duration and position before each broadcast.
     */
    public AudioControlAidl audio_client;


    /**
     * Marks the current item as a channel request and resends it. The CHANNEL branch of
     * initClientData ignores a URL equal to url_play_cur. So this restarts playback only when the
     * two differ, for example after onCompletion has reset url_play_cur to an empty string.
     */
    public void getNextAudioData() {
        audio_client.setType(CHANNEL_TYPE_PLAY_CHANNEL);
        audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_CHANNEL);
        LoggerEx.eLogText("下一个");
        channelAudio();
    }


    /**
     * Sets the same type and status as getNextAudioData and takes the same path. No direction is
     * recorded on audio_client, so the request itself does not tell previous from next.
     */
    public void getPerVAudioData() {
        audio_client.setType(CHANNEL_TYPE_PLAY_CHANNEL);
        audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_CHANNEL);
        LoggerEx.eLogText("上一个");
        channelAudio();
    }

    /**
     * Runs the binder method directly in this process. The RemoteException catch exists because
     * the AIDL interface declares that exception.
     */
    public void channelAudio() {
        try {
            stub.operation(audio_client);
        } catch (RemoteException e) {
            e.printStackTrace();
            LoggerEx.eLogText(e.getMessage());
        }
    }


    /**
     * The first non-null class wins and later calls are ignored. It has to run before the service
     * is created, because onCreate is where createNotificationAudio is called.
     */
    public static void setActivityClass(Class<?> activityClass) {
        if (cls == null) {
            cls = activityClass;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The callback list is created first, so it exists before any bind or broadcast. The
        // notification is built only when the manager field is still null.
        mCallBackList = new RemoteCallbackList<>();
        LoggerEx.eLogText(TAG, "service create 首次创建服务时，系统将调用此方法来执行一次性设置程序");
        initSensorListener();
        if (notificationManager == null) {
            createNotificationAudio();
        }
    }


    /**
     * @describe 服务Service可由多次调用startService()而开启，但是停止的话，只需要调用一次
     * stopService()或者stopSelf()来停止。
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handles taps on the notification buttons, which arrive as start commands carrying
        // FLAG_NOTICE_SERVER_PLAY_AUDIO. The intent can be null when the system restarts the
        // service. An unknown or missing value falls through with no effect. Each button is turned
        // into a status on audio_client and handed to channelAudio, so the player work, icons and
        // broadcasts all happen in initClientData.
        LoggerEx.eLogText(TAG, "每次通过startService()方法启动Service时都会被回调");
        if (intent != null) {
            String server_type = intent.getStringExtra(FLAG_NOTICE_SERVER_PLAY_AUDIO); //获取通知栏按钮传入的操作类型
            LoggerEx.eLogText(TAG, "每次通过startService()server_type:" + server_type);
            if (server_type != null) {
                switch (server_type) {
                    //播放暂停/继续
                    case FLAG_NOTICE_SERVER_PLAY_BUTTON:
                        // The play button toggles. Until a START or CHANNEL request has set
                        // audio_client, there is nothing to toggle and the tap does nothing.
                        if (audio_client == null) {
                            break;
                        }
                        // Picks the opposite of the current player state: while playing the status
                        // becomes PAUSE, otherwise RESUME. Example: a paused track gets RESUME,
                        // and initClientData then resumes it and shows the pause image.
                        if (MediaManager.getInstance().getPlayStatus()) {
                            audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_PAUSE);
                        } else {
                            audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_RESUME);
                        }
                        channelAudio();
                        break;

                    // Pauses and releases the player, removes the playback notification and asks
                    // the service to stop. A bound service keeps running until its clients unbind.
                    // After release, the next playSound builds a new player. url_play_cur keeps
                    // its value, so a CHANNEL request for the same URL is still ignored.
                    case FLAG_NOTICE_SERVER_CLOSE_UI:
                        LoggerEx.eLogText(TAG, "关闭server");
                        MediaManager.getInstance().pause();
                        MediaManager.getInstance().release();
                        notificationManager.cancel(RADIO_NOTIFICATION_ID);
                        stopSelf();
                        break;

                    case FLAG_NOTICE_SERVER_PERV_BUTTON:
                        // The prev and next buttons do nothing unless there is a current item
                        // with that flag set.
                        if (audio_client != null && audio_client.isPrev_channel()) {
                            getPerVAudioData();
                        }
                        break;

                    case FLAG_NOTICE_SERVER_NEXT_BUTTON:
                        if (audio_client != null && audio_client.isNext_channel()) {
                            getNextAudioData();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Every bind receives the same stub instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onDestroy() {
        LoggerEx.eLogText(TAG, "服务销毁时的回调");
        // The tick message reschedules itself, so removing what 1 ends the progress loop. The
        // proximity listener is unregistered to match initSensorListener.
        handler.removeMessages(1);
        mSensorManager.unregisterListener(mSensorEventListener);
        super.onDestroy();
    }


    /**
     * Dispatches a client request on its status. START and CHANNEL adopt the incoming object as
     * audio_client and hand its URL to the player, whose onPrepared later posts the notification
     * and broadcasts. PAUSE and RESUME act on the stored audio_client and update the notification
     * and listeners at once. SEEKER only moves the player. Any other status does nothing.
     */
    public void initClientData(AudioControlAidl audio) {

        LoggerEx.eLogText(TAG, "audo:" + audio.getStatus());

        switch (audio.getStatus()) {
            case STATUS_NOTICE_ACTIVITY_PLAY_START:
                if (audio.getUrl() == null) {
                    return;
                }
                //表示同  播放链接且正在播放状态--这种过滤手段让平台控制
                if (audio.getUrl().equals(url_play_cur) && MediaManager.getInstance().getPlayStatus()) {
                    return;
                }
                // Reached for a new URL, or for the current URL while it is not playing. Example:
                // START for the paused current URL fails the playing check, so the track is
                // prepared again from the start instead of resumed.
                audio_client = audio;
                url_play_cur = audio.getUrl();
                // Playback does not start here. onPrepared starts it one second after preparation
                // completes.
                MediaManager.getInstance().playSound(url_play_cur, this, this, this);
                break;

            case STATUS_NOTICE_ACTIVITY_PLAY_RESUME:
                // RESUME reads the stored audio_client, not the incoming object, so an earlier
                // START or CHANNEL must have set it. It is skipped while already playing, when no
                // URL is stored, or when time_cur is -1.
                if (MediaManager.getInstance().getPlayStatus()) {
                    return;
                }
                if (TextUtils.isEmpty(audio_client.getUrl())) {
                    return;
                }
                if (audio_client.getTime_cur() == -1) {
                    return;
                }
                // MediaManager.resume starts the player only if its own pause() set isPause. The
                // status, pause image and broadcast below follow either way.
                MediaManager.getInstance().resume();
                audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_RESUME);
                sendNotify(IconStatus.PAUSE);
                upDataPlayUi();
                break;

            case STATUS_NOTICE_ACTIVITY_PLAY_PAUSE:
                // Acts only while playing, so a second PAUSE changes nothing and sends no
                // broadcast.
                if (MediaManager.getInstance().getPlayStatus()) {
                    MediaManager.getInstance().pause();
                    audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_PAUSE);
                    sendNotify(IconStatus.PLAY);
                    upDataPlayUi();
                }
                break;

            case STATUS_NOTICE_ACTIVITY_PLAY_SEEKER:
                // The seek target comes from the incoming audio object.
                if (audio.getTime() == -1) {
                    break;
                } else {
                    // seekToLong does nothing when there is no player. The position is in
                    // milliseconds, and onSeekComplete only logs the result.
                    MediaManager.getInstance().seekToLong(audio.getTime());
                }
                break;

            case STATUS_NOTICE_ACTIVITY_PLAY_CHANNEL:
                if (audio.getUrl() == null) {
                    return;
                }
                //同一播放链接不重复切换
                if (audio.getUrl().equals(url_play_cur)) {
                    return;
                }
                // Unlike START, a different URL switches even while playing, and the same URL is
                // always ignored, playing or not.
                audio_client = audio;
                if (MediaManager.getInstance().getPlayStatus()) {
                    MediaManager.getInstance().pause();
                }
                url_play_cur = audio.getUrl();
                MediaManager.getInstance().playSound(url_play_cur, this, this, this);
                break;

            default:

                break;
        }
    }


    /**
     * URL last handed to the player. It starts empty, and onCompletion sets it back to empty,
     * which lets the same URL pass the CHANNEL duplicate check again.
     */
    public String url_play_cur = "";

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Tags the update as initialisation with RESUME status. The duration is the player's real
        // length only when seeker_play is set; otherwise it is 1. The notification and the
        // broadcast go out before playback actually starts.
        audio_client.setType(CHANNEL_TYPE_PLAY_INIT);
        audio_client.setStatus(STATUS_NOTICE_ACTIVITY_PLAY_RESUME);
        if (audio_client.isSeeker_play()) {
            audio_client.setTime_dur(MediaManager.getInstance().getDurTime());
        } else {
            audio_client.setTime_dur(1);
        }
        LoggerEx.eLogText(TAG, "onPrepared:" + audio_client.getUrl());
        //播放器准备完成后更新通知
        sendNotify(IconStatus.PAUSE);
        runOnUiActivityState();
        // Starts playback one second later, then begins the one-second progress tick. Pending
        // ticks are removed first to keep a single self-rescheduling chain; otherwise each new
        // track would add another chain and multiply the broadcasts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mp.start();
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        }, 1000);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LoggerEx.eLogText("播放完毕，");
        // Runs at the end of a track, and also when playSound fails, through notifyPlayFailed.
        // Clearing url_play_cur lets the same URL be requested again. After the image update and
        // the END broadcast, cancelAll removes every notification of this app, including the one
        // just updated.
        url_play_cur = "";
        mp.pause();
        audio_client.setType(CHANNEL_TYPE_PLAY_END);
        sendNotify(IconStatus.PLAY);
        runOnUiActivityState();
        cancelNotificationAll();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LoggerEx.eLogText("onSeekComplete 播发进度:" + mp.getCurrentPosition());
    }


    /**
     * Progress tick on the main thread. While playing, each tick tags audio_client as SEEKER with
     * the current position in milliseconds and broadcasts it. While paused it sends nothing but
     * still reschedules itself, so the loop runs until onDestroy or onPrepared removes what 1.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //每秒回传一次播放进度
                if (MediaManager.getInstance().getPlayStatus()) {
                    audio_client.setType(CHANNEL_TYPE_PLAY_SEEKER);
                    audio_client.setTime_cur(MediaManager.getInstance().getCurTime());
                    runOnUiActivityState();
                }
                handler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        }
    };


    //------------------------------------传感器管理-------------------------------------------
    public boolean is_sensor = false;
    /**
     * Proximity sensor; its maximum range is the threshold used in onSensorChanged.
     */
    public Sensor sensor;
    private SensorEventListener mSensorEventListener;
    public SensorManager mSensorManager;
    public AudioManager mAudioManager;
    private static final int RADIO_NOTIFICATION_ID = 0x111;

    /**
     * Registers a proximity listener at normal rate that reports only changes between two states:
     * at or beyond the sensor's maximum range, or closer. Example: with a maximum of 5.0, readings
     * 0.0, 5.0, 5.0 lead to a single changeAdapterType(true) call. The listener is kept in a field
     * so onDestroy can unregister it.
     */
    private void initSensorListener() {
        mSensorManager = InitSystemService.initSensorManager();
        mAudioManager = InitSystemService.initAudioManager();
        //距离传感器
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mSensorManager.registerListener(
                mSensorEventListener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        try {
                            //接近感应器的最大范围
                            boolean is_range = event.values[0] >= sensor.getMaximumRange();
                            if (is_range == is_sensor) {
                                return;
                            }
                            if (is_range) {
                                is_sensor = true;
                            } else {
                                is_sensor = false;
                            }
                            changeAdapterType(is_sensor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //当传感器的精度变化是调用
                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {

                    }
                },
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    private void changeAdapterType(boolean is_sensor) {

    }


    /**
     * 广播服务，通知Activity音频的各种状态
     */
    public synchronized void runOnUiActivityState() {
        // 必须先调用beginBroadcast()方法
        final int N = mCallBackList.beginBroadcast();
        // beginBroadcast takes a snapshot of the listeners and must be paired with finishBroadcast
        // before it can be called again, which is why the method is synchronized. Every listener
        // gets the same audio_client object. A RemoteException from one listener is printed, and
        // the remaining listeners are still called.
        for (int i = 0; i < N; i++) {
            AudioListenerAidl aidl = mCallBackList.getBroadcastItem(i);
            if (aidl != null) {
                try {
                    aidl.onAudio(audio_client);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        //结束广播
        mCallBackList.finishBroadcast();
    }

    /**
     * 控制状态 播放|暂停
     */
    public void upDataPlayUi() {
        // Tags the update as a play/pause status change and clears the channel flag before
        // broadcasting.
        audio_client.setType(CHANNEL_TYPE_PLAY_STATUS);
        audio_client.setChannel(false);
        runOnUiActivityState();
    }

    //------------------------------------状态栏Notification-------------------------------------------


    public Notification notification;
    /**
     * Set only by createNotificationAudio, so it stays null when cls was not set.
     */
    public NotificationManager notificationManager;
    /**
     * Channel id used on Android 8 and later, both on the builder and for the channel created on
     * the manager.
     */
    public static final String CHANNEL_ID = "audio_id";

    /**
     * 音频控制组件，pause 暂停，close 关闭。
     */
    public void createNotificationAudio() {
        // Builds the notification but does not post it; sendNotify posts it later. Each button
        // gets a service PendingIntent with its own extra and its own request code from 1 to 4,
        // because intents that differ only in extras would otherwise resolve to one PendingIntent.
        // Android 12 requires a mutability flag, so FLAG_IMMUTABLE is used there; older versions
        // use FLAG_UPDATE_CURRENT.
        if (cls == null) {
            return;
        }

        final RemoteViews contentView = new RemoteViews(AppLess.$pkgName(), R.layout.notification_radio_layout);
        notificationManager = InitSystemService.initNotificationManager();

        //pending_flags
        int pg_flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // 暂停/播放
        Intent pause_play_Intent = new Intent($.sAppContext, AudioAidlService.class);
        pause_play_Intent.putExtra(FLAG_NOTICE_SERVER_PLAY_AUDIO, FLAG_NOTICE_SERVER_PLAY_BUTTON);
        PendingIntent pause_play_PendingIntent = PendingIntent.getService($.sAppContext, 1, pause_play_Intent, pg_flags);
        contentView.setOnClickPendingIntent(R.id.radio_notification_pause_play, pause_play_PendingIntent);

        // 关闭
        Intent close_Intent = new Intent($.sAppContext, AudioAidlService.class);
        close_Intent.putExtra(FLAG_NOTICE_SERVER_PLAY_AUDIO, FLAG_NOTICE_SERVER_CLOSE_UI);
        // Close request; it is also used below as the delete intent.
        PendingIntent close_PendingIntent = PendingIntent.getService(this, 3, close_Intent, pg_flags);
        contentView.setOnClickPendingIntent(R.id.radio_notification_close, close_PendingIntent);

        // 上一串
        Intent play_prev_Intent = new Intent($.sAppContext, AudioAidlService.class);
        play_prev_Intent.putExtra(FLAG_NOTICE_SERVER_PLAY_AUDIO, FLAG_NOTICE_SERVER_PERV_BUTTON);
        PendingIntent play_prev_PendingIntent = PendingIntent.getService(this, 2, play_prev_Intent, pg_flags);
        contentView.setOnClickPendingIntent(R.id.radio_notification_prev, play_prev_PendingIntent);

        // 下一串 (请求码需与上一串不同，否则两个按钮共用同一个PendingIntent)
        Intent play_next_Intent = new Intent($.sAppContext, AudioAidlService.class);
        play_next_Intent.putExtra(FLAG_NOTICE_SERVER_PLAY_AUDIO, FLAG_NOTICE_SERVER_NEXT_BUTTON);
        PendingIntent play_next_PendingIntent = PendingIntent.getService(this, 4, play_next_Intent, pg_flags);
        contentView.setOnClickPendingIntent(R.id.radio_notification_next, play_next_PendingIntent);

        // 主页面
        Intent main_Intent = new Intent($.sAppContext, cls);

        Notification.Builder channelId = new Notification.Builder(this);
        // Marked ongoing. Tapping the body opens cls through an activity PendingIntent.
        channelId.setSmallIcon(R.drawable.notification_state_bar_fm_radio) // 必填项
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity($.sAppContext, 0, main_Intent, pg_flags))
                .setDeleteIntent(close_PendingIntent)
                .setContent(contentView); // 设置自定义 RemoteViews

        // 适配安卓8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later do not show notifications without a channel, so the id is set on
            // the builder and the channel is created on the manager.
            channelId.setChannelId(CHANNEL_ID);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "notification_name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true); // 开启指示灯
            notificationChannel.setLightColor(Color.GREEN); // 设置指示灯颜色
            notificationChannel.setShowBadge(false); //桌面launcher消息角标
            notificationManager.createNotificationChannel(notificationChannel);
        }


        // The Notification is built once and then reused: sendNotify edits its contentView in
        // place and re-posts it under the same id.
        if (notification == null) {
            notification = channelId.build();
        }
        notification.defaults = Notification.DEFAULT_SOUND; // 设置默认声音
    }


    /**
     * 关闭所有通知
     */
    public void cancelNotificationAll() {
        // Removes every notification this app has posted, not only the playback one.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }


    /**
     * Which image the play/pause button shows. PLAY shows the start image and PAUSE the pause
     * image, so the button shows the action a tap will trigger.
     */
    private enum IconStatus {
        PLAY,
        PAUSE
    }

    /**
     * Does nothing until createNotificationAudio has built the notification. Otherwise it
     * refreshes the title and prev/next images from audio_client and sets the play/pause image. It
     * then posts under RADIO_NOTIFICATION_ID, so each call replaces the previous notification.
     */
    private void sendNotify(IconStatus icon) {
        if (notification == null) {
            return;
        }
        NotificationTitleChange(audio_client.getName());
        //播放按钮转变
        NotificationPlayPauseIconChange(icon);

        notificationManager.notify(RADIO_NOTIFICATION_ID, notification);
    }


    private void NotificationPlayPauseIconChange(IconStatus icon) {
        if (icon == IconStatus.PLAY) {
            notification.contentView.setImageViewResource(R.id.radio_notification_pause_play, R.drawable.notification_play_start);
        } else {
            notification.contentView.setImageViewResource(R.id.radio_notification_pause_play, R.drawable.notification_play_pause);
        }
    }


    private void NotificationTitleChange(String titleName) {
        notification.contentView.setTextViewText(R.id.radio_notification_title, titleName);

        // The prev and next flags pick the fill image when that direction is available, and the
        // fill_fast image when it is not.
        if (audio_client.prev_channel) {
            notification.contentView.setImageViewResource(R.id.radio_notification_prev, R.drawable.notification_play_prev_fill);
        } else {
            notification.contentView.setImageViewResource(R.id.radio_notification_prev, R.drawable.notification_play_prev_fill_fast);
        }

        if (audio_client.next_channel) {
            notification.contentView.setImageViewResource(R.id.radio_notification_next, R.drawable.notification_play_next_fill);
        } else {
            notification.contentView.setImageViewResource(R.id.radio_notification_next, R.drawable.notification_play_next_fill_fast);
        }
    }


    //-----------------------------适配系统音频切换广播----------------------------

    public IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    public BecomingNoisyReceiver myNoisyAudioStreamReceiver = new BecomingNoisyReceiver();


}
