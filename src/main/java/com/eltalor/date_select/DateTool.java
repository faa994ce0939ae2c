/*
 * Formats durations and timestamps with Java date patterns, using the default time zone.
 */
package com.eltalor.date_select;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长格式化
 */
public class DateTool {

    /**
     * 毫秒时长转 "mm:ss"
     */
    public static String getTimeMS(long millis) {
        long totalSeconds = millis / 1000;
        // Minutes do not wrap into hours, so 3,725,000 ms gives "62:05".
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 毫秒时间戳按 strftime 式格式（%Y %m %d %H %M %S）输出，如 "%Y-%m-%d" -> "2024-01-31"
     */
    public static String getDateTime(long timestamp, String pattern) {
        // Each token is replaced by its Java pattern letters. Any other ASCII letters left in the
        // pattern are read by SimpleDateFormat as pattern letters too, and unknown ones make it
        // throw.
        String javaPattern = pattern.replace("%Y", "yyyy").replace("%m", "MM").replace("%d", "dd")
                .replace("%H", "HH").replace("%M", "mm").replace("%S", "ss");
        return new SimpleDateFormat(javaPattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 会话列表的时间：今天 "HH:mm"，今年 "MM-dd"，更早 "yyyy-MM-dd"
     */
    public static String formatTime(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timestamp);
        String pattern;
        // The year is checked before the day of the year, so the same date in another year still
        // shows the full date.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            // Any time on today's date, including a later one, shows only the time of day.
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }
}
