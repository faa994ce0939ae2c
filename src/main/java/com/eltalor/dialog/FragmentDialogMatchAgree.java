/*
 * Shows a full-screen page that renders an HTML string in a WebView under a title, with a back
 * button that dismisses it. Title and HTML come in through the constructor, wait in title and
 * wapValue, and are applied in finishInit after initView has wired the back button. The binding
 * from initLayoutId supplies all views, so that call must come first. The window fills the screen
 * and passes Color.BLACK to setBarBg.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.eltalor.wap.HtmlUtil;
import com.elridex.mm.databinding.DialogFragmentMatchAgreeBinding;

public class FragmentDialogMatchAgree extends DialogFragmentBase {
    DialogFragmentMatchAgreeBinding binding;
    public String title = "";
    public String wapValue = "";

    /**
     * Re-created instances render empty title and HTML, since the fields keep their defaults.
     */
    public FragmentDialogMatchAgree() {
    }

    /**
     * Only stores the texts; nothing is rendered until finishInit.
     */
    public FragmentDialogMatchAgree(Activity mActivity, String title, String value) {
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
        binding = DialogFragmentMatchAgreeBinding.inflate(inflater);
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

    @Override
    public void finishInit() {
        binding.title.setText(title);

        initWebView();

    }

    public void initWebView() {
        WebSettings settings = binding.wvContent.getSettings();

        // Lets a page load http resources alongside https content, which the WebView default
        // blocks.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // wapValue goes through HtmlUtil.getHtmlData first. With a null base URL the document gets
        // about:blank as its origin, so relative links in the HTML have nothing to resolve
        // against.
        binding.wvContent.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(wapValue), "text/html", "UTF-8", null);
    }
}
