/*
 * Screen for recording a short audio clip, playing it back and uploading it, then returning the
 * uploaded file's URL to the caller as an activity result. The recorder view reports the file path
 * and duration, which are stored in App.FILE_AUDIO and audio_time and decide whether the recording
 * or the playback layout is shown. Playback runs in the app service: commands are sent by changing
 * the one aidl object and handing it to App. Progress comes back through listenerAidl, which is
 * registered in finishCreateView and unregistered in onDestroy. Because App.FILE_AUDIO is static,
 * a path left from an earlier visit opens the screen in playback mode and starts playing.
 */
package com.eltalor.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.AudioManager;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.date_select.DateTool;
import com.eltalor.file.ResLess;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.lib.AudioControlAidl;
import com.eltalor.lib.AudioListenerAidl;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.audio.ViewAudioInput;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elridex.mm.databinding.ActivityAudioRecorderLayouBinding;

public class AudioRecordMainActivity extends BaseActivity<ActivityAudioRecorderLayouBinding> {

    private static final String TAG = "AudioRecordMainActivity";

    public ViewAudioInput audioInput;
    //播控,毫秒文本,是动还是静,停止或开始,
    public String audio_time = "";
    /**
     * Holds either "pause" or "start". The service's status events set it, and the play button
     * reads it to choose between starting and pausing.
     */
    public String playState = "pause";
    /**
     * True once a progress event has started the playing animation for the current playback;
     * audioPlayS and end events set it back to false.
     */
    public boolean ing = false;

    /**
     * Opens the screen without expecting a result.
     */
    public static void startToActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AudioRecordMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen through a result launcher, building the Intent on the application context.
     * The result arrives in the launcher's callback with the extras set in setValueResult.
     */
    public static void startToActivity(ActivityResultLauncher<Intent> resultLauncher, String value_final) {
        Intent intent = new Intent();
        intent.setClass($.sAppContext, AudioRecordMainActivity.class);
        intent.putExtra("final_value", value_final);
        resultLauncher.launch(intent);
    }

    /**
     * Stores the uploaded URL under final_value and the duration in seconds under final_id, with
     * RESULT_OK. It must run before finish() for the caller to receive them.
     */
    public void setValueResult(String value_final) {
        Intent intent = new Intent();
        intent.putExtra("final_value", value_final);
        intent.putExtra("final_id", audio_time);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAudioRecorderLayouBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {

        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(AudioRecordMainActivity.this);
            }
        });
        //重置 音频
        binding.resetAudioRecorder.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Clearing the static path also keeps a later visit from reopening in playback
                // mode.
                App.FILE_AUDIO = "";
                audio_time = "";
                audioRecorderView();
            }
        });
        //提交音频
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // App.FILE_AUDIO must not be null here, and only a non-empty path is uploaded.
                if (App.FILE_AUDIO.equals("")) {
                    ViewTool.showToastShort("没有音频文件，请重新录制");
                    audioRecorderView();
                } else {
                    postSendAudio(App.FILE_AUDIO);
                }
            }
        });
        //播放音频
        binding.playState.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Any playState other than "pause" counts as playing, so the tap sends a pause.
                if (playState.equals("pause")) {
                    audioPlayS();
                } else {
                    audioPlayP();
                }
            }
        });
    }

    @Override
    public void initView() {

        //先加载动图
        initWEbp();
        audioInput = binding.radioRecordInput;
        audioInput.setContext(this);
        audioInput.setAudioFile(new ViewAudioInput.AudioFile() {
            @Override
            public void getAudioFile(String pathString, long time) {
                LoggerEx.eLogText("time:" + time);
                LoggerEx.eLogText("path:" + pathString);
                // The cast binds before the division, so milliseconds become whole seconds by
                // integer division: 4500 ms gives "4".
                audio_time = String.valueOf((int) time / 1000);
                App.FILE_AUDIO = pathString;
                // An empty path from the recorder returns to recording mode; otherwise playback
                // starts right away.
                if (App.FILE_AUDIO.equals("")) {
                    audioRecorderView();
                } else {
                    //界面
                    audioPlayView();
                    audioPlayS();
                }
            }
        });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        //控制音频通道,音量通道,注意这个步骤
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
        // Registers listenerAidl with the service before any play command below is sent, so status
        // events for that command reach this screen.
        App.getInstance().startAppService(listenerAidl);
        if (App.FILE_AUDIO.equals("")) {
            audioRecorderView();
        } else {
            //界面
            audioPlayView();
            audioPlayS();
        }
    }

    public void audioPlayView() {
        // A trailing double quote marks seconds, so a four-second clip shows 4 followed by a
        // double quote.
        binding.playDur.setText(audio_time + "\"");
        binding.layoutRecorder.setVisibility(View.INVISIBLE);
        binding.layoutAudioPlay.setVisibility(View.VISIBLE);
        // The submit button is enabled and recolored only in playback mode; audioRecorderView
        // reverses this.
        binding.sub.setClickable(true);
        ViewTool.alterViewBgTintColor(binding.sub, "#000000");
        binding.sub.setTextColor(Color.parseColor("#B1E020"));
    }

    public void audioRecorderView() {
        binding.layoutRecorder.setVisibility(View.VISIBLE);
        binding.layoutAudioPlay.setVisibility(View.INVISIBLE);
        binding.sub.setClickable(false);
        ViewTool.alterViewBgTintColor(binding.sub, "#DDDDDD");
        binding.sub.setTextColor(Color.parseColor("#FFFFFF"));
        binding.audioPlayTime.setText("00:00");
        binding.playState.setImageResource(com.elridex.mm.R.mipmap.audio_play);
    }

    /**
     * A single command object is reused for every request and changed before each send. As a
     * result, audioPlayP sends the URL and flags left by the last audioPlayS or audioPlayChannel
     * together with the pause status.
     */
    public AudioControlAidl aidl = new AudioControlAidl();

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in finishCreateView so the service stops calling back
        // into a destroyed activity.
        App.getInstance().unRegisterAidlListener(listenerAidl);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Sends the current file with the play_channel status instead of play_start; the other fields
     * are the same as in audioPlayS.
     */
    public void audioPlayChannel() {
        aidl.setChannel(false);
        aidl.setUrl(App.FILE_AUDIO);
        aidl.setSeeker_play(false);
        aidl.setName("介绍音频");
        aidl.setStatus("activity_server_play_channel");
        aidl.setNext_channel(false);
        aidl.setPrev_channel(false);
        App.getInstance().sendAppServiceData(aidl);
    }


    public void audioPlayP() {
        aidl.setStatus("activity_server_play_pause");
        App.getInstance().sendAppServiceData(aidl);
    }

    public void audioPlayS() {
        // Clearing ing and stopping the animation means the animation restarts only when the first
        // seeker event of the new playback arrives.
        ing = false;
        aidl.setChannel(false);
        aidl.setUrl(App.FILE_AUDIO);
        aidl.setSeeker_play(false);
        aidl.setName("介绍音频");
        aidl.setNext_channel(false);
        aidl.setPrev_channel(false);
        aidl.setStatus("activity_server_play_start");
        App.getInstance().sendAppServiceData(aidl);
        animStop();
    }

    public void postSendAudio(String path) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFileVideo(
                path,
                new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                        ViewTool.showToastShort("上传失败");
                    }

                    @Override
                    public void success(Object jsonObject) {
                        ImgUpRes modelImgUp = (ImgUpRes) jsonObject;
                        // Code 1 means success: the full URL becomes the result and the screen
                        // closes. Any other code shows a toast and keeps the screen open for
                        // another try.
                        if (modelImgUp.getCode() == 1) {
                            String path = modelImgUp.getData().getFullurl();
                            setValueResult(path);
                            finish();
                        } else {
                            ViewTool.showToastShort("上传失败");
                        }
                    }
                });
    }

    /**
     * Loads an animated WebP from a raw resource into playAnim through a Fresco controller with
     * auto-play on; the listener only logs. The Animatable this controller exposes is what
     * animStart and animStop drive.
     */
    public void initWEbp() {
        LoggerEx.eLogText("动态加载WEBP 动图");
        SimpleDraweeView gif = binding.playAnim;
        ImageRequestBuilder requestBuilder = ImageRequestBuilder
                .newBuilderWithSource(ResLess.getUriToRawFile(com.elridex.mm.R.raw.audio_playing_two));
        PipelineDraweeControllerBuilder persistence = Fresco.newDraweeControllerBuilder();
        persistence.setImageRequest(requestBuilder.build());
        persistence.setAutoPlayAnimations(true);
        persistence.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                LoggerEx.eLogText("加载完成的监听");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                LoggerEx.eLogText("加载失败");
            }
        });
        gif.setController(persistence.build());
    }

    public void animStop() {
        if (binding == null) return;
        //停止动图
        SimpleDraweeView gif = binding.playAnim;
        // getAnimatable returns null until the animated image has loaded, hence the check.
        Animatable anim = gif.getController().getAnimatable();
        if (anim != null) {
            anim.stop();
        }
    }

    public void animStart() {
        if (binding == null) return;
        SimpleDraweeView gif = binding.playAnim;
        Animatable anim = gif.getController().getAnimatable();
        if (anim != null) {
            anim.start();
        }
    }

    /**
     * The service calls this over Binder, off the main thread, so each view update is posted with
     * runOnUiThread. Events are told apart by getType().
     */
    public AudioListenerAidl listenerAidl = new AudioListenerAidl.Stub() {
        @Override
        public void onAudio(AudioControlAidl audioControlAidl) throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (audioControlAidl.getType()) {
                        // There is no break here: an init event falls through and also runs the
                        // end handling, which resets ing, playState, the time label and the
                        // animation.
                        case "channel_type_play_init":
                            LoggerEx.eLogText("播放状态-直播");
                        case "channel_type_play_end":
                            ing = false;
                            playState = "pause";
                            LoggerEx.eLogText("CHANNEL_TYPE_PLAY_END =播放结束");
                            binding.audioPlayTime.setText("");
                            animStop();

                            break;
                        case "channel_type_play_seeker":
                            LoggerEx.eLogText("播放状态");
                            // Only the first progress event after a start turns the animation on;
                            // later events just update the time label from getTime_cur.
                            if (!ing) {
                                ing = true;
                                //开始播放
                                animStart();
                            }

                            binding.audioPlayTime.setText(DateTool.getTimeMS(audioControlAidl.getTime_cur()));
                            break;
                        case "channel_type_play_status":
                            LoggerEx.eLogText("播放状态:" + audioControlAidl.getStatus());
                            // Only the start status shows the pause icon and sets playState to
                            // "start". Every other status restores the play icon and "pause",
                            // which the play button then reads.
                            if (audioControlAidl.getStatus().equals("activity_server_play_start")) {
                                binding.playState.setImageResource(R.drawable.notification_play_pause);
                                playState = "start";
                            } else {
                                binding.playState.setImageResource(com.elridex.mm.R.mipmap.audio_play);
                                playState = "pause";
                            }
                            break;
                        // Logs the source change and the reported duration without changing any
                        // state.
                        case "channel_type_play_channel":
                            LoggerEx.eLogText("改变信源");
                            LoggerEx.eLogText("result.getTime_dur():" + audioControlAidl.getTime_dur());
                            //改变信源
                            break;
                    }
                }
            });

        }
    };
}
