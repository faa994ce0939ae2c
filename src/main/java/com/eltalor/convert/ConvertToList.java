/*
 * Splits a joined string on a literal separator.
 */
package com.eltalor.convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串转列表
 */
public class ConvertToList {

    /**
     * "a,b,c" 按分隔符拆成列表；空串得到空列表
     */
    public static List<String> listToStringSplitCharacters(String joined, String separator) {
        if (joined == null || joined.isEmpty()) {
            return new ArrayList<>();
        }
        // Pattern.quote makes "." or "|" match literally. String.split drops trailing empty parts,
        // so "a,b," gives [a, b].
        return new ArrayList<>(Arrays.asList(joined.split(Pattern.quote(separator))));
    }
}
