/*
 * Presents a bottom-anchored sheet with a close button and three action buttons. Each action
 * button requests dismiss and then passes a fixed key to callCurValue: suge gives "sign", jail
 * gives "edit" and del gives "del". The Context constructor sets a floating theme and the bottom
 * animation, and passes true to setOnTouchOutside. initLayoutId inflates the binding that initView
 * wires up. Receivers must match these keys exactly; they differ from the keys the two-button
 * sheet sends for the same button names.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.databinding.DialogFragmentSugeThreeBinding;

public class FragmentDialogSugeThree extends DialogFragmentBase {

    DialogFragmentSugeThreeBinding binding;

    public String value_suge = "匿名举报";
    public String value_jail = "加入黑名单（屏蔽私聊消息）";

    /**
     * Has no body, so it skips the theme, animation and setOnTouchOutside calls of the Context
     * constructor.
     */
    public FragmentDialogSugeThree() {
    }

    public FragmentDialogSugeThree(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogEdit");
        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
        setOnTouchOutside(true);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        // 加载自定义的布局文件
        binding = DialogFragmentSugeThreeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        // The background drawable is set on the window before the layout parameters are read and
        // written back.
        window.setBackgroundDrawableResource(R.drawable.radius_top18_left_right);

        // 获取Dialog布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog计算后的参数
        lp.alpha = 1.0f;    //设置背景主色调透明度
        lp.dimAmount = 0.5f;//设置阴影程度
        // Bottom gravity with full width and wrapped height pins the sheet to the screen's lower
        // edge at the height of its content.
        lp.gravity = Gravity.BOTTOM;
        //自定义调整View宽高
        mActivity.getResources().getDisplayMetrics();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;  //宽全屏
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高
        //设置生效
        window.setAttributes(lp);
    }

    @Override
    public void initView(View view) {
        binding.close.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                dismiss();
            }
        });
        binding.suge.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // dismiss is requested before the callback runs, so a receiver that opens another
                // dialog does so after this one has been asked to close.
                dismiss();
                if(callCurValue!=null){
                    callCurValue.curSValue("sign");
                }
            }
        });
        binding.jail.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                dismiss();
                if(callCurValue!=null){
                    callCurValue.curSValue("edit");
                }
            }
        });
        binding.del.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                dismiss();
                if(callCurValue!=null){
                    callCurValue.curSValue("del");
                }
            }
        });
    }

    @Override
    public void finishInit() {

    }

    public void setValue_suge(String value){
        value_suge = value;
    }
    public void setValue_jail(String value){
        value_jail = value;
    }

}
