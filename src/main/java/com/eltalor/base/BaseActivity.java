/*
 * Abstract base activity that fixes the setup order for subclasses. onCreate registers the
 * activity with App and calls initWindow. It then sets the view returned by initBinding as
 * content, and runs setOnClickView, initView, initLaunch, initRecyclerView and finishCreateView in
 * that order. The binding field is typed by T for subclasses to assign. Keyboard and clipboard
 * helpers and empty refresh and loading hooks are provided to use or override.
 */
package com.eltalor.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<T> extends AppCompatActivity {
    /**
     * Raw-typed self reference set in onCreate, for use in listeners and helpers.
     */
    public BaseActivity mActivity;
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;//保存Activity引用
        // Registration lets App.removeALLActivity finish this activity later.
        App.getInstance().addActivity(this);
        // Runs before setContentView, so window changes are made before the content is attached.
        initWindow();//状态栏等初始化
        setContentView(initBinding(getLayoutInflater()));//Activity设置特定的  xml 布局
        // Clicks are wired before initView, so setOnClickView can only rely on views created by
        // initBinding.
        setOnClickView();    //设置点击事件
        initView(); //初始化视图
        initLaunch();//初始化启动
        initRecyclerView();//初始化recyclerView
        finishCreateView();
    }

    /**
     * 窗口初始化处理
     */
    public abstract void initWindow();

    /**
     * Returns the root view that onCreate passes to setContentView.
     */
    public abstract View initBinding(LayoutInflater inflater);

    /**
     * 视图点击处理
     */
    public abstract void setOnClickView();

    /**
     * 视图初始化
     */
    public abstract void initView();

    /**
     * 视图初始化页面数据后完成初始化
     */
    public void initLaunch() {
    }

    public void initRecyclerView() {
    }

    /**
     * 关键盘
     */
    public void closeKeyWord() {
        // If no decor view exists yet, nothing is hidden; otherwise its window token is used to
        // hide the soft keyboard.
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            decorView.onWindowFocusChanged(false);
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }

    }

    /**
     * 显示
     */
    public void showKeyWord() {
        try {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the keyboard for the focused view; toggles only when no view has focus. Any
            // exception is only printed.
            View focusView = getCurrentFocus();
            if (focusView != null) {
                inputManger.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
            } else {
                inputManger.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 复制文本到剪切板
     */
    public static void copy(String text, Context context) {
        // Copies the text as a plain-text clip labelled Label, replacing the current primary clip.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);

    }

    //################################下拉刷新列表视图##################################

    /**
     * @Title: loadData
     * @Description: 下拉刷新请求加载数据
     */
    public void loadData() {
    }

    /**
     * @Title: loadDataMore
     * @Description:  页面加载网络数据
     */
    public void loadDataMore() {
    }

    /**
     * @Title: finishLoadData
     * @Description: 加载网络数据完毕后收尾工作，停止加载动画
     */
    public void finishLoadData() {
    }

    /**
     * @Title: finishLoadMoreData
     * @Description: 加载网络数据完毕后收尾工作，停止加载动画
     */
    public void finishLoadMoreData() {
    }

    /**
     * @Title: showLoadProgress
     * @Description: 显示加载进度条
     */
    public void showLoadProgress() {
    }

    /**
     * @Title: hideLoadProgress
     * @Description: 隐藏进度条
     */
    public void hideLoadProgress() {
    }

    /**
     * Last step of onCreate; empty hook for subclasses.
     */
    public void finishCreateView() {
    }
}
