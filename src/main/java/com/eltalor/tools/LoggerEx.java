/*
 * Writes messages at error level under a fixed tag or a given one, and String.valueOf turns a null
 * message into the text null.
 */
package com.eltalor.tools;

import android.util.Log;

/**
 * 调试日志输出
 */
public class LoggerEx {
    private static final String TAG = "LoggerEx";

    public static void eLogText(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void eLogText(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
