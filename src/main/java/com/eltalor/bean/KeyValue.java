/*
 * An immutable title and value pair; both are fixed in the constructor and may be null.
 */
package com.eltalor.bean;

/**
 * 通用的标题/值对
 */
public class KeyValue {
    private String title;
    private String value;

    public KeyValue(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
