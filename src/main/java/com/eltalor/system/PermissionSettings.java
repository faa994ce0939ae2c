package com.eltalor.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.eltalor.tools.$;
import com.eltalor.tools.ViewTool;

/**
 * 系统设置检查：定位服务、安装未知应用、所有文件访问；已开启则回调 ReqSettingInterFace，
 * 否则打开对应的设置页。另有打开链接与地图导航。
 */
public class PermissionSettings {
    private static PermissionSettings instance;

    private ReqSettingInterFace reqSetting;

    public static PermissionSettings getInstance() {
        if (instance == null) {
            instance = new PermissionSettings();
        }
        return instance;
    }

    public PermissionSettings setReqSetting(ReqSettingInterFace reqSetting) {
        this.reqSetting = reqSetting;
        return this;
    }

    /**
     * 定位服务（GPS 或网络定位）是否开启
     */
    public void reqSetGPS(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            reqSetting.isReqSettingAble();
        } else {
            ViewTool.showToastShort(activity, "请开启定位服务");
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * 是否允许安装未知来源应用（Android 8.0 起）
     */
    public void reqApkInstall() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || $.sAppContext.getPackageManager().canRequestPackageInstalls()) {
            reqSetting.isReqSettingAble();
        } else {
            ViewTool.showToastShort("请允许安装未知来源应用");
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + $.sAppContext.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            $.sAppContext.startActivity(intent);
        }
    }

    /**
     * 是否已授予所有文件访问权限（Android 11 起）
     */
    public void reqManageAllFile(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
            reqSetting.isReqSettingAble();
        } else {
            ViewTool.showToastShort(activity, "请允许访问所有文件");
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        }
    }

    /**
     * 用浏览器等打开链接
     */
    public static void skipAppDetail(String url) {
        startView(Uri.parse(url), "无法打开链接");
    }

    /**
     * 用地图应用打开位置（lat 纬度，lng 经度），以 address 作标注
     */
    public static void openMap(String lat, String lng, String address) {
        startView(Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(address) + ")"), "未安装地图应用");
    }

    private static void startView(Uri uri, String failMsg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            $.sAppContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViewTool.showToastShort(failMsg);
        }
    }
}
