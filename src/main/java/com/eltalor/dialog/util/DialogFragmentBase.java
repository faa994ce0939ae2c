/*
 * Lets subclasses build dialogs by choosing a theme, animation and outside-touch behaviour before
 * the dialog is shown, then filling in four hooks. onCreate applies the theme. onCreateView gets
 * the layout from initLayoutId. onViewCreated applies the outside-touch rule and the animation,
 * then calls initWindow, initView and finishInit in that order. Results reach the caller only
 * through the DialogFragmentCallReq set with setCallCurValue. The bar helpers change the dialog's
 * own window and are meant for use inside initWindow.
 */
package com.eltalor.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.eltalor.lib.R;

/**
 * 弹框基类：子类在构造中选样式（initDialogTheme）和动画（initAnim），
 * 依次由 initLayoutId 加载布局、initWindow 设置窗口、initView 绑定控件、finishInit 收尾；
 * 结果通过 callCurValue.curSValue 回传。
 */
public abstract class DialogFragmentBase extends DialogFragment {

    /**
     * 弹框样式：FLOAT 悬浮（大小由 initWindow 决定），FULL 全屏，FULL_NO_BAR 全屏无状态栏，
     * FULL_NO_BAR_ALPHA 半透明全屏
     */
    public enum ThemeType {
        FLOAT, FULL, FULL_NO_BAR, FULL_NO_BAR_ALPHA
    }

    /**
     * 进出场动画：BOTTOM 从底部滑入滑出
     */
    public enum AnimType {
        BOTTOM
    }

    /**
     * The constructor's context is kept; onAttach fills this only when no context was given.
     */
    public Context mActivity;
    /**
     * Set in onViewCreated, so it is null before the view exists.
     */
    public Dialog dialog;
    public DialogFragmentCallReq callCurValue;

    /**
     * Read once in onCreate, so initDialogTheme must run before the dialog is shown.
     */
    private int themeResId = R.style.DialogStyleNormal;
    /**
     * 0 means no custom window animation.
     */
    private int animResId;
    private boolean cancelOnTouchOutside = false;

    public DialogFragmentBase() {
    }

    public DialogFragmentBase(Context context) {
        this.mActivity = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mActivity == null) {
            mActivity = context;
        }
    }

    public abstract View initLayoutId(LayoutInflater inflater, ViewGroup container);

    public abstract void initWindow(Window window);

    public abstract void initView(View view);

    public abstract void finishInit();

    public void initDialogTheme(ThemeType themeType) {
        // FLOAT and any other value fall back to the normal style.
        switch (themeType) {
            case FULL:
                themeResId = R.style.Dialog_Fragment_Match;
                break;
            case FULL_NO_BAR:
                themeResId = R.style.Dialog_Fragment_No;
                break;
            case FULL_NO_BAR_ALPHA:
                themeResId = R.style.Dialog_Fragment_Window_Alpha;
                break;
            default:
                themeResId = R.style.DialogStyleNormal;
                break;
        }
    }

    public void initAnim(AnimType animType) {
        // Only BOTTOM sets an animation; any other value keeps the current one.
        if (animType == AnimType.BOTTOM) {
            animResId = R.style.Animation_Bottom_Dialog;
        }
    }

    /**
     * 点击弹框外部是否关闭（默认不关闭）
     */
    public void setOnTouchOutside(boolean cancelOnTouchOutside) {
        // Applied in onViewCreated, so it must be set before the dialog is shown.
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * fullScreen 为 true 时窗口全屏（内容可延伸到状态栏区域）
     */
    public void setBar(Window window, boolean fullScreen) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 状态栏背景色
     */
    public void setBarBg(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 隐藏状态栏
     */
    public void setBarHint(Window window) {
        WindowCompat.getInsetsController(window, window.getDecorView()).hide(WindowInsetsCompat.Type.statusBars());
    }

    public void setCallCurValue(DialogFragmentCallReq callCurValue) {
        this.callCurValue = callCurValue;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE together with the chosen theme must be set here, before the Dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, themeResId);
        // Re-created by the system (no-argument constructor), it lacks the values and callbacks
        // its caller set, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass inflates and returns the root view, which then becomes the dialog's
        // content.
        return initLayoutId(inflater, container);
    }

    /**
     * 此时布局已设为 Dialog 的内容，窗口参数不会再被重置
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = getDialog();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        // The animation is set before initWindow, so initWindow can still replace it.
        if (animResId != 0) {
            window.setWindowAnimations(animResId);
        }
        // The window is configured first, then the views are bound, then finishInit runs once both
        // are ready.
        initWindow(window);
        initView(view);
        finishInit();
    }
}
