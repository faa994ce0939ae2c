/*
 * One timestamp serves both view clicks and popup clicks, so a popup click within 500 ms of a view
 * click on the same listener is dropped too. Only an accepted click moves lastClickTime, so with
 * clicks at 0, 300 and 600 ms the second is dropped and the third passes. Subclasses override only
 * the callbacks they need, and the defaults do nothing.
 */
package com.eltalor.listenner;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点的点击监听：同一监听 500ms 内的重复点击被忽略；
 * View 的点击转给 fastClick，弹窗的点击转给 fastPopClick。
 */
public abstract class NoFastClickListener implements View.OnClickListener, PopClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * 起始值保证第一次点击总能通过
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    private boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            fastClick(v);
        }
    }

    @Override
    public void popClick(View v) {
        if (!isFastClick()) {
            fastPopClick(v);
        }
    }

    @Override
    public void popClick(View v, String longStr) {
        popClick(v);
    }

    public void fastClick(View v) {
    }

    public void fastPopClick(View v) {
    }
}
