// Stand-in for the cjt2325 camera library, which no registry serves: a camera view without a
// camera. It shows a tip, a "返回" button (the left click listener) and a "录制" button. "录制"
// records: it writes a small MP4 file (an empty ISO media file) into the save path and reports
// it, with a blank first frame, to JCameraListener.recordSuccess; when the features allow only
// photos it reports a blank photo to captureSuccess instead. Without the RECORD_AUDIO permission
// recording reports ErrorListener.AudioPermissionError; a file that cannot be written, onError.
package com.cjt2325.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    public static final int MEDIA_QUALITY_HIGH = 20 * 100000;
    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;
    public static final int MEDIA_QUALITY_LOW = 12 * 100000;

    /** An MP4 "ftyp" box (brand isom) followed by an empty "mdat" box. */
    private static final byte[] EMPTY_MP4 = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'm', 'd', 'a', 't'};

    private final TextView tip;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private JCameraListener cameraListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tip = new TextView(context);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout buttons = new LinearLayout(context);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        Button record = new Button(context);
        record.setText("录制");
        record.setOnClickListener(v -> record());
        buttons.addView(back);
        buttons.addView(record);
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setFeatures(int state) {
        features = state;
    }

    /** No effect: the written file holds no frames, whatever the bit rate. */
    public void setMediaQuality(int quality) {
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /** No effect: there is no camera preview to start. */
    public void onResume() {
    }

    /** No effect: there is no camera preview to stop. */
    public void onPause() {
    }

    private void record() {
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        if (features == BUTTON_STATE_ONLY_CAPTURE) {
            if (cameraListener != null) {
                cameraListener.captureSuccess(frame);
            }
            return;
        }
        if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        File dir = new File(saveVideoPath == null ? getContext().getCacheDir().getPath() : saveVideoPath);
        File video = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(EMPTY_MP4);
            }
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        if (cameraListener != null) {
            cameraListener.recordSuccess(video.getPath(), frame);
        }
    }
}
