/*
 * A single shared recorder that captures microphone audio with MediaRecorder into a new, randomly
 * named file in a directory that can be changed. prepareAudio builds, prepares and starts the
 * recorder, then calls the listener's wellPrepared. release and cancel stop it through destroy and
 * then call onFinished; cancel also deletes the file. isPrepared stops openAudio from restarting a
 * running recording and stops getVoiceLevel from reading an idle recorder. Only one listener is
 * held, so whoever set it last gets every callback.
 */
package com.eltalor.view.audio;

import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import com.eltalor.file.FileLess;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioReCordManage {
    public static AudioReCordManage audioObj;
    public AudioInterFace audioInterFace;
    /**
     * True only between a successful start in prepareAudio and the next destroy.
     */
    private boolean isPrepared = false;

    /**
     * Creates the shared instance on the first call, checking for null again under the class lock
     * before constructing it.
     */
    public static AudioReCordManage getInstance() {
        if (audioObj == null) {
            synchronized (AudioReCordManage.class) {
                if (audioObj == null) {
                    audioObj = new AudioReCordManage();
                }
            }
        }
        return audioObj;
    }

    private MediaRecorder mRecorder;
    private String mDirString = FileLess.APP_CACHE_GLIDE;
    /**
     * Path of the latest output file; it is kept after release so onFinished can report it, and
     * cancel clears it after deleting the file.
     */
    private String mCurrentFilePathString;

    /**
     * A null or empty argument keeps the current directory; it returns the singleton so calls can
     * be chained.
     */
    public AudioReCordManage setDir(String dirString) {
        if (TextUtils.isEmpty(dirString)) {
            return audioObj;
        }
        mDirString = dirString;
        return audioObj;
    }
    /**
     * Does nothing while a recording is already running.
     */
    public void openAudio(){
        if (isPrepared){
            return;
        }
        prepareAudio();
    }
    public void prepareAudio() {
        try {
            // Cleared first so that a failure in any step below leaves the recorder marked as not
            // ready.
            isPrepared = false;
            File dir = new File(mDirString);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileNameString = generalFileName();
            File file = new File(dir, fileNameString);
            // Stored before the recorder is built, so the path is known even if a later step
            // fails.
            mCurrentFilePathString = file.getAbsolutePath();
            mRecorder = new MediaRecorder();
            mRecorder.setOutputFile(file.getAbsolutePath());
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(6);
            mRecorder.setAudioEncoder(3);
            // start is only valid after prepare has succeeded, so these two calls must stay in
            // this order.
            mRecorder.prepare();
            mRecorder.start();
            isPrepared = true;
            if (audioInterFace != null) {
                audioInterFace.wellPrepared();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            destroy();
        } catch (IOException e) {
            e.printStackTrace();
            destroy();
        } catch (RuntimeException e) {
            destroy();
            throw e;
        }

    }

    /**
     * A random UUID gives each recording its own name; the extension does not pick the encoding.
     */
    private String generalFileName() {
        String uuid = UUID.randomUUID().toString();
        return uuid + ".mp3";
    }

    public String getCurrentFilePath() {
        return mCurrentFilePathString;
    }

    /**
     * Scales the peak amplitude into a level: with maxLevel 7 and amplitude 16384, 7*16384/32768+1
     * = 4, and amplitude 0 gives 1. It returns 1 when idle or when the read throws.
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            try {
                // mRecorder.getMaxAmplitude : 2的15次方=32768
                return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {

            }
        }
        return 1;
    }

    /**
     * Replaces the only listener, and null silences all callbacks; it returns the singleton.
     */
    public AudioReCordManage setAudioInterFace(AudioInterFace audioInterFace) {
        this.audioInterFace = audioInterFace;
        return audioObj;
    }

    /**
     * Stops and frees the recorder, then reports success with the kept path, passing 0 for
     * seconds.
     */
    public void release() {
        destroy();
        if (audioInterFace != null) {
            audioInterFace.onFinished(true, 0, getCurrentFilePath());
        }

    }

    /**
     * The listener is told of the failure before the file is deleted, so the path it receives is
     * about to vanish.
     */
    public void cancel() {
        destroy();
        if (audioInterFace != null) {
            audioInterFace.onFinished(false, 0, getCurrentFilePath());

        }
        if (mCurrentFilePathString != null) {
            File file = new File(mCurrentFilePathString);
            file.delete();
            mCurrentFilePathString = null;
        }

    }

    /**
     * Clears isPrepared first; with no recorder it returns at once, so repeated calls do nothing.
     */
    public void destroy() {
        isPrepared = false;
        if (mRecorder == null) {
            return;
        }
        // stop can throw, for example when it is called very soon after start, so errors are only
        // logged and release below still frees the recorder.
        try {
            mRecorder.setOnErrorListener(null);
            mRecorder.setOnInfoListener(null);
            mRecorder.setPreviewDisplay(null);
            mRecorder.stop();
        } catch (IllegalStateException e) {
            Log.i("Exception", Log.getStackTraceString(e) + "123");
        } catch (RuntimeException e) {
            Log.i("Exception", Log.getStackTraceString(e) + "123");
        } catch (Exception e) {
            Log.i("Exception", Log.getStackTraceString(e) + "123");
        }

        mRecorder.release();
        // Nulling the recorder makes later destroy calls return early, and prepareAudio builds a
        // new one.
        mRecorder = null;
    }
}
