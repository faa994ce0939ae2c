/*
 * Plays through one android.media.MediaPlayer per prepareVideo call and drives the controls from
 * its callbacks. setUp stores the url, then startPlayLogic or a start tap releases any old player
 * and prepares a new one asynchronously. onPrepared starts it unless onVideoPause arrived while it
 * was preparing. mCurrentState is the single state that all controls read, and setState keeps the
 * loading view and the start icon in step with it. Two Runnables posted on the view refresh the
 * time and seek bar every second and hide the controls 2.5 s after the last interaction, and
 * detaching stops both and releases the player.
 */
package com.eltalor.video.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.danikula.videocache.R;
import com.eltalor.video.gsyvideoplayer.utils.Debuger;
import com.eltalor.video.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.Locale;

/**
 * The app's standard video player view: plays one url (or local path) through Android's MediaPlayer
 * on a TextureView, with the start button, top bar, bottom bar (seek bar, current and total time)
 * and buffering view of the layout that getLayoutId() names. A tap shows the bars; they hide again
 * while playing.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * Only PLAYING and PAUSE count as loaded (isInPlayingState), which gates the position,
     * duration and seek calls to MediaPlayer.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /**
     * Delay in milliseconds before mDismissControlTask hides the controls.
     */
    private static final int DISMISS_CONTROL_TIME = 2500;

    protected View mStartButton;
    /**
     * Starts at NORMAL, and onDetachedFromWindow returns it here so the next start prepares a new
     * player.
     */
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mHadPlay;

    private TextureView mTextureView;
    private ImageView mFullscreenButton;
    private View mTopContainer;
    private View mBottomContainer;
    private View mLoadingView;
    private SeekBar mProgressBar;
    private TextView mCurrentTimeText;
    private TextView mTotalTimeText;
    /**
     * Remembered visibility choices, so a tap re-shows only the bars the setters allowed, and the
     * loading view appears only when enabled.
     */
    private boolean mIsLayoutTopState = true;
    private boolean mIsShowBufferLoading = true;
    private boolean mIsShowBottomLayout = true;
    private String mUrl;
    private MediaPlayer mMediaPlayer;
    /**
     * Surface of the current texture. It is null until the texture is available and again after it
     * is destroyed, and it is handed to each new MediaPlayer in prepareVideo.
     */
    private Surface mSurface;
    /**
     * Set when onVideoPause arrives during preparation; onPrepared then parks the video in PAUSE
     * instead of starting it.
     */
    private boolean mPauseBeforePrepared;
    /**
     * Seeks through whichever player mMediaPlayer holds when it is called, and getGSYVideoManager
     * withholds it while there is none.
     */
    private final GSYVideoViewBridge mVideoManager = position -> mMediaPlayer.seekTo((int) position);

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every second while loaded, paused included, and stops once the
            // state leaves PLAYING and PAUSE.
            if (isInPlayingState()) {
                long duration = getDuration();
                long position = getCurrentPositionWhenPlaying();
                mCurrentTimeText.setText(formatTime(position));
                if (duration > 0) {
                    // The seek bar works in percent of the duration: 30000 ms of 120000 ms gives
                    // 25. A duration of zero or less leaves the bar as it is.
                    mProgressBar.setProgress((int) (position * 100 / duration));
                }
                postDelayed(this, 1000);
            }
        }
    };

    private final Runnable mDismissControlTask = () -> {
        // The controls stay visible while paused, preparing or finished; only a playing video
        // hides them.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mStartButton.setVisibility(INVISIBLE);
            mTopContainer.setVisibility(GONE);
            mBottomContainer.setVisibility(GONE);
        }
    };

    /**
     * fullFlag marks an instance shown full screen; the view is the same either way.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view and the TextureView is added to its
        // surface_container, so the layout must provide every id looked up below.
        inflate(context, getLayoutId(), this);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A player prepared before the texture existed got a null surface and receives
                // this one now.
                mSurface = new Surface(surface);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mMediaPlayer != null) {
                    // Detaches the player before the surface is released. Returning true lets
                    // TextureView release the SurfaceTexture.
                    mMediaPlayer.setSurface(null);
                }
                mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        FrameLayout surfaceContainer = findViewById(R.id.surface_container);
        surfaceContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mStartButton = findViewById(R.id.start);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mLoadingView = findViewById(R.id.loading);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeText = findViewById(R.id.current);
        mTotalTimeText = findViewById(R.id.total);
        // Hidden until setState enters preparing or the player reports buffering.
        mLoadingView.setVisibility(GONE);
        mStartButton.setOnClickListener(v -> clickStart());
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls up while the thumb is being dragged.
                removeCallbacks(mDismissControlTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isInPlayingState()) {
                    // Turns percent back into milliseconds: progress 40 of a 90000 ms video seeks
                    // to 36000. Before the video is loaded, a drag only moves the thumb.
                    mVideoManager.seekTo(seekBar.getProgress() * getDuration() / 100);
                }
                startDismissControlViewTimer();
            }
        });
        // A tap anywhere shows the start button and the allowed bars and restarts both timers, so
        // a playing video hides them again 2.5 s later.
        setOnClickListener(v -> {
            mStartButton.setVisibility(VISIBLE);
            mTopContainer.setVisibility(mIsLayoutTopState ? VISIBLE : GONE);
            mBottomContainer.setVisibility(mIsShowBottomLayout ? VISIBLE : GONE);
            restartTimerTask();
        });
        // The state is NORMAL here, so the start button shows the play image.
        updateStartImage();
    }

    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    /**
     * Sets the url (or local path) to play.
     */
    public void setUp(String url) {
        // Only stores the url; nothing loads until startPlayLogic or a start tap.
        mUrl = url;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    /**
     * Pauses the playing video (the start button resumes it). A video still preparing does not
     * start once prepared until onVideoResume.
     */
    public void onVideoPause() {
        // A playing video pauses at once without setting the flag, so onVideoResume does not
        // restart it and the start button must.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
    }

    /**
     * Starts a video that onVideoPause held back while it was preparing.
     */
    public void onVideoResume() {
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            // Only a video that reached onPrepared while held sits in PAUSE here. One still
            // preparing just has the flag cleared and starts itself once prepared.
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                onPrepared();
            }
        }
    }

    /**
     * From PAUSE the same player continues. From NORMAL, AUTO_COMPLETE or ERROR a new player is
     * prepared from the start. Taps while preparing are ignored.
     */
    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
            restartTimerTask();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            prepareVideo();
        }
    }

    protected void updateStartImage() {
        // Only an ImageView start button gets the swap: the pause image while playing, the play
        // image in every other state.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? R.drawable.video_click_pause_selector : R.drawable.video_click_play_selector);
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        // The loading view is shown only while preparing, and only when buffering display is
        // enabled.
        mLoadingView.setVisibility(state == CURRENT_STATE_PREPAREING && mIsShowBufferLoading ? VISIBLE : GONE);
        updateStartImage();
    }

    protected void prepareVideo() {
        // The earlier player is released first so each view holds one MediaPlayer, and a held
        // pause from it is forgotten.
        releasePlayer();
        mPauseBeforePrepared = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> {
            setState(CURRENT_STATE_AUTO_COMPLETE);
            mStartButton.setVisibility(VISIBLE);
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            onError(what, extra);
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            // Buffering start and end toggle the loading view. Returning false leaves other info
            // unhandled.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                mLoadingView.setVisibility(what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mIsShowBufferLoading ? VISIBLE : GONE);
            }
            return false;
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> fitVideoSize(width, height));
        try {
            mMediaPlayer.setDataSource(mUrl);
            // mSurface may still be null here, and the texture listener attaches it later.
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.prepareAsync();
            setState(CURRENT_STATE_PREPAREING);
        } catch (Exception e) {
            // A path that MediaPlayer rejects leaves the view in ERROR, and a later start tap
            // prepares again.
            Debuger.printfWarning(e.toString());
            setState(CURRENT_STATE_ERROR);
        }
    }

    public void onError(int what, int extra) {
        // Logs MediaPlayer's what and extra codes together with the url.
        Debuger.printfWarning("play error " + what + "," + extra + " " + mUrl);
        setState(CURRENT_STATE_ERROR);
        mStartButton.setVisibility(VISIBLE);
    }

    public void onPrepared() {
        // Prepared while held: the total time and the start button are shown, but the player is
        // not started.
        if (mPauseBeforePrepared) {
            setState(CURRENT_STATE_PAUSE);
            mTotalTimeText.setText(formatTime(getDuration()));
            mStartButton.setVisibility(VISIBLE);
            return;
        }
        // Playback, the PLAYING state and then the timers, in that order, so the progress task
        // sees a loaded state on its first run.
        mMediaPlayer.start();
        mHadPlay = true;
        setState(CURRENT_STATE_PLAYING);
        mTotalTimeText.setText(formatTime(getDuration()));
        restartTimerTask();
    }

    /** Sizes the texture to the video's aspect ratio inside the surface container. */
    private void fitVideoSize(int videoWidth, int videoHeight) {
        View container = (View) mTextureView.getParent();
        int width = container.getWidth();
        int height = container.getHeight();
        // Waits until both the video size and the laid-out container are known, since a zero size
        // would divide by zero.
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) {
            return;
        }
        // Wider container: a 1080x600 container with a 1280x720 video gets width 600 * 1280 / 720
        // = 1066. Taller container: a 1080x1920 container with a 1920x1080 video gets height 1080
        // * 1080 / 1920 = 607.
        if ((long) width * videoHeight > (long) height * videoWidth) {
            width = height * videoWidth / videoHeight;
        } else {
            height = width * videoHeight / videoWidth;
        }
        mTextureView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
    }

    public void restartTimerTask() {
        startProgressTimer();
        startDismissControlViewTimer();
    }

    protected void startProgressTimer() {
        // Removing before posting keeps one copy of each task queued however often this is called.
        removeCallbacks(mProgressTask);
        post(mProgressTask);
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(mDismissControlTask);
        postDelayed(mDismissControlTask, DISMISS_CONTROL_TIME);
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * The setters apply at once and are remembered for later taps.
     */
    public void setIsLayoutTopState(boolean show) {
        mIsLayoutTopState = show;
        mTopContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIsShowBufferLoading(boolean show) {
        mIsShowBufferLoading = show;
        // Turning it off also hides a loading view already shown; turning it on waits for the next
        // preparing or buffering.
        if (!show) {
            mLoadingView.setVisibility(GONE);
        }
    }

    public void setIsShowBottomLayout(boolean show) {
        mIsShowBottomLayout = show;
        mBottomContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Whether a video is loaded and playing or paused. */
    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        // Null while no player exists.
        return mMediaPlayer == null ? null : mVideoManager;
    }

    public long getCurrentPositionWhenPlaying() {
        // Both getters return 0 until the video is loaded, so the player is asked for position and
        // duration only once prepared.
        return isInPlayingState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlayingState() ? mMediaPlayer.getDuration() : 0;
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        // 125000 ms gives 125 s, printed as 02:05. Minutes do not roll into hours, so 3725 s
        // prints 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            // Nulling the field lets prepareVideo and the getters see that no player exists.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both tasks so they do not touch a released player, and resets to NORMAL so a later
        // start prepares a new player.
        removeCallbacks(mProgressTask);
        removeCallbacks(mDismissControlTask);
        releasePlayer();
        setState(CURRENT_STATE_NORMAL);
    }
}
