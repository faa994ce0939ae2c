/*
 * Shows a tappable audio clip button that plays a file through the shared MediaManager singleton,
 * looping a frame animation while playing and showing the clip length. setPath_file stores the
 * path and duration, then initData shows or hides the button and sizes it. Each tap toggles
 * between startPlayAudio and stopAudio according to state_play. A static field records which
 * instance is playing, so loading a new path into any view resets that view's animation and
 * releases the player.
 */
package com.eltalor.view.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.lib.R;
import com.eltalor.media.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class ViewAudioPlay extends RelativeLayout {
    public Context context;
    RelativeLayout layout_2;
    public ImageView img_state_flag;
    AnimationDrawable animaition ;
    public TextView txt_time;
    public boolean is_pre = false;
    public String path_file= "";
    /**
     * Shared by every instance; it is set when a view starts playing and cleared only by that same
     * view, in statePlayCover(false) or onDestroy.
     */
    private static ViewAudioPlay playing_view;
    public ViewAudioPlay(Context context) {
        super(context);
        initView(context);
    }
    public final int W_MAX= 200;
    public int w_current = 10;
    public ViewAudioPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public boolean state_play = false;

    public void initView(Context context) {
        this.context = context;
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout as children of this RelativeLayout.
        final View v = factory.inflate(R.layout.audio_play_button_layout, this, true);
        layout_2 = v.findViewById(R.id.layout_play_audio_button_even);
        img_state_flag = v.findViewById(R.id.img_play_audio_button_even);
        txt_time = v.findViewById(R.id.txt_time_audio_button_even);
        layout_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(state_play==false){
                    startPlayAudio();

                }else{
                    stopAudio();
                }
            }
        });
        // The image's background must be an AnimationDrawable or this cast throws;
        // setOneShot(false) makes it loop until stopped.
        animaition = (AnimationDrawable)img_state_flag.getBackground();
        animaition.setOneShot(false);
        // Runs with the empty default path, so the button starts hidden until setPath_file is
        // called.
        initData();
    }

    public int progress_current = 0;
    public void setPath_file(String _path_file,int _num_time){
        path_file = _path_file;
        num_time = _num_time;
        initData();
    }
    public void initData(){
        // Null and empty paths both hide the button.
        if(TextUtils.isEmpty(path_file)){
            is_pre = false;

        }else{
            is_pre = true;
        }
        if(is_pre){
            // Stops whichever view is currently animating before this one is shown with new data.
            if(playing_view != null){
                playing_view.statePlayCover(false);
            }
            MediaManager.getInstance().release();
            layout_2.setVisibility(View.VISIBLE);
            mathWProgressBar();
        }else{
            layout_2.setVisibility(View.GONE);
        }
    }
    public int num_time_max = 100;
    public int num_time = 1;
    // Maps the audio duration to a bar width, growing more slowly for longer clips
    public void mathWProgressBar(){

        if(num_time<=10){
            w_current = num_time;
        }else if(num_time<=50){
            // Example: 30 seconds gives 10 + 20 * 0.5 = 20, and 100 seconds gives 30 + 50 * 0.2 =
            // 40.
            w_current = 10+ (int)((num_time-10)*0.5);
        }else{
            w_current = 30+ (int)((num_time-50)*0.2);
        }
        // The 200 cap is reached only from 900 seconds up, since 30 + 850 * 0.2 = 200.
        if(w_current>W_MAX){
            w_current = W_MAX;
        }
        List <String> list =new  ArrayList<String>();
        for(int i=0;i<w_current;i++){
            list.add("");
        }


        // Prints the whole seconds followed by a double quote, for example 30".
        txt_time.setText(String.format("%1$d\"", num_time));
    }
    public void startPlayAudio(){
        statePlayCover(true);
        // The completion listener returns the cover to its idle state when playback reaches the
        // end.
        MediaManager.getInstance().playSound(path_file, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                statePlayCover(false);

            }
        });
    }
    public void PlayAudio(){
        MediaManager.getInstance().resume();

    }
    public void stopAudio(){
        // statePlayCover(false) also releases the MediaManager, and that happens before pause is
        // called.
        statePlayCover(false);
        MediaManager.getInstance().pause();

    }
    public void statePlayCover(boolean playing){
        state_play = playing;
        if(playing ){
            playing_view = this;
            animaition.start();
        }else {
            if(playing_view == this){
                playing_view = null;
            }
            animaition.stop();
            // The frame count minus itself is 0, so this shows the first frame.
            animaition.selectDrawable(animaition.getNumberOfFrames()-animaition.getNumberOfFrames());
            MediaManager.getInstance().release();
        }
    }
    public void onDestroy(){
        if(playing_view == this){
            playing_view = null;
        }
        MediaManager.getInstance().release();
    }

}
