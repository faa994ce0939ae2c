/*
 * String helpers for joining lists, building paths, checking containment and rounding to one
 * decimal place.
 */
package com.eltalor.convert;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * 转字符串的工具
 */
public class ConvertToString {

    /**
     * 列表按分隔符拼接，如 [a,b] -> "a,b"；null 得到 ""
     */
    public static String stringToArrays(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        // An empty list gives "".
        return TextUtils.join(separator, list);
    }

    /**
     * 目录、文件名与后缀（含点，如 ".png"）拼成文件路径
     */
    public static String stringToGetFileAbPath(String dir, String fileName, String suffix) {
        // ("/data/x", "a", ".png") gives "/data/x/a.png". The suffix must carry its own dot.
        return String.format("%1$s/%2$s%3$s", dir, fileName, suffix);
    }

    /**
     * s 是否包含 part
     */
    public static boolean booleanToInclude(String s, String part) {
        // A null s gives false; part must not be null.
        return s != null && s.contains(part);
    }

    /**
     * 保留一位小数
     */
    public static String stringToGetOneToDecimals(float value) {
        // Locale.US keeps the decimal point a dot, so 3.14159f gives "3.1".
        return String.format(Locale.US, "%.1f", value);
    }
}
