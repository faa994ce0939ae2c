/*
 * One picker row; the constructor takes the value first and the display name second.
 */
package com.eltalor.dialog.util;

/**
 * 滚轮选择框的一项：值与显示名（调用方先传值，再传显示的文字）
 */
public class PickerBean {
    private String name;
    private String value;

    public PickerBean(String value, String name) {
        this.name = name;
        this.value = value;
    }

    /**
     * Only the display name can be read back.
     */
    public String getName() {
        return name;
    }
}
