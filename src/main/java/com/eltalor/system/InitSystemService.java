package com.eltalor.system;

import android.app.NotificationManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;

import com.eltalor.tools.$;

/**
 * 获取系统服务
 */
public class InitSystemService {

    public static SensorManager initSensorManager() {
        return (SensorManager) $.sAppContext.getSystemService(Context.SENSOR_SERVICE);
    }

    public static AudioManager initAudioManager() {
        return (AudioManager) $.sAppContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static NotificationManager initNotificationManager() {
        return (NotificationManager) $.sAppContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static LocationManager initLocationManager() {
        return (LocationManager) $.sAppContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
