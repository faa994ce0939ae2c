/*
 * A horizontal row of three number pickers for year, month and day, which together select one date
 * between a begin and an end time. Any wheel change rebuilds the selected calendar from all three
 * wheel values. updatePickers then clamps it into range and resets each wheel's bounds, so only
 * valid days of the current month appear. The callback then gets the resulting millisecond
 * timestamp. init must run first, because it sets the range and the first selection.
 */
package com.eltalor.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年/月/日三列滚轮日期选择器：只能选开始与结束时间之间的日期，每次滚动回调选中日期的时间戳。
 */
public class CustomDatePickerView extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * The single record of the chosen date. After every change the wheels are reset from it.
     */
    private final Calendar selected = Calendar.getInstance();
    private Callback callback;
    /**
     * Only gates the fade-in in setSelectedTime.
     */
    private boolean canShowAnim;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    public CustomDatePickerView(Context context) {
        this(context, null);
    }

    public CustomDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker();
        monthPicker = addPicker();
        dayPicker = addPicker();
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocking descendant focus keeps the picker's inner text field from being focused for
        // typing, so values change only by scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                // The day is set to 1 first, so getActualMaximum below measures the new month. The
                // old day is then cut to fit: day 31 in a 30-day month becomes 30. Hour and minute
                // are left as they were.
                selected.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                selected.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // Clamps to the range before reporting, so the callback never gets a timestamp
                // outside begin..end.
                updatePickers();
                if (callback != null) {
                    callback.onTimeSelected(selected.getTimeInMillis());
                }
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * @param beginTime 开始时间 "yyyy-MM-dd HH:mm"
     * @param endTime   结束时间 "yyyy-MM-dd HH:mm"
     */
    public void init(Callback callback, String beginTime, String endTime) {
        this.callback = callback;
        // Strings that cannot be parsed fall back to the current time through parse.
        begin.setTimeInMillis(parse(beginTime));
        end.setTimeInMillis(parse(endTime));
        // The selection starts at begin, including its hour and minute. Later wheel changes keep
        // that time of day, because they only set year, month and day.
        selected.setTimeInMillis(begin.getTimeInMillis());
        updatePickers();
    }

    /**
     * 滚轮首尾相接循环滚动
     */
    public void setScrollLoop() {
        yearPicker.setWrapSelectorWheel(true);
        monthPicker.setWrapSelectorWheel(true);
        dayPicker.setWrapSelectorWheel(true);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * 滚轮数字后显示单位：年、月、日
     */
    public void initScrollUnit() {
        yearPicker.setFormatter(value -> value + "年");
        monthPicker.setFormatter(value -> value + "月");
        dayPicker.setFormatter(value -> value + "日");
    }

    /**
     * 选中时间，"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"；超出范围时取最近的边界
     */
    public void setSelectedTime(String time, boolean showAnim) {
        // Times outside the range are moved to the nearest bound by updatePickers.
        selected.setTimeInMillis(parse(time));
        updatePickers();
        if (showAnim && canShowAnim) {
            // Fades the whole row in over 300 ms, only when both the argument and setCanShowAnim
            // allow it.
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
    }

    private long parse(String time) {
        try {
            // Tries the pattern with hour and minute first. A bare date fails it and is parsed as
            // midnight by the second pattern, and anything else yields the current time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
            } catch (ParseException e2) {
                return System.currentTimeMillis();
            }
        }
    }

    /**
     * 把选中日期限制在范围内，并按它刷新三列的取值范围
     */
    private void updatePickers() {
        // Compares full timestamps, so a selection on the begin day but earlier in the day than
        // begin is also moved to begin.
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        boolean beginMonth = year == begin.get(Calendar.YEAR) && month == begin.get(Calendar.MONTH);
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH);
        setRange(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        // The month wheel is 1-based while Calendar.MONTH is 0-based. Its range narrows only in
        // the begin and end years.
        setRange(monthPicker, year == begin.get(Calendar.YEAR) ? begin.get(Calendar.MONTH) + 1 : 1,
                year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        // Day bounds narrow only in the begin and end months. In any other month they run from 1
        // to that month's length.
        setRange(dayPicker, beginMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The value is set last, so it is applied against the new bounds.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
