/*
 * Drives setMsg from timers. Each setMsg posts MSG_SCREEN_TIME; handling it replaces any pending
 * MSG_SCREEN_TIME_OK with one delayed 1000 ms, and MSG_SCREEN_TIME_OK calls setMsg again, so the
 * cycle repeats.
 */
package com.eltalor.hander;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class HandleBase {

    public  final static int MSG_SCREEN_TIME_OK = 0x0;
    public  final static int MSG_SCREEN_TIME = 0x1;

    /**
     * A Handler built without a Looper uses the looper of the thread that constructs this object.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCREEN_TIME_OK:
                    setMsg();
                    break;

                case MSG_SCREEN_TIME:
                    // Removing first keeps at most one MSG_SCREEN_TIME_OK queued, so each new
                    // setMsg pushes the next tick back instead of stacking ticks.
                    handler.removeMessages(MSG_SCREEN_TIME_OK);
                    handler.sendEmptyMessageDelayed(MSG_SCREEN_TIME_OK, 1000);// 1秒（1000毫秒）
                    break;
                default:
                    break;
            }
        }
    };

    public void startTimer() {
        /**
         * 以固定延迟时间进行执行 本次任务执行完成后,需要延迟设定的延迟时间，才会执行新的任务
         *它采用的是相对延时，也就是说，每次任务执行时间和间隔时间会相加。
         */
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // 业务处理
                setMsg();
            }
        }, 0, 200);
       TimerTask task= new TimerTask() {
            @Override
            public void run() {
                // 业务处理
                setMsg();
            }
        };
        Timer timer = new Timer();
        //表示延时1秒执行，之后每2秒执行一次
        timer.schedule(task,1000,2000);
        timer.cancel(); //终止该线程
    }

    /**
     * 向handler发送消息
     */
    public void setMsg() {
        Message msg = new Message();
        msg.what = MSG_SCREEN_TIME;
        handler.sendMessage(msg);
    }

}
