/*
 * Shows a centred, full-width dialog whose notice text carries two tappable links, and whose two
 * buttons report "ok" or "cancel" through callCurValue before closing. The Context constructor
 * picks the theme and the bottom animation. initLayoutId inflates the binding that initView then
 * fills, so the view must be inflated before any listener or text is set up. finishInit turns off
 * back-press and outside-touch cancelling, so within this class only the two buttons dismiss it.
 * Tapping a link only reports its label and leaves the dialog open.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.DialogFragmentSplashBinding;

public class FragmentDialogSplash  extends DialogFragmentBase {

    public String value = "";
    public String title = "";
    DialogFragmentSplashBinding binding;

    /**
     * Has no body, so a dialog built with it skips the theme and animation calls that the Context
     * constructor makes.
     */
    public FragmentDialogSplash() {
    }

    public FragmentDialogSplash(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11");
        this.mActivity = mActivity;
        // 设置样式
        initDialogTheme(ThemeType.FULL_NO_BAR_ALPHA);
        // 设置进出场动画
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        // 加载自定义的布局文件
        binding = DialogFragmentSplashBinding.inflate(inflater);
        return binding.getRoot();
    }




    @Override
    public void initWindow(Window window) {
        // 获取Dialog布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog计算后的参数
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;    //设置背景主色调透明度
        lp.dimAmount = 0.5f;//设置阴影程度
        //自定义调整View宽高
        mActivity.getResources().getDisplayMetrics();
        // Only the width is forced here. The height stays as the window already has it, and the
        // centre gravity keeps the dialog vertically centred.
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;  //宽全屏
        //设置生效
        window.setAttributes(lp);
    }





    @Override
    public void initView(View view) {
        binding.cancel.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // The callback is told first and dismiss follows, so the receiver gets "ok" or
                // "cancel" before the dialog is asked to close.
                if(callCurValue!=null){
                    callCurValue.curSValue("cancel");
                }
                dismiss();
            }
        });
        binding.ok.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                if(callCurValue!=null){
                    callCurValue.curSValue("ok");
                }
                dismiss();
            }
        });
        // Builds the notice in order: a grey lead-in, the first link, a grey joiner, the second
        // link and a grey closing sentence, finished by endSpan.
        TextSpan.getInstance()
                .with(binding.disAccountContent)
                .addString("你可阅读",R.color.gray3)
                .addClick("《用户协议》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (callCurValue != null) {
                            // Reports the link's label without its book-title brackets, so the
                            // receiver must compare against this exact string.
                            callCurValue.curSValue("用户协议");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);/**去掉下划线**/
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor =Color.TRANSPARENT;
                    }
                })
                .addString("及",R.color.gray3)
                .addClick("《隐私政策》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (callCurValue != null) {
                            callCurValue.curSValue("隐私政策");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);/**去掉下划线**/
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor =Color.TRANSPARENT;
                    }
                })
                .addString("了解详细信息，如果你同意，请点击下面按钮开始接受我们的服务",R.color.gray3)
                .endSpan();
    }

    @Override
    public void finishInit() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setValue(String v){
        value = v;
    }


}
