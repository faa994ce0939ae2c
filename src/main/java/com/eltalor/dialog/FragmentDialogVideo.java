/*
 * Shows a bottom-anchored sheet offering two upload choices and a close button. Choosing upAlbum
 * or upVideo requests dismiss and then sends "album" or "video" through callCurValue, while close
 * only dismisses. The Context constructor sets a floating theme and the bottom animation,
 * initLayoutId inflates the binding, and initView wires its buttons. finishInit has nothing to do.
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
import com.elridex.mm.databinding.DialogFragmentVideoBinding;

public class FragmentDialogVideo extends DialogFragmentBase {

    DialogFragmentVideoBinding binding;

    /**
     * Has no body, so it skips the theme and animation calls of the Context constructor.
     */
    public FragmentDialogVideo() {
    }

    public FragmentDialogVideo(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogEdit");
        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        // 加载自定义的布局文件
        binding = DialogFragmentVideoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        // Set before the attributes are read, so the background is in place when the window
        // parameters are applied.
        window.setBackgroundDrawableResource(R.drawable.radius_top18_left_right);

        // 获取Dialog布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog计算后的参数
        lp.alpha = 1.0f;    //设置背景主色调透明度
        lp.dimAmount = 0.5f;//设置阴影程度
        lp.gravity = Gravity.BOTTOM;
        //自定义调整View宽高
        mActivity.getResources().getDisplayMetrics();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;  //宽全屏
        // With bottom gravity and full width, the wrapped height makes the sheet as tall as its
        // content and flush with the lower edge.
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
        binding.upAlbum.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                dismiss();
                // The null check lets the sheet work with no callback set; in that case the choice
                // is dropped after closing.
                if(callCurValue!=null){
                    callCurValue.curSValue("album");
                }
            }
        });
        binding.upVideo.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                dismiss();
                if(callCurValue!=null){
                    callCurValue.curSValue("video");
                }
            }
        });
    }

    @Override
    public void finishInit() {

    }

}
