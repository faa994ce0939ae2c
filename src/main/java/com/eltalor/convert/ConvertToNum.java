/*
 * Parses text to int, returning 0 on failure.
 */
package com.eltalor.convert;

/**
 * 字符串转数字
 */
public class ConvertToNum {

    /**
     * 无法解析（含 null）时返回 0
     */
    public static int stringToInt(String s) {
        try {
            // " 42 " gives 42. Values beyond the int range also fail and give 0.
            return Integer.parseInt(s.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
