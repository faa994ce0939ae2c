/*
 * Lazy-loading fragment base. onCreateView wraps the subclass's content view in a new ShowFailView
 * and returns that wrapper as the fragment's view; tapping the wrapper's failure image calls
 * loadData. setUserVisibleHint records visibility in isVisible, then calls onVisible, which logs
 * and runs lazyLoad, or calls onInvisible. showLoadFail lets subclasses replace the content with
 * the failure image after a failed request.
 */
package com.eltalor.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.eltalor.tools.LoggerEx;

/**
 * @remark 懒加载Fragment封装
 */
public abstract class RxLazyFragment<T> extends BaseFragment<T> {

    /**
     * Declares its own mActivity, which hides BaseFragment.mActivity. This one is set in
     * onCreateView and onAttach and cleared in onDetach, while BaseFragment's helpers read the
     * inherited field.
     */
    public FragmentActivity mActivity;
    /**
     * 懒加载是否加载完毕
     */
    public boolean isPrepared = false;
    /**
     * 当前的Fragment是否显示
     */
    public boolean isVisible;
    /**
     * 内容view
     */
    public View parentView;

    /**
     * 数据请求失败后显示的布局
     */
    private ShowFailView mFailView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view is created first, then placed inside the failure wrapper.
        parentView = initBinding(inflater, container);
        mActivity = getSupportActivity();//保存Activity
        //使用集成了ShowFailView的RelativeLayout,每次创建视图时重新包装新的内容view
        mFailView = null;
        if (mFailView == null){
            mFailView = new ShowFailView(getActivity());
            mFailView.addDateView(parentView, new ShowFailView.CallBackListener() {
                @Override
                public void failBgOnClick() {
                   loadData();
                }
            });
        }
        // Detaches the wrapper from any parent it still has so the framework can add it.
        ViewGroup mVg = (ViewGroup) mFailView.getParent();
        if (mVg!=null){
            mVg.removeView(mFailView);
        }
        return mFailView;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity.
        mActivity = (FragmentActivity) activity;//保存当前的Activity
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }


    /**
     * 是否使用懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint just stored. onVisible runs each time the fragment becomes visible,
        // so lazyLoad can run repeatedly unless a subclass guards it.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 显示数据  只有在fragment显示时才加载数据,否则将不加载
     **/
    protected void onVisible() {
        LoggerEx.eLogText("fragment显示时才加载数据");
        lazyLoad();
    }

    /**
     * 加载数据
     */
    protected void lazyLoad() {

    }

    protected void onInvisible() {
    }

    /**
     * 当数据请求失败后显示此布局
     */
    public void showLoadFail() {
        if (mFailView != null){
            mFailView.showLoadFail();
        }
    }

}
