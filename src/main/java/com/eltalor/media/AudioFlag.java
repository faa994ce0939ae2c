/*
 * String constants shared by the service and its clients. All of them are compared with equals or
 * a String switch, so each value must stay unique and match on both sides of the AIDL link. The
 * FLAG_ values are the extra key and the button values the notification sends to onStartCommand.
 * STATUS_ values are the requests initClientData dispatches on, and CHANNEL_TYPE_ values tag what
 * a broadcast to listeners reports.
 */
package com.eltalor.media;

/**
 * 提供给Fragment/Activity 关于音频的状态
 */

public class AudioFlag {
    //播放器的状态
    public static final String FLAG_NOTICE_SERVER_PLAY_AUDIO = "notice_server_audio_type_tip"; //音频控制
    public static final String FLAG_NOTICE_SERVER_PLAY_BUTTON = "notice_server_play_button_tip"; //暂停/继续 (翻转)
    public static final String FLAG_NOTICE_SERVER_CLOSE_UI = "notice_server_close_tip"; //关闭回调
    public static final String FLAG_NOTICE_SERVER_PERV_BUTTON = "notice_server_perv_button_tip"; //上一串
    public static final String FLAG_NOTICE_SERVER_NEXT_BUTTON = "notice_server_next_button_tip"; //下一串


    //activity回调态
    public static final String STATUS_NOTICE_ACTIVITY_PLAY_START = "activity_server_play_start";   //发起播放
    public static final String STATUS_NOTICE_ACTIVITY_PLAY_CHANNEL = "activity_server_play_channel";    //播放通道
    public static final String STATUS_NOTICE_ACTIVITY_PLAY_SEEKER = "activity_server_play_seeker";    //播放进度
    public static final String STATUS_NOTICE_ACTIVITY_PLAY_PAUSE = "activity_server_play_pause";   //暂停
    public static final String STATUS_NOTICE_ACTIVITY_PLAY_RESUME = "activity_server_play_resume";  //继续
    /**
     * No case in initClientData handles this status, so a request carrying it does nothing.
     */
    public static final String STATUS_NOTICE_ACTIVITY_PLAY_ENF = "activity_server_play_end";    //结束

    //被管理进程的状态和标识定义
    public static final String CHANNEL_TYPE_PLAY_STATUS = "channel_type_play_status"; //状态
    public static final String CHANNEL_TYPE_PLAY_CHANNEL = "channel_type_play_channel"; //通道
    public static final String CHANNEL_TYPE_PLAY_SEEKER = "channel_type_play_seeker"; //更新进度
    public static final String CHANNEL_TYPE_PLAY_END = "channel_type_play_end"; //播放完毕
    public static final String CHANNEL_TYPE_PLAY_INIT = "channel_type_play_init"; //播放初始化
}
