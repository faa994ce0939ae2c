/*
 * EventBus event whose keyword string can be read through getValue.
 */
package com.eltalor.evenbus;

/**
 * EventBus 事件：携带一个关键字（如支付结果 "pay_success"）
 */
public class KeyWordEvent {
    private final String value;

    public KeyWordEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
