/*
 * Base TextWatcher whose callbacks are empty, so subclasses override only what they need. It also
 * offers two identical helpers that trim an Editable in place to a given number of decimal places.
 */
package com.eltalor.view.textWatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * <pre>
 *     desc   : EditText 通用watcher
 * </pre>
 */
public abstract class TextWatcherTools implements TextWatcher {

    /**
     * 小数处理
     */
    public void i(Editable s, int num) {
        String temp = s.toString();
        int Decimals = temp.indexOf(".");
        if (Decimals < 0) {
            return;
        }
        // 首位有 . 则设置为空
        if (Decimals == 0) {
            // A leading dot clears the whole field, e.g. ".5" becomes empty.
            s.delete(0,temp.length());
            return;
        }
        // 删除小数位过多的部分
        if (temp.length() - Decimals - 1 > num) {
            s = s.delete(Decimals + num + 1, temp.length());
        }
    }

    public void iedit(Editable s, int num) {
        String temp = s.toString();
        int Decimals = temp.indexOf(".");
        if (Decimals < 0) {
            return;
        }
        // 首位有 . 则设置为空
        if (Decimals == 0) {
            s.delete(0, temp.length());
            return;
        }
        // 删除num位小数后所有的值
        if (temp.length() - Decimals - 1 > num) {
            s = s.delete(Decimals + num + 1, temp.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
