/*
 * Shows a full-screen page with a back button, a title and a block of text. Both texts come
 * through the constructor and are held in title and wapValue until finishInit writes them into the
 * binding's views. The window takes the whole screen and passes Color.BLACK to setBarBg. The back
 * button only dismisses.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.databinding.DialogFragmentMatchLogBinding;

public class FragmentDialogLog extends DialogFragmentBase {
    DialogFragmentMatchLogBinding binding;
    public String title = "";
    public String wapValue = "";

    /**
     * On this path title and wapValue stay empty, and no theme or animation is applied.
     */
    public FragmentDialogLog() {
    }

    /**
     * Takes an Activity rather than a Context. title and value are only stored here and displayed
     * later in finishInit.
     */
    public FragmentDialogLog(Activity mActivity, String title, String value) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogSetApi");
        this.mActivity = mActivity;
        this.title = title;
        this.wapValue = value;
        initDialogTheme(ThemeType.FULL_NO_BAR);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = DialogFragmentMatchLogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        setBarBg(window, Color.BLACK);
        setBarHint(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
    }

    /**
     * Requires binding from initLayoutId. Both texts are applied here, after the back button is
     * wired.
     */
    @Override
    public void finishInit() {
        binding.title.setText(title);

        initWebView();

    }

    /**
     * Sets wapValue as plain text on wvContent, without loading any page.
     */
    public void initWebView() {
        binding.wvContent.setText(wapValue);
    }
}
