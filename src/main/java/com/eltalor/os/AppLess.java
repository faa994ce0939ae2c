/*
 * Static lookups about this app, read through $.sAppContext: the package name, the version code
 * and name from its PackageInfo, the launcher label, and whether one of its services is running.
 * Each call queries PackageManager or ActivityManager afresh, with no caching.
 */
package com.eltalor.os;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eltalor.tools.$;

/**
 * 本应用信息：包名、版本号、版本名、应用名，以及某个服务是否在运行
 */
public class AppLess {

    public static String $pkgName() {
        return $.sAppContext.getPackageName();
    }

    public static int $vercode() {
        return packageInfo().versionCode;
    }

    public static String $vername() {
        return packageInfo().versionName;
    }

    public static String $appname() {
        PackageManager pm = $.sAppContext.getPackageManager();
        return $.sAppContext.getApplicationInfo().loadLabel(pm).toString();
    }

    /**
     * 本应用中类名为 serviceClassName 的服务是否正在运行
     */
    public static boolean $runningService(String serviceClassName) {
        ActivityManager am = (ActivityManager) $.sAppContext.getSystemService(Context.ACTIVITY_SERVICE);
        // The fully qualified class name must match exactly, and Integer.MAX_VALUE asks for the
        // whole list. On recent Android versions this list covers only the calling app's own
        // services.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(serviceClassName)) {
                return true;
            }
        }
        return false;
    }

    private static PackageInfo packageInfo() {
        try {
            // Flags 0 fetch only the basic record, which is enough for versionCode and
            // versionName.
            return $.sAppContext.getPackageManager().getPackageInfo($pkgName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用自身的包总能查到
            throw new IllegalStateException(e);
        }
    }
}
