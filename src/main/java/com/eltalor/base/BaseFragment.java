/*
 * Abstract base fragment that mirrors BaseActivity's setup order. onCreateView returns whatever
 * initBinding inflates. onViewCreated stores the host activity in mActivity, then runs
 * setOnClickView, initView, initLaunch, initRecyclerView and finishCreateView in that order.
 * Because mActivity is set only in onViewCreated, helpers that use it, such as showLoadProgress
 * and closeKeyWord, need the view to exist first. Also provides a clipboard helper, empty refresh
 * hooks, and lifecycle overrides that only call super.
 */
package com.eltalor.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltalor.tools.ViewTool;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T> extends Fragment {
    //绑定视图对象
    protected T binding;
    /**
     * 当前的activity对象
     */
    public FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass inflates with the given container and returns the root view, filling
        // binding as it sees fit.
        return initBinding(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the init hooks so they can use mActivity.
        mActivity = getSupportActivity();
        setOnClickView();    //设置点击事件
        initView(); //初始化视图
        initLaunch();//初始化启动
        initRecyclerView();
        finishCreateView();
    }


    /**
     * 初始化绑定XML
     *
     * @return 根视图
     */
    public abstract View initBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    /**
     * 视图点击处理
     */
    public abstract void setOnClickView();

    /**
     * 视图初始化
     */
    public abstract void initView();

    public void initLaunch() {
    }

    public void finishCreateView() {
    }

    //----------------------------------------------------------------------
    public void initRecyclerView() {
    }

    /**
     * @Title: loadData
     * @Description: 下拉刷新请求加载数据
     */
    public void loadData() {
    }

    /**
     * @Title: loadDataMore
     * @Description:  加载网络数据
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
     * @Title: finishLoadDataMore
     * @Description: 加载网络数据完毕后收尾工作，停止加载动画
     */
    public void finishLoadDataMore() {
    }

//----------------------------------------------------------------------

    public void showLoadProgress() {
        // Shows the shared ViewTool progress dialog with an empty message on the host activity;
        // hideLoadProgress dismisses it.
        ViewTool.showProgressDialog(mActivity, "");
    }

    public void hideLoadProgress() {
        ViewTool.dismissProgressDialog();
    }

    /**
     * 获取当前Fragment所在的FragmentActivity
     *
     * @return
     */
    public FragmentActivity getSupportActivity() {
        // Returns null while the fragment is not attached to an activity.
        return super.getActivity();
    }


    /**
     * 关键盘
     */
    public void closeKeyWord() {
        // Needs mActivity, which is set in onViewCreated; if the decor view is null, nothing is
        // hidden.
        View decorView = mActivity.getWindow().peekDecorView();
        if (decorView != null) {
            decorView.onWindowFocusChanged(false);
            InputMethodManager inputManger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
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

    /**
     * RxLazyFragment overrides this overload to capture the host activity.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    /**
     * This and the following lifecycle overrides add nothing beyond calling super.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
