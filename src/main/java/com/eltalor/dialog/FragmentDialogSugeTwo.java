/*
 * Shows a bottom-anchored sheet with a close button and two action buttons whose labels come from
 * value_suge and value_jail. Tapping an action button requests dismiss and then sends "suge" or
 * "jail" through callCurValue. initLayoutId inflates the binding and initView wires the clicks.
 * finishInit then copies the two label fields onto the buttons, so it needs the binding already
 * inflated.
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
import com.elridex.mm.databinding.DialogFragmentSugeTwoBinding;

public class FragmentDialogSugeTwo extends DialogFragmentBase {

    DialogFragmentSugeTwoBinding binding;

    /**
     * This default label is replaced by setValue_suge if that is called before finishInit. A later
     * call changes only the field, not the button already shown.
     */
    public String value_suge = "匿名举报";
    public String value_jail = "加入黑名单（屏蔽私聊消息）";

    /**
     * Has no body, so the theme and animation set by the Context constructor are skipped.
     */
    public FragmentDialogSugeTwo() {
    }

    public FragmentDialogSugeTwo(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogEdit");
        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        // 加载自定义的布局文件
        binding = DialogFragmentSugeTwoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        window.setBackgroundDrawableResource(R.drawable.radius_top18_left_right);

        // 获取Dialog布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog计算后的参数
        lp.alpha = 1.0f;    //设置背景主色调透明度
        lp.dimAmount = 0.5f;//设置阴影程度
        // Bottom gravity, full width and wrapped height hold the sheet against the lower screen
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
                // Closing first and notifying second means the callback runs after this dialog has
                // already been asked to dismiss.
                dismiss();
                if(callCurValue!=null){
                    callCurValue.curSValue("suge");
                }
            }
        });
        binding.jail.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                dismiss();
                if(callCurValue!=null){
                    callCurValue.curSValue("jail");
                }
            }
        });
    }

    @Override
    public void finishInit() {
        // Reads each field once. A null set through a setter makes setText show empty text.
        binding.suge.setText(value_suge);
        binding.jail.setText(value_jail);
    }

    public void setValue_suge(String value){
        value_suge = value;
    }
    public void setValue_jail(String value){
        value_jail = value;
    }

}
