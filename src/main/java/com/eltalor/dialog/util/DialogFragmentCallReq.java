/*
 * Receives a dialog's string result.
 */
package com.eltalor.dialog.util;

/**
 * 弹框结果回调：弹框把结果（"ok"、"del"、输入的文字等）交给 curSValue，调用方按需重写
 */
public class DialogFragmentCallReq {

    /**
     * Does nothing by default, so an unhandled result is dropped.
     */
    public void curSValue(String value) {
    }
}
