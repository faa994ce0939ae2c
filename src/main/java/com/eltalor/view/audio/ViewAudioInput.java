/*
 * A hold-to-talk button: setContext inflates the layout and connects its image to the shared
 * AudioReCordManage through touch and long-press listeners. A long press installs a listener and
 * starts recording. wellPrepared marks the view as recording and starts a countdown that adds 500
 * ms to mTime on each tick and updates the label. Lifting the finger inside the bounds after at
 * least 1500 ms keeps the recording through release; otherwise cancel discards it. The timer's end
 * at mMaxRecordTime also calls release. onFinished passes the path and mTime to the AudioFile
 * callback and then resets. img_radio and openAudio stay null until setContext has run.
 */
package com.eltalor.view.audio;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltalor.date_select.DateTool;
import com.eltalor.lib.R;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;

public class ViewAudioInput extends RelativeLayout {
    public Activity mActivity;//上下文
    /**
     * The process-wide recorder, fetched in setContext.
     */
    public AudioReCordManage openAudio;
    public TextView txt_radio_time;
    public ImageView img_radio;
    /**
     * 是否在录制
     */
    private boolean isRecording = false;
    /**
     * Length of the countdown; when it runs out, onFinish keeps the recording.
     */
    public long mMaxRecordTime = 60 * 1000;//最大录制时间 60秒
    /**
     * 录音的时间
     */
    private long mTime = 0;
    /**
     * Extra room in pixels above and below the view before lifting the finger counts as a cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    /**
     * Tick period in ms, and also the amount added to mTime on each tick.
     */
    public final long time_interval = 500;//倒计时 频率
    /**
     * 是否可以进行录音
     */
    private boolean mReady;
    private MyCountDownTimer mycount;
    public ViewAudioInput(Context context) {
        super(context);
    }

    public ViewAudioInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewAudioInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflating attaches the layout to this view, so each call adds another copy of the children;
     * it returns this view for chaining.
     */
    public ViewAudioInput setContext(Activity context) {
        mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.audio_record_button_layout, this, true);
        openAudio = AudioReCordManage.getInstance();
        img_radio = view.findViewById(R.id.radio_record_input_button);
        txt_radio_time = view.findViewById(R.id.radio_record_time);
        img_radio.setOnTouchListener(onTouch);
        img_radio.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The listener is replaced on every long press that starts a recording, so the
                // singleton reports only to the view that was pressed last.
                if (!mReady) {
                    openAudio.setAudioInterFace(new AudioInterClass() {
                        @Override
                        public void openPermission() {
                            Toast.makeText($.sAppContext, "无法开始录音！没有权限", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void wellPrepared() {
                            LoggerEx.eLogText("wellPrepared");
                            // The label shows 00:00 until onTick first passes 1000 ms.
                            txt_radio_time.setText("00:00");
                            ViewTool.vibratorSingle(200);
                            ViewTool.zoomView(img_radio, true);
                            isRecording = true;
                            mReady = true;
                            mTime = 0;
                            // The timer drives mTime, which later decides whether the recording is
                            // long enough to keep.
                            startTimer();
                        }

                        @Override
                        public void onFinished(boolean doOverResult, float seconds, String filePath) {
                            // The manager passes true from release and false from cancel.
                            if (doOverResult) {
                                LoggerEx.eLogText("生成的文件:" + filePath);
                                if (audioFile != null) {
                                    // mTime still holds the elapsed time here, because reset below
                                    // sets it to zero.
                                    audioFile.getAudioFile(filePath, mTime);
                                }
                            } else {
                                txt_radio_time.setText("");
                            }
                            // Runs for both outcomes: it clears the flags, stops the timer and
                            // shrinks the button.
                            reset();
                        }
                    });
                    openAudio.openAudio();
                }
                return true;
            }
        });
        return ViewAudioInput.this;
    }

    //释放按钮
    public OnTouchListener onTouch = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // The coordinates are relative to the touched button, img_radio.
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                // When the system cancels the gesture, the recording in progress is discarded.
                case MotionEvent.ACTION_CANCEL:
                    if (isRecording) {
                        LoggerEx.eLogText("手势被取消--录音取消");
                        AudioReCordManage.getInstance().cancel();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isRecording) {
                        if (wantToCancel(x, y)) {
                            LoggerEx.eLogText("手指抬起时：在有效区域外--录音取消");
                            AudioReCordManage.getInstance().cancel();
                        } else {
                            LoggerEx.eLogText("手指抬起时：在有效区域内");
                            // mTime grows only in whole 500 ms ticks, so the third tick, at 1500,
                            // is the first that lets a recording be kept.
                            if (isRecording && mTime >= 1500) {
                                AudioReCordManage.getInstance().release();
                            } else {
                                LoggerEx.eLogText("录音结束：时间过短不保存");
                                AudioReCordManage.getInstance().cancel();
                            }
                        }
                    }
                    break;
            }

            // Returning false lets the button handle the touch too, which is what lets it detect
            // the long press.
            return false;
        }
    };

    /**
     * Brings the view back to idle so the next long press can start a new recording.
     */
    public void reset() {
        isRecording = false;
        mReady = false;
        mTime = 0;
        closeTimer();
        ViewTool.zoomView(img_radio, false);
    }

    /**
     * 判断是否取消
     */
    private boolean wantToCancel(int x, int y) {
        // Example: with a height of 100, y = -60 or y = 151 cancels, while y = -50 or y = 150 does
        // not.
        if (x < 0 || x > getWidth()) {
            return true;
        }
        // 判断上下
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }

    /**
     * Cancels any running countdown first, so only one timer is ever active.
     */
    public void startTimer() {
        closeTimer();
        // closeTimer has just nulled mycount, so this always builds a fresh timer.
        getInstance(mMaxRecordTime);
        mycount.start();
    }

    public void closeTimer() {
        if (mycount != null) {
            mycount.cancel();
            mycount = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isRecording) {
            AudioReCordManage.getInstance().cancel();
        }
        closeTimer();
        AudioReCordManage.getInstance().setAudioInterFace(null);
    }

    /**
     * Builds a timer only when none exists; if one already exists, the length argument is ignored.
     */
    public MyCountDownTimer getInstance(long mMaxRecordTime) {
        if (mycount == null) {
            synchronized (MyCountDownTimer.class) {
                if (mycount == null) {
                    mycount = new MyCountDownTimer(mMaxRecordTime, time_interval);
                }
            }
        }
        return mycount;
    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //倒计时完毕
            AudioReCordManage.getInstance().release();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: ticks give 500, 1000 and then 1500; only values above 1000 update the
            // label.
            mTime += time_interval;
            if (openAudio != null) {
                // The level returned here is discarded.
                openAudio.getVoiceLevel(7);
            }
            if (mTime > 1 * 1000) {
                txt_radio_time.setText(DateTool.getTimeMS(mTime));
            }
        }
    }

    /**
     * Receives the saved file's path and its elapsed time in ms when a recording is kept.
     */
    public void setAudioFile(AudioFile audioFile) {
        this.audioFile = audioFile;
    }

    public interface AudioFile {
        public void getAudioFile(String path, long time);
    }

    public AudioFile audioFile;
}
