/*
 * On each global layout pass, compares the bottom of the visible window area with the screen
 * height and tells the listener when the keyboard state changes. The last reported height is kept
 * in keyboardHeight, so repeated layouts do not fire duplicate calls.
 */
package com.eltalor.listenner;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：根据根布局可见区域的变化判断，并给出键盘高度
 */
public class SoftKeyboardHelper {
    private final Context context;
    private int keyboardHeight;

    public SoftKeyboardHelper(Context context) {
        this.context = context;
    }

    public void setKeyboardListener(View rootView, SoftKeyboardListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // 被遮挡超过屏幕 1/4 视为键盘弹出
                int height = screenHeight - visible.bottom;
                // Example: with a 2400 px screen and a visible bottom at 1500, the covered height
                // is 900, which is more than 600, so a show with 900 is reported; if the covered
                // height later drops to 100, a hide is reported with 900.
                if (height > screenHeight / 4) {
                    if (keyboardHeight != height) {
                        keyboardHeight = height;
                        listener.onSoftKeyboardShow(height);
                    }
                } else if (keyboardHeight != 0) {
                    int hidden = keyboardHeight;
                    keyboardHeight = 0;
                    listener.onSoftKeyboardHide(hidden);
                }
            }
        });
    }

    public interface SoftKeyboardListener {
        void onSoftKeyboardShow(int keyboardHeight);

        void onSoftKeyboardHide(int keyboardHeight);
    }
}
