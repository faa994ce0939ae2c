/*
 * EventBus event with a string payload and no getter.
 */
package com.eltalor.evenbus;

/**
 * EventBus 事件：通知热门用户页重新加载
 */
public class KeyEventPageHot {
    private final String value;

    public KeyEventPageHot(String value) {
        this.value = value;
    }
}
