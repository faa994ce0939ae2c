/*
 * Keeps at most one live countdown in a static field. getInstance cancels and drops the previous
 * timer before creating a new one. The caller attaches a ReqTimerFace with setReqParam and then
 * calls start, and each tick and the finish are forwarded to that callback.
 */
package com.eltalor.timer;

import android.os.CountDownTimer;

/**
 * 全局共用的一个倒计时：getInstance 取消旧的并新建，按间隔回调 ReqTimerFace
 */
public class BaseTimer extends CountDownTimer {
    private static BaseTimer baseTimer;

    private ReqTimerFace reqTimerFace;

    private BaseTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public static BaseTimer getInstance(long millisInFuture, long countDownInterval) {
        closeTimer();
        baseTimer = new BaseTimer(millisInFuture, countDownInterval);
        return baseTimer;
    }

    /**
     * 取消当前的倒计时
     */
    public static void closeTimer() {
        // Cancelling stops the old timer from delivering more ticks, and null marks that no timer
        // is live.
        if (baseTimer != null) {
            baseTimer.cancel();
            baseTimer = null;
        }
    }

    public BaseTimer setReqParam(ReqTimerFace reqTimerFace) {
        this.reqTimerFace = reqTimerFace;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        reqTimerFace.tickTimer(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        reqTimerFace.finishTimer();
    }
}
