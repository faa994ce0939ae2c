package com.eltalor.wap;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient that plays HTML5 video full screen through a VideoImpl and declares the legacy
 * openFileChooser hook for subclasses.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final VideoImpl video;

    public BaseWebChromeClient(VideoImpl video) {
        this.video = video;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        video.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        video.onHideCustomView();
    }

    /**
     * File chooser of old WebViews; by default no file is chosen.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }
}
