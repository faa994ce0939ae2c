/*
 * Static UI helpers, most of which read $.sAppContext, so $.build must have run before the methods
 * that take no context are used. The progress dialog is one static instance: showing a new one
 * dismisses the old one, and dismissing clears the field.
 */
package com.eltalor.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltalor.lib.R;

/**
 * 界面工具：提示、共用的加载框、尺寸换算、震动与按压缩放。
 */
public class ViewTool {

    /**
     * 全局共用的加载框，同一时间只显示一个
     */
    private static ProgressDialog progressDialog;

    public static void showToastShort(String msg) {
        showToastShort($.sAppContext, msg);
    }

    public static void showToastShort(Context context, String msg) {
        // The toast's default view is replaced by the custom layout, whose text view carries the
        // message.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        ((TextView) view.findViewById(R.id.custom_toast_text)).setText(msg);
        toast.setView(view);
        toast.show();
    }

    public static void showProgressDialog(Context context, String msg) {
        // Closing the previous dialog first keeps only one on screen.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so no old dialog stays referenced.
        progressDialog = null;
    }

    /**
     * dp 转 px
     */
    public static int pxPointDp(float dp) {
        // Rounded to the nearest pixel: 16 dp at density 2.75 gives 44.
        return Math.round(dp * $.sAppContext.getResources().getDisplayMetrics().density);
    }

    /**
     * 铺满屏幕宽度的 spanCount 列网格中单项的宽度（px）
     */
    public static int getGridItemWidth(int spanCount, int leftPadding, int rightPadding, int spacing) {
        int screenWidth = $.sAppContext.getResources().getDisplayMetrics().widthPixels;
        // Integer division rounds down. For example, width 1080, paddings 30 and 30, spacing 20
        // and three columns give (1080 - 60 - 40) / 3 = 326. spanCount must be at least 1.
        return (screenWidth - leftPadding - rightPadding - spacing * (spanCount - 1)) / spanCount;
    }

    /**
     * 修改背景着色，colorHex 如 "#RRGGBB"
     */
    public static void alterViewBgTintColor(View view, String colorHex) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
    }

    /**
     * 设置输入类型："number" 数字，其他为文本
     */
    public static void editControlInputType(EditText editText, String type) {
        editText.setInputType("number".equals(type) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 震动一次
     */
    public static void vibratorSingle(long millis) {
        Vibrator vibrator = (Vibrator) $.sAppContext.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a one-shot VibrationEffect at default strength, and earlier
        // versions use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * 按下放大、松开还原
     */
    public static void zoomView(View view, boolean zoomIn) {
        // 1.2 scales the view up by a fifth and 1 returns it to normal size, both over 200 ms.
        float scale = zoomIn ? 1.2f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
