/*
 * Non-cancelable dialog that shows megabytes received against the total, a percentage bar and a
 * cancel view that reports to an OnOkCancelListener. Callers pass the total to setMaxSize, which
 * also starts flashing the download icon, and then feed byte counts to setProgress. At 100 percent
 * the title becomes a finished message and the icon's animation is cleared. Views come from the
 * view binding in onCreate, so both calls need the dialog shown first.
 */
package com.eltalor.upapk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalor.upapk.tool.AnimHelper;
import com.elridex.mm.R;
import com.elridex.mm.databinding.DialogUpApkProgressBinding;

public class SmartProgressDialog extends Dialog implements View.OnClickListener {
    private OnOkCancelListener onCallBackListener;
    private TextView title, cacel, size ;
    private ImageView dialog_download;

    DialogUpApkProgressBinding binding;
    private long mMaxSize = 0;
    private NumberProgressBar mProgressBar;
    /**
     * Two placeholders, received megabytes then total megabytes, each with two decimals, for
     * example 1.50M/10.00M.
     */
    private String mNumberFormat;

    public SmartProgressDialog(Context context, OnOkCancelListener onCallBackListener) {
        super(context, R.style.dialog);
        this.onCallBackListener = onCallBackListener;
        //default number format
        mNumberFormat = "%1.2fM" + "/" + "%2.2fM";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_apk_progress);
        binding= DialogUpApkProgressBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        title = binding.dialogAlert;
        size = binding.size;
        cacel = binding.dialogCancel;
        cacel.setOnClickListener(this);
        dialog_download = binding.dialogDownload;
        mProgressBar = binding.numberbar;
        // Back presses and outside taps do not close it; UpdateHelper attaches its own key
        // listener to end the download on back.
        setCancelable(false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setTitle(int textId) {
        title.setText(textId);
    }

    /**
     * 文件的最大大小
     */
    public void setMaxSize(long max) {
        mMaxSize = max;
        AnimHelper.startFlashing(dialog_download, true, 0);
    }

    /***
     * 文件的进度
     */
    public void setProgress(long progress) {
        // Dividing by 1048576 (1024 × 1024) turns bytes into megabytes: 5242880 of 10485760 bytes
        // shows 5.00M/10.00M.
        size.setText(String.format(mNumberFormat, progress / 1048576.0, mMaxSize / 1048576.0));
        // The float cast keeps the fraction before scaling, so 5242880 / 10485760 gives 0.5 and
        // then 50. With mMaxSize still 0, the int cast yields 0 for zero progress and
        // Integer.MAX_VALUE otherwise.
        int percentage = (int) ((progress / (float) mMaxSize) * 100);
        if(mProgressBar != null) {
            mProgressBar.setProgress(percentage);
        }
        // Only exactly 100 finishes; truncation keeps a value such as 99.9 at 99 until progress
        // reaches the total.
        if (percentage == 100) {
            setTitle("下载完成");
            dialog_download.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_ok) {
            onCallBackListener.onOk();
        }
        if (v.getId() == R.id.dialog_cancel) {
            onCallBackListener.onCancel();
        }
    }
}
