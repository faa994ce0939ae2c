/*
 * Moves a WebView's full-screen video view onto the activity's decor view and hides the WebView,
 * then reverses this when the page leaves full screen. The shown view and its callback are kept
 * between the two calls, so only one full-screen view exists at a time.
 */
package com.eltalor.wap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a web page's HTML5 video full screen: the video view covers the activity and the
 * WebView is hidden until the page leaves full screen.
 */
public class VideoImpl {
    private final Activity activity;
    private final WebView webView;
    private View customView;
    private WebChromeClient.CustomViewCallback callback;

    public VideoImpl(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while a view is already showing is refused by telling the page that its
        // view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        this.callback = callback;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.GONE);
    }

    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        // The page is told only after the view is removed and the WebView is visible again; the
        // callback is then dropped.
        callback.onCustomViewHidden();
        callback = null;
    }
}
