package com.eltalor.recyc.listener;

import android.content.Intent;

/**
 * 适配器跳转页面的回调类：适配器调用 startIntentAdapter(...)，它转到页面重写的 startIntentActivity(...)。
 */
public class StartIntentInterface {

    public void startIntentAdapter(Intent intent) {
        startIntentActivity(intent);
    }

    public void startIntentAdapter(Intent intent, String value) {
        startIntentActivity(intent, value);
    }

    public void startIntentAdapter(Intent intent, int value) {
        startIntentActivity(intent, value);
    }

    public void startIntentActivity(Intent intent) {
    }

    public void startIntentActivity(Intent intent, String value) {
    }

    public void startIntentActivity(Intent intent, int value) {
    }
}
