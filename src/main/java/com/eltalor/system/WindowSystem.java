/*
 * Switches an activity's status bar between hidden full screen and a shown white bar, and sets the
 * icon shade, through the AndroidX insets controller of the window's decor view.
 */
package com.eltalor.system;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 状态栏设置：各页面 initWindow 中调用
 */
public class WindowSystem {

    /**
     * mode："status_show_normal" 显示白底状态栏；"status_hide_normal" 隐藏状态栏（全屏）
     */
    public static void setWindow(Activity activity, String mode) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // Any mode other than the hide string, including null, shows the white bar.
        if ("status_hide_normal".equals(mode)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Without this flag the window does not draw the system bar background, so
            // setStatusBarColor would have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    /**
     * dark 为 true 时状态栏图标为深色
     */
    public static void setDarkStatusIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // A light status bar appearance means dark icons, so passing true gives dark icons on the
        // white bar.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }
}
