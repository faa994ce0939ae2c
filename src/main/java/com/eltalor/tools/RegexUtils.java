/*
 * Checks a string against one precompiled pattern, and null is rejected before matching.
 */
package com.eltalor.tools;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexUtils {
    /**
     * Exactly 11 digits: a 1, then 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为大陆手机号（11位，1开头）
     */
    public static boolean isMobilePhoneNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
