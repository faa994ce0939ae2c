/*
 * Turns a held left or right key into a growing seek offset for a video, and shows a dialog
 * previewing the target time. The first ACTION_DOWN of a key resets count and sends the first
 * handler message. Each message adds 4000 to count, re-sends itself after 200 ms and posts r,
 * which works out the preview time and calls showProgressDialog. ACTION_UP of the same key stops
 * the loop, hides the dialog and hands the final offset and its direction to OnTimeLong. The
 * handler runs on the main looper.
 */
package com.eltalor.video.ijkgsynew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.danikula.videocache.R;
import com.eltalor.date_select.DateBean;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;

public class ClickLongKeyUtils {
    private final String TAG = "LongClickUtils";
    public long allTimeVideo;
    public long curTimeVideo;
    private boolean isOnClick = false;
    public int isOnClick_state = 0;
    public Activity mActivity;
    public String totalTime="";
    /**
     * Accumulated seek offset, added to curTimeVideo. One immediate tick plus five more at 200 ms
     * spacing means a one-second hold reaches about 24000.
     */
    private long count =0;
    public static final int MSG_PLAYER_FIRST_LOAD = 1081;
    //进度条View
    protected Dialog mProgressDialog;
    protected ProgressBar mDialogProgressBar;
    protected TextView mDialogSeekTime;
    protected TextView mDialogTotalTime;
    protected ImageView mDialogIcon;
    public ClickLongKeyUtils(Activity activity){
        mActivity=activity;
    }

    /**
     * ACTION_DOWN and ACTION_UP exclude each other, so at most one branch runs per event. While
     * isOnClick is true, repeated ACTION_DOWN events from a held key are ignored, so the offset is
     * not reset mid-hold.
     */
    public void setLongClick(KeyEvent event, OnTimeLong onTimeLong, long allTimeVideo, long curTimeVideo) {
        if(!isOnClick && event.getAction() == event.ACTION_DOWN) {
            this.allTimeVideo = allTimeVideo;
            this.curTimeVideo = curTimeVideo;
            DateBean dateBean = new DateBean();
            totalTime = dateBean.coverStateTime(allTimeVideo);
            LoggerEx.eLogText("dateBean.getSelectHourInt():" + dateBean.getSelectHourInt());
            isOnClick = true;
            isOnClick_state = event.getKeyCode();
            // Drops any preview still queued from an earlier press before the tick loop restarts.
            mHandler.removeCallbacks(r);
            resetStartTime();
        }
        // Only the key that started the press can end it; an ACTION_UP from another key leaves the
        // loop running.
        if (isOnClick && isOnClick_state == event.getKeyCode() && event.getAction() == event.ACTION_UP) {
            isOnClick_state = 0;
            mHandler.removeCallbacks(r);
            isOnClick = false;
            dismissProgressDialog();
            if (onTimeLong != null) {
                boolean isRight = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
                // The offset is floored at 10000, so a quick tap that only got the first 4000 tick
                // still seeks 10000, while a one-second hold passes its 24000 unchanged.
                onTimeLong.returnTime(count<10000?10000:count,isRight);
            }
            endTime();
        }
    }

    public interface OnTimeLong {
        void returnTime(long times,boolean isRight);
    }

    public OnTimeLong onTimeLong;

    /**
     * Zeroes the offset and clears any queued tick so only one loop runs, then sends the first
     * tick at once rather than after 200 ms.
     */
    public void resetStartTime() {
        count = 0;
        endTime();
        mHandler.sendEmptyMessage(MSG_PLAYER_FIRST_LOAD);
    }
    public void endTime() {
        mHandler.removeMessages(MSG_PLAYER_FIRST_LOAD);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PLAYER_FIRST_LOAD) {
                count+= 4000;
                // The loop keeps itself alive by rescheduling; it only stops when endTime removes
                // the pending message.
                mHandler.sendEmptyMessageDelayed(MSG_PLAYER_FIRST_LOAD, 200);
                mHandler.postDelayed(r,200);
            }
        }
    };

    public final Runnable r = new Runnable() {
        @Override
        public void run() {
            // Direction comes from the stored key code; any key other than DPAD_RIGHT counts as
            // backward.
            boolean isRight = (isOnClick_state==KeyEvent.KEYCODE_DPAD_RIGHT);
            long showTime = 1000;
            if(isRight){
                showTime = curTimeVideo+count;
            }else{
                // When the offset reaches or passes the current position, a backward preview stays
                // at 1000. For example, current 3000 with count 8000 shows 1000 rather than a
                // negative time.
                if(curTimeVideo>count) {
                    showTime = curTimeVideo - count;
                }
            }
            String currentTime = new DateBean().coverStateTime(showTime);
            // Only the sign of deltaX matters, because it picks the forward or backward icon;
            // positions are passed in whole seconds.
            showProgressDialog(isRight?100:-100,currentTime,(int)showTime/1000,totalTime,(int)allTimeVideo/1000);
        }
    };
    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // The dialog and its child views are built on the first call and reused afterwards.
        if (mProgressDialog == null) {
            View localView  = LayoutInflater.from($.sAppContext).inflate(R.layout.video_forward_util_dialog, null);
            mDialogProgressBar = localView.findViewById(R.id.duration_progressbar);
            mDialogSeekTime = localView.findViewById(R.id.tv_current);
            mDialogTotalTime = localView.findViewById(R.id.tv_duration);
            mDialogIcon = localView.findViewById(R.id.duration_image_tip);
            mProgressDialog = new Dialog(mActivity, R.style.video_style_dialog_progress);
            mProgressDialog.setContentView(localView);
            Window window = mProgressDialog.getWindow();
            // These flags stop the dialog from taking focus or touches, so key events keep going
            // to the activity window underneath.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mDialogSeekTime.setText(seekTime);
        mDialogTotalTime.setText(" / " + totalTime);
        // a duration under one second (or unknown) would divide by zero
        if (totalTimeDuration > 0) {
            // Progress is a percentage of the total, e.g. 30 of 120 seconds gives 25.
            mDialogProgressBar.setProgress(seekTimePosition * 100 / totalTimeDuration);
        }
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.drawable.jc_forward_icon);
        } else {
            mDialogIcon.setBackgroundResource(R.drawable.jc_backward_icon);
        }
    }

    public void dismissProgressDialog() {
        // Does nothing if no preview has ever been shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
