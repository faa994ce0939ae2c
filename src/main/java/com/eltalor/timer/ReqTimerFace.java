package com.eltalor.timer;

/**
 * BaseTimer 的回调：子类按需重写，每秒 tickTimer，结束时 finishTimer
 */
public class ReqTimerFace {

    public void tickTimer(long millisUntilFinished) {
    }

    public void finishTimer() {
    }
}
