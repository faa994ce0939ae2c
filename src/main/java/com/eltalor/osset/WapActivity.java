/*
 * Shows one web page inside an activity and keeps navigation inside it. The URL arrives as the
 * "final_value" intent extra, and initView picks up the views. finishCreateView then calls
 * loadData, which sets up the WebView's clients and listeners before loading that URL. Link
 * clicks, new-window requests and target _blank links are all routed back into the one WebView,
 * while other schemes and downloads go to outside apps through ACTION_VIEW intents. Long-pressing
 * an image stores its address in url_img and opens a popup whose scan action reads that field to
 * decode a QR code.
 */
package com.eltalor.osset;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.transition.AutoTransition;
import androidx.transition.Explode;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.dialog.WindowPicTool;
import com.eltalor.glide.BitmapRes;
import com.eltalor.glide.GetBitmapToGlide;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ScreenTool;
import com.eltalor.tools.ViewTool;
import com.eltalor.wap.BaseWebChromeClient;
import com.eltalor.wap.VideoImpl;
import com.eltalor.wap.X5WebView;
import com.eltalor.zxing.even.QRHelper;
import com.google.zxing.Result;
import com.elridex.mm.databinding.ActivityWapBinding;

public class WapActivity extends BaseActivity<ActivityWapBinding> {
    X5WebView mWebView;
    ProgressBar mProgressBar; // WebViewProgress
    public String url = "";
    RelativeLayout layout;
    /**
     * initView overwrites this with the "final_value" extra, so this starting value only holds
     * until then.
     */
    private String curUrl = "https://www.baidu.com/";

    /**
     * Pairs with initView: the URL is stored under the same "final_value" key that initView reads
     * back.
     */
    public static void startToActivity(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, WapActivity.class);
        intent.putExtra("final_value", url);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityWapBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        // Closing goes through App's removeActivity, not through finish.
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(WapActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        // Reads the key written by startToActivity; loadData later loads whatever this holds.
        curUrl = getIntent().getStringExtra("final_value");
        mProgressBar = binding.progressbarTestWap;
        mWebView = binding.webTestWap;
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // loadData uses mWebView and mProgressBar, so initView must have assigned them first. The
        // popup is built afterwards, and showWindowPicDialog returns early while windowPicTool is
        // still null.
        loadData(); // 在窗体创建完成后再加载网页
        initWindowPicDialog();
    }


    @Override
    public void loadData() {
        // 开启javascript
        X5WebView.setWebContentsDebuggingEnabled(isDebuggableBuild());
        // JavaScript is needed for the link-rewriting script that onPageFinished runs on each
        // loaded page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {//能进行一些处理，例如跳转拦截、打开网页异常拦截、https拦截等等。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps every http and https navigation inside this
                // WebView instead of handing it to another app.
                if (url.startsWith("http://") || url.startsWith("https://")) {//处理http协议，网页跳转等
                    view.loadUrl(url);
                    return true;
                } else {//处理自定义协议，暂未找到APP,其他处理方式
                    // The WebView never loads any other scheme itself, since every branch returns
                    // true; only schemes other than "ssss" are sent out as an intent.
                    Uri uri = Uri.parse(url);
                    //自定义scheme调用APP
                    if (!uri.getScheme().equals("ssss")) {//自定义scheme
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With component and selector cleared, the intent is resolved only
                            // from its data and the BROWSABLE category, not from any explicit
                            // target.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        } catch (Exception e) {
                            LoggerEx.eLogText("startActivity failed");
                            ViewTool.showToastShort("未安装相关应用");
                        }
                    }
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer WebView versions call this overload; passing the URL string on keeps one
                // set of rules for both.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Pairs with onReceivedError hiding the view: starting any new load makes it
                // visible again.
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After the hook, a script sets every anchor whose target is _blank to _self, so
                // those links open in this WebView and pass through shouldOverrideUrlLoading. For
                // example, a page with three links, one marked _blank, ends with all three opening
                // in place.
                webViewLoadFinished();
                // 将 target 为 _blank 的链接改为在当前页面打开
                view.loadUrl("javascript: " +
                        "var allLinks = document.getElementsByTagName('a'); " +
                        "if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {" +
                        "var link = allLinks[i];" +
                        "var target = link.getAttribute('target'); " +
                        "if (target && target == '_blank') {" +
                        "link.href = link.href;" +
                        "link.setAttribute('target','_self');" +
                        "}}}");
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // 用于加载失败显示的界面，根据自己了需求来定。
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
            }

            /**
             * 证书出错时回调，取消加载
             * @param view
             * @param handler
             * @param error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded.
                handler.cancel();
            }
        });

        // 网页交互事件的响应，例如新窗口、定位权限、文件选择等。
        mWebView.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(this, mWebView)) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress value goes on to setWebProgress, which hides the bar at 100.
                setWebProgress(newProgress);
            }
            /**
             * 网页请求打开新窗口时，交给新建的 WebView，其跳转再由当前页面加载。
             */
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The new WebView is added as a child of the requesting view and handed back
                // through the transport, and sendToTarget completes the window creation. Its first
                // navigation is loaded in mWebView instead, and the temporary view is then removed
                // and destroyed.
                WebView newWebView = new WebView(WapActivity.this);
                view.addView(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                newWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        mWebView.loadUrl(url);
                        mWebView.removeView(view);
                        view.destroy();
                        return true;
                    }
                });
                return true;
            }

            /**
             * 判断定位权限
             */
           @Override
           public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
               super.onGeolocationPermissionsShowPrompt(origin, callback);
               // Grants location to every origin that asks. The third argument, false, means the
               // grant is not kept, so this callback fires again on the next request.
               callback.invoke(origin, true, false);
           }

            /**
             * 选择文件
             */
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                openFileChooser(valueCallback, "");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback, acceptType);//可以进行加载指定文件。
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return true;
            }
        });

        // 下载交给系统浏览器处理
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // The app does not store the download itself; the URL is opened by whatever app
                // handles ACTION_VIEW.
                downloadByBrowser(url);
            }
        });

        // 长按图片时弹出图片操作窗口
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView webView = (WebView) v;
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Returning true in every case consumes the long press, so the WebView's default
                // long-press handling never runs, whether or not an image was hit.
                if (null == hitTestResult)
                    return true;
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // For these two hit types getExtra holds the image address; an empty one opens
                    // nothing.
                    String url_img = hitTestResult.getExtra();
                    LoggerEx.eLogText(url_img);
                    if (EmptyTool.isEmpty(url_img))
                        return true;
                    showWindowPicDialog(url_img);
                }
                return true;
            }
        });
        // Loading comes last, so every client and listener above is in place before the first
        // request.
        webViewLoadUrl(curUrl);
    }

    /**
     * 使用系统默认浏览器下载
     *
     * @param url the url
     */
    private void downloadByBrowser(String url) {
        // Unlike the scheme handler in shouldOverrideUrlLoading, this intent keeps its default
        // flags and only catches ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //设置Category为Browsable
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LoggerEx.eLogText("startActivity failed");
            ViewTool.showToastShort("未安装相关应用");
        }
    }

    /**
     * 将系统返回键写进网页的后退 有两个需求
     * 1、当存在上级页面时返回一级级返回
     * 2、没有上级的时候就关闭当前页面。
     */
    @Override
    public void onBackPressed() {
        // isCanBack has a side effect: when history exists it already goes back one page, so
        // finish runs only on the first page. For example, after visiting A and then B, the first
        // back shows A and the second closes the activity.
        if (!isCanBack()) {
            finish();
        }
    }

    public boolean isCanBack() {
        // 如果存在网页后退界面，则进行跳转到上一级界面。
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers and resumeTimers act on all WebViews in the process, not only this one, so
        // the two calls must stay paired across onPause and onResume.
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Removing children first also drops any popup WebView that onCreateWindow attached
            // and that is still attached.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Releases the resources of the shared Glide helper that the QR scan popup uses.
        GetBitmapToGlide.getInstance().closeRes();
    }

    public void webViewLoadUrl(String url) {
        // Showing the bar before loadUrl makes it visible ahead of the first progress callback.
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
        LoggerEx.eLogText(url);
    }


    public void webViewLoadFinished(){

    }
    /**
     * 上一个位置
     *
     * @param webView the web view
     */
    public void webViewShowLastUrl(WebView webView) {
        webView.goBack(); // 回退
    }

    /**
     * 后一个位置
     *
     * @param webView the web view
     */
    public void webViewShowNextUrl(WebView webView) {
        webView.goForward(); // 前进
    }

    /**
     * web 刷新
     *
     * @param webView the web view
     */
    public void webViewReload(WebView webView) {
        webView.reload();// 刷新
    }

    /**
     * 进度加载
     *
     * @param webView the web view
     */
    public void initWepProgressBar(WebView webView) {
        // Setting a client replaces the one installed in loadData, so calling this on mWebView
        // would drop its popup, geolocation and video handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setWebProgress(newProgress);
            }
        });
    }

    private void setWebProgress(int newProgress) {
        // Any value of 100 or more counts as finished. For example, 45 shows the bar at 45; 100
        // fills the bar and then hides it; a later load makes it visible again through the else
        // branch.
        if (newProgress >= 100) {// 说明页面加载完成
            mProgressBar.setProgress(100);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
    }

    /**
     * 配置
     *
     * @param webView the web view
     */
    public void setWebContent(WebView webView) {
        // The setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(isDebuggableBuild());
    }

    private boolean isDebuggableBuild() {
        // FLAG_DEBUGGABLE comes from the manifest's debuggable attribute; the mask tests just that
        // bit.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void setJSInterface(WebView mWebView) {
        // Exposes getsid to page scripts as a method on the global Android object; it applies to
        // pages loaded after this call.
        mWebView.addJavascriptInterface(new JSInterfaceSendParam(), "Android");
    }

    public class JSInterfaceSendParam {
        @JavascriptInterface
        public int getsid() {
            LoggerEx.eLogText("JavascriptInterface  int 2");
            return 2;
        }
    }

    public void scrollTop() {
        //从currentY 高处滚动回 scrollView 顶部
        int currentY = ScreenTool.getPxByDp(mWebView.getContentHeight(), mActivity);  //获取当前 网页的高度
        int y = ScreenTool.getScreenHeight(mActivity);   //获取 手机屏幕的高度
        // Returns when the screen is taller than the page. Otherwise the animation starts at page
        // height minus screen height: with a 6000 px page and a 2400 px screen, scrollY runs from
        // 3600 to 0 over 500 ms, whatever the current scroll position.
        if (y > currentY) {
            return;
        }
        //滚动回顶部一共花 500毫秒
        ObjectAnimator.ofInt(mWebView, "scrollY", currentY - y, 0).setDuration(500).start();
    }

    public void beginDelayedTransition() {
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // The margins of 50 and 80 are converted by ViewTool.pxPointDp before use, and an
        // AutoTransition of 1000 ms then animates the layout change.
        relativeLayout.setMargins(ViewTool.pxPointDp(50), 0, ViewTool.pxPointDp(80), 0);
        layout.setLayoutParams(relativeLayout);
        TransitionSet transition = new AutoTransition();
        transition.setDuration(1000);
        TransitionManager.beginDelayedTransition(layout, transition);
    }

    public void beginDelayedTransition_iv(RelativeLayout layoutIv, boolean isVisible) {
        // Fade  渐现   Fade.IN   渐现    Fade.OUT  渐隐
        Fade fade = new Fade(Fade.IN);

        Transition slide = new Slide();

        Transition mEpicenterSender = new Explode();

        // Both branches call beginDelayedTransition before setVisibility, because the transition
        // records the current state at that call and animates to the state after the change. Fade
        // and slide run together over 300 ms.
        if (isVisible) {
            //传入渐变的执行类  actionType IN 渐现 隐藏-显示   OUT 消失  显示- 隐藏
            TransitionSet set1 = new TransitionSet();
            set1.setDuration(300);
            set1.addTransition(new Fade(Fade.IN)) // 调用渐现函数时 使用
                    .addTransition(new Slide()).setOrdering(TransitionSet.ORDERING_TOGETHER);
            TransitionManager.beginDelayedTransition(layoutIv, set1);
            layoutIv.setVisibility(View.VISIBLE);
        } else {
            TransitionSet set1 = new TransitionSet();
            set1.setDuration(300);
            set1.addTransition(new Fade(Fade.OUT)) // 调用渐隐函数时 使用
                    .addTransition(new Slide()).setOrdering(TransitionSet.ORDERING_TOGETHER);
            TransitionManager.beginDelayedTransition(layoutIv, set1);
            layoutIv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LoggerEx.eLogText("onKeyDown");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LoggerEx.eLogText("dispatchKeyEvent:");
        // Only logs the back key on release; every event still goes on to the superclass.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                LoggerEx.eLogText("event.getKeyCode():" + event.getKeyCode());
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        LoggerEx.eLogText("SoftKeyboardHelper");
    }

    /**
     * Indices into getCompoundDrawables, which returns drawables in left, top, right, bottom
     * order.
     */
    public final int DRAWABLE_LEFT = 0;

    public final int DRAWABLE_TOP = 1;

    public final int DRAWABLE_RIGHT = 2;

    public final int DRAWABLE_BOTTOM = 3;

    /**
     * 监听 EditText 右侧图标区域的点击
     *
     * @param edit
     */
    public void addEditDrawableListener(EditText edit) {
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is examined; other actions return false, so the EditText still
                // handles them. The right edge is the view's screen x plus its width: with x 100,
                // width 600 and a 48 px drawable, a release at raw x 652 or more is consumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] locations = new int[2];
                    edit.getLocationOnScreen(locations);
                    int edLeftLocation = locations[0];
                    int rightDrawableSize = edLeftLocation + edit.getWidth();
                    if (edit.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                        if (event.getRawX() >= (rightDrawableSize - edit.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            LoggerEx.eLogText("当前为右边的图标区域");
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
    }

    public WindowPicTool windowPicTool;

    private void initWindowPicDialog() {
        windowPicTool = new WindowPicTool(mActivity);
        windowPicTool.setPopClickListener(new NoFastClickListener() {
            @Override
            public void fastPopClick(View v) {
                // url_img is read at click time, so the scan uses the value showWindowPicDialog
                // stored before showing the popup.
                if (v.getId() == R.id.pop_dialog_icon_scan) {
                    GetBitmapToGlide.getInstance().setUrl_img(url_img).setBitmapRes(new BitmapRes() {
                        @Override
                        public void glideBitmapRes(Bitmap bitmap) {
                            if (bitmap != null) {
                                Result result = QRHelper.scan(bitmap);
                                if (result != null) {
                                    String resultStr = result.getText();
                                    // A result counts only if its text starts with "http", and
                                    // then it is just logged. A null bitmap, no code found or any
                                    // other text all end in the toast.
                                    if (resultStr.startsWith("http")) {
                                        LoggerEx.eLogText(resultStr);
                                        return;
                                    }
                                }
                            }
                            ViewTool.showToastShort("无法识别图片！");
                        }
                    }).startGlideBitmap();
                }
                int id = v.getId();
                int pop_dialog_icon_normal = R.id.pop_dialog_icon_normal;
                if (id == pop_dialog_icon_normal) {

                }
            }
        });
    }

    /**
     * Shared between the long-press path and the scan handler; each long press on an image
     * overwrites it.
     */
    public String url_img = "";

    private void showWindowPicDialog(String url_img) {
        if (windowPicTool == null)
            return;
        // Stored before the popup opens so that its scan action works on this image.
        this.url_img = url_img;
        windowPicTool.showAtCenter();
    }
}
