/*
 * EventBus event with a string payload and no getter.
 */
package com.eltalor.evenbus;

/**
 * EventBus 事件：通知“我的”页重新加载
 */
public class KeyEventPageMy {
    private final String value;

    public KeyEventPageMy(String value) {
        this.value = value;
    }
}
