/*
 * Treats null and empty alike, for strings and for collections.
 */
package com.eltalor.tools;

import java.util.Collection;

/**
 * 判空工具
 */
public class EmptyTool {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
