/*
 * Formats a duration as hours, minutes and seconds, and keeps the hour count from the last call.
 */
package com.eltalor.date_select;

import java.util.Locale;

/**
 * 时长格式化：毫秒转 "HH:mm:ss"，并记住其中的小时数
 */
public class DateBean {
    private int selectHourInt;

    public String coverStateTime(long millis) {
        long totalSeconds = millis / 1000;
        // Hours do not wrap at 24. For example, 3,725,000 ms is 3725 s, which gives "01:02:05" and
        // an hour count of 1.
        selectHourInt = (int) (totalSeconds / 3600);
        return String.format(Locale.US, "%02d:%02d:%02d", selectHourInt, totalSeconds / 60 % 60, totalSeconds % 60);
    }

    public int getSelectHourInt() {
        return selectHourInt;
    }
}
