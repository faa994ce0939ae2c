/*
 * Checks whether a package is installed: getPackageInfo throwing NameNotFoundException means
 * absent, including packages hidden from this app by visibility rules.
 */
package com.eltalor.os;

import android.content.pm.PackageManager;

import com.eltalor.tools.$;

/**
 * 其他应用的安装状态
 */
public class AppManage {

    /**
     * 包名为 packageName 的应用是否已安装
     */
    public static boolean $aliveApp(String packageName) {
        try {
            $.sAppContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
