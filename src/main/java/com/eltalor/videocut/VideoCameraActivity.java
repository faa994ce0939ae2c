/*
 * Records a video with a camera view limited to recording. Clips are saved under the app's private
 * files directory. A finished clip's path goes back to the caller through the activity result,
 * while the left button closes the screen without one. The camera view is resumed and paused
 * together with the activity, so it only runs while this screen is in front.
 */
package com.eltalor.videocut;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.elridex.mm.databinding.ActivityVideoCameraBinding;
import com.eltalor.tools.$;

/**
 * Records a selfie video with the camera view and returns its file path in the result extra "url".
 */
public class VideoCameraActivity extends AppCompatActivity {
    private ActivityVideoCameraBinding binding;

    /**
     * Launching through the given result launcher is what lets the caller receive the "url" extra
     * when recording succeeds.
     */
    public static void startToActivity(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent($.sAppContext, VideoCameraActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jcameraview.setSaveVideoPath(getFilesDir().getPath());
        binding.jcameraview.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
        binding.jcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // only recording is offered
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The path of the saved clip goes back as the "url" extra. Finishing right away
                // means each launch returns at most one recording.
                setResult(RESULT_OK, new Intent().putExtra("url", url));
                finish();
            }
        });
        // Closes without calling setResult, so the caller gets RESULT_CANCELED and no extra.
        binding.jcameraview.setLeftClickListener(() -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.jcameraview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.jcameraview.onPause();
    }
}
