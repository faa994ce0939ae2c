/*
 * Holds one lazily created MediaPlayer behind a singleton and reuses it across tracks. playSound
 * builds the player on first use, with an error listener and a partial wake lock, or resets the
 * existing one. It then attaches the caller's listeners and prepares asynchronously. It never
 * starts playback, so the prepared listener must call start. pause and resume are paired through
 * isPause. release drops the player, so the next playSound builds a fresh one. A setup failure is
 * reported to the completion listener as if the track had ended.
 */
package com.eltalor.media;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.VolumeShaper;
import android.os.Build;
import android.os.PowerManager;

import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;

import java.io.IOException;

public class MediaManager {
    public static MediaManager mediaManager;
    private static final String TAG = "zxx";

    /**
     * The method lock on the class makes the first call create the instance exactly once, even
     * across threads.
     */
    public static synchronized MediaManager getInstance() {
        if (mediaManager == null) {
            synchronized (MediaManager.class) {
                if (mediaManager == null) {
                    mediaManager = new MediaManager();
                }
            }
        }
        return mediaManager;
    }


    //表示是否处于暂停状态 true 暂停状态  false 播放状态
    private boolean isPause;

    /**
     * @describe：音频播放器
     */
    private MediaPlayer mPlayer;

    public void release() {
        // 释放播放器资源
        closeMediaPlay();
    }

    public void closeMediaPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Returns false when there is no player. Since only isPlaying is checked, it also returns
     * false while the player is prepared but not yet started, or paused.
     */
    public boolean getPlayStatus() {
        return (mPlayer != null && mPlayer.isPlaying());
    }

    /**
     * @param path               取决于使用setDataSource的哪个重载版本，路径可以表示本地 ： 文件，资源，也可以表示网络媒体 :URL
     * @param completionListener 播放完毕监听
     */
    public void playSound(String path, MediaPlayer.OnCompletionListener completionListener) {
        playSound(path, null, completionListener);
    }

    public void playSound(String path, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener) {
        playSound(path, preparedListener, completionListener, null);
    }

    public void playSound(String path, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener,
                          MediaPlayer.OnSeekCompleteListener seekCompleteListener) {
        if (mPlayer == null) {
            // Returning false from onError makes MediaPlayer call the completion listener, so
            // playback errors reach the caller as a finished track. The partial wake lock keeps
            // the CPU awake during background playback and needs the WAKE_LOCK permission.
            mPlayer = new MediaPlayer();
            // 播发器错误
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LoggerEx.eLogText(TAG, "setOnErrorListener：what：" + what + "extra=" + extra);
                    mPlayer.reset();

                    return false;
                }
            });
            mPlayer.setWakeMode($.sAppContext, PowerManager.PARTIAL_WAKE_LOCK);//便可以使CPU保持后台工作处于唤醒状态

            LoggerEx.eLogText("mPlayer保险起见，设置报错监听");
        } else {
            // setDataSource is valid only on an idle player, so a reused player is reset first.
            // The reset also stops any track it was playing.
            mPlayer.reset();//重置
            LoggerEx.eLogText("mPlayer就重置");
        }
        try {
            //设置监听
            mPlayer.setOnPreparedListener(preparedListener);
            mPlayer.setOnCompletionListener(completionListener);
            mPlayer.setOnSeekCompleteListener(seekCompleteListener);

            //填充音频信息,播放器封装格式(AudioAttributes属性)
            mPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());

            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(path);
            // Returns at once; the prepared listener fires when the source is ready.
            mPlayer.prepareAsync();//准备开始
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LoggerEx.eLogText("IllegalArgumentException:" + e.getMessage());
            // Every setup failure is handled the same way: logged, then reported through
            // notifyPlayFailed with the current player.
            notifyPlayFailed(completionListener);
        } catch (SecurityException e) {
            e.printStackTrace();
            LoggerEx.eLogText("SecurityException:" + e.getMessage());
            notifyPlayFailed(completionListener);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LoggerEx.eLogText("IllegalStateException：" + e.getMessage());
            notifyPlayFailed(completionListener);
        } catch (IOException e) {
            e.printStackTrace();
            LoggerEx.eLogText("IOException:" + e.getMessage());
            notifyPlayFailed(completionListener);
        }
    }

    /**
     * Like the error listener returning false, tells the caller that playback ended.
     */
    private void notifyPlayFailed(MediaPlayer.OnCompletionListener completionListener) {
        if (completionListener != null) {
            completionListener.onCompletion(mPlayer);
        }
    }


    /**
     * Only a playing player is paused, and only then is isPause set. So resume ignores a player
     * that was never paused here.
     */
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        if (mPlayer != null && isPause) {
            mPlayer.start();
            isPause = false;
        }
    }


    /**
     * len is in milliseconds. From Android 8 the seek lands on the sync frame at or before it; for
     * example, 30000 goes to the last key frame no later than 30 s. Older versions use the plain
     * seekTo.
     */
    public void seekToLong(int len) {
        if (mPlayer == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mPlayer.seekTo(len, MediaPlayer.SEEK_PREVIOUS_SYNC);
        } else {
            mPlayer.seekTo(len);
        }
    }

    /**
     * Both this and getCurTime need an existing player. They return the player's values in
     * milliseconds as they are.
     */
    public int getDurTime() {
        return mPlayer.getDuration();
    }

    public int getCurTime() {
        return mPlayer.getCurrentPosition();
    }


    VolumeShaper.Configuration config;
    VolumeShaper volumeShaper;

    /**
     * @describe：定义一个VolumeShaper.Configuration 对象，用来渐变方式所使用的数据。
     */
    public void initVolumeShaperConfig() {
        //淡入音效
        config = new VolumeShaper.Configuration.Builder()
                .setDuration(3000).setCurve(new float[]{0f, 1f}, new float[]{0f, 1f})
                .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_LINEAR)
                .build();
        // The configuration is a linear ramp from volume 0 to 1 over 3000 ms. The shaper belongs
        // to the current player, so mPlayer must exist, and creating the shaper does not start the
        // ramp.
        volumeShaper = mPlayer.createVolumeShaper(config);
    }

}
