/*
 * Converts a loosely typed value to float, returning 0 instead of failing.
 */
package com.eltalor.convert;

/**
 * 宽松的对象转换：无法转换时取 0
 */
public class ConvertObject {
    private static ConvertObject instance;

    public static ConvertObject getInstance() {
        if (instance == null) {
            instance = new ConvertObject();
        }
        return instance;
    }

    public float getFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        // Anything that is not a Number is parsed as text: " 3.5 " gives 3.5f, while null becomes
        // "null", fails to parse and gives 0.
        try {
            return Float.parseFloat(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
