/*
 * Formats a millisecond timestamp as a date, or a date with hours and minutes, building a new
 * formatter on every call.
 */
package com.eltalor.view.picker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具。
 */
public class DateFormatUtils {

    /**
     * 时间戳转字符串："yyyy-MM-dd HH:mm"（withTime 为 false 时 "yyyy-MM-dd"）
     */
    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(new Date(timestamp));
    }
}
