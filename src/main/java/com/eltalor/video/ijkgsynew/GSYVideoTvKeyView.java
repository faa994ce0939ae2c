/*
 * A TV player view built on StandardGSYVideoPlayer, with its own layout, a clamped seek for
 * remote-key fast forward and rewind, and a looping loading bar shown while a video prepares.
 * prepareVideo shows the loading view and starts a handler loop that steps a SeekBar. onPrepared
 * and onError hide the view, and clearing isFirstLoad lets the loop end. Attaching to and
 * detaching from the window resume and cancel the loop, sharing isFirstLoad and count with the
 * handler.
 */
package com.eltalor.video.ijkgsynew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.danikula.videocache.R;
import com.eltalor.video.gsyvideoplayer.utils.Debuger;
import com.eltalor.video.gsyvideoplayer.utils.GSYVideoType;
import com.eltalor.video.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoTvKeyView extends StandardGSYVideoPlayer {

    public GSYVideoTvKeyView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoTvKeyView(Context context) {
        super(context);
    }

    /**
     * Only this constructor hides the fullscreen button and bottom layout and looks up the loading
     * views. With the other constructors firstLoadView stays null, so the loading-animation
     * methods return early.
     */
    public GSYVideoTvKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GSYVideoType.enableMediaCodec();
        setIsLayoutTopState(false);
        setIsShowBufferLoading(false);
        getFullscreenButton().setVisibility(View.GONE);
        setIsShowBottomLayout(false);
        initViewFirstLoadAnim();
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_layout_tv_key;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }
    /**
     * Moves playback by fastForwardTime forward or back from the current position, clamped to 0
     * through the duration; e.g. at 5000, a rewind of 10000 seeks to 0. Does nothing unless
     * playback is under way, a manager exists and the video has played.
     */
    public void fastForward( boolean isFastForward, long fastForwardTime) {
        if (!getCurrentPlayer().isInPlayingState() || getGSYVideoManager() == null || !mHadPlay) {
            return;
        }

        try {

            long seekTime;

            if(isFastForward) {
                seekTime = getCurrentPositionWhenPlaying() + fastForwardTime;
            } else {
                seekTime = getCurrentPositionWhenPlaying() - fastForwardTime;
            }

            if(seekTime < 0){
                seekTime = 0;
            }
            if(seekTime > getDuration()){
                seekTime = getDuration();
            }
            getGSYVideoManager().seekTo(seekTime);

        } catch (Exception e) {
            // Exceptions from the player are logged and swallowed instead of reaching the key
            // handling.
            Debuger.printfWarning(e.toString());
        }
    }
    @Override
    public void restartTimerTask() {
        startProgressTimer();
        startDismissControlViewTimer();
    }
    /**
     * Message id for the loading-bar tick; count holds the bar position, cycling from 1 to 100.
     */
    public final static int MSG_PLAYER_FIRST_LOAD = 108;
    private boolean isFirstLoad = true;
    private View firstLoadView;
    private SeekBar mSeekBar;
    public void initViewFirstLoadAnim(){
        firstLoadView = findViewById(R.id.mp_first_load);
        mSeekBar = findViewById(R.id.mp_first_load_seekbar);
    }
    private int count = 0;
    @Override
    protected void prepareVideo() {
        super.prepareVideo();
        // The animation starts only if the base class actually moved into the preparing state.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            showViewLoadAmin();
        }
    }
    @Override
    public void onPrepared() {
        super.onPrepared();
        hideViewLoadAmin();
        // The bottom layout, hidden in the constructor, first appears once the video is ready.
        setIsShowBottomLayout(true);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        hideViewLoadAmin();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop cancelled on detach if loading is still under way. Clearing first
        // prevents two loops from running at once and doubling the bar's speed.
        if (firstLoadView != null && isFirstLoad && firstLoadView.getVisibility() == View.VISIBLE) {
            mHandler.removeMessages(MSG_PLAYER_FIRST_LOAD);
            mHandler.sendEmptyMessage(MSG_PLAYER_FIRST_LOAD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick loop so the handler does not keep re-posting while the view is off
        // screen.
        mHandler.removeMessages(MSG_PLAYER_FIRST_LOAD);
        super.onDetachedFromWindow();
    }

    public void showViewLoadAmin(){
        if (firstLoadView == null) return;
        isFirstLoad = true;
        firstLoadView.setVisibility(View.VISIBLE);
        mHandler.removeMessages(MSG_PLAYER_FIRST_LOAD);
        mHandler.sendEmptyMessage(MSG_PLAYER_FIRST_LOAD);
    }

    public void hideViewLoadAmin(){
        if (firstLoadView == null) return;
        // The guard turns a second hide, such as onError after onPrepared, into a no-op.
        if (isFirstLoad) {
            isFirstLoad = false;
            firstLoadView.setVisibility(View.GONE);
            mHandler.removeMessages(MSG_PLAYER_FIRST_LOAD);
        }
    }
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PLAYER_FIRST_LOAD) {
                // At 100 the count wraps, so the bar runs from 1 to 100 and starts again; at one
                // step per 10 ms, a sweep takes about a second.
                if (count >= 100) {
                    count = 0;
                }
                count++;
                mSeekBar.setProgress(count);
                // The loop re-posts only while loading, so clearing isFirstLoad ends it after the
                // current tick.
                if (isFirstLoad) {
                    mHandler.sendEmptyMessageDelayed(MSG_PLAYER_FIRST_LOAD, 10);
                }
            }
        }
    };
}
