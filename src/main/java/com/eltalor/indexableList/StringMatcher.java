/*
 * Tests whether target occurs in source as a contiguous run starting where target's first
 * character first appears; null input gives false and an empty target gives true.
 */
package com.eltalor.indexableList;

public class StringMatcher {
    public static boolean match(String source, String target) {
        if ((source == null) || (target == null)) {
            return false;
        }

        if (target.length() > source.length()) {
            return false;
        }

        if (target.length() == 0) {
            return true;
        }

        int i = 0;// 目标字符串的游标
        int j = 0;// 源字符串的游标

        while (true) {
            // 两个字符相同, 游标都加1
            if (target.charAt(i) == source.charAt(j)) {
                i++;
                j++;
            }
            // 不相同时: 已部分匹配则结束, 否则源字符串游标后移
            else {
                // For source "hello" and target "ll", j skips to 2, then both cursors advance
                // until i reaches 2, so the result is true.
                if (i > 0) {
                    break;
                }
                j++;
            }
            if (j >= source.length() || i >= target.length()) {
                break;
            }
        }

        return i == target.length();
    }
}
