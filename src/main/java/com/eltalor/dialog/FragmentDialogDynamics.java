/*
 * Shows a bottom sheet of actions on the radius_top18_left_right background, full width and only
 * as tall as its content. Every button dismisses the dialog. The jail and del buttons then report
 * a fixed string through callCurValue, so one callback can tell the two actions apart, while close
 * reports nothing. The binding created in initLayoutId supplies every view, so initView depends on
 * that call coming first.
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
import com.elridex.mm.databinding.DialogFragmentDynamicsBinding;

public class FragmentDialogDynamics extends DialogFragmentBase {
    DialogFragmentDynamicsBinding binding;


    /**
     * Re-created instances skip the FLOAT theme, bottom animation and outside-touch setting of the
     * other constructor.
     */
    public FragmentDialogDynamics() {
    }

    public FragmentDialogDynamics(Context context) {
        super(context);
        LoggerEx.eLogText("11:FragmentDialogEdit");
        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
        setOnTouchOutside(true);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = DialogFragmentDynamicsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        //设置window背景
        window.setBackgroundDrawableResource(R.drawable.radius_top18_left_right);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        // Anchored to the bottom edge with full width and wrap-content height, so the sheet's
        // height follows its content.
        params.gravity = Gravity.BOTTOM;
        mActivity.getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        binding.close.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        // Reports the string "edit", and del below reports "del". Receivers branch on these exact
        // values, so changing either string changes what callers receive.
        binding.jail.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Dismisses before reporting, so the callback runs with the sheet already asked to
                // close.
                dismiss();
                if (callCurValue != null) {
                    callCurValue.curSValue("edit");
                }
            }
        });
        // Dismisses, then passes "del" when a callback is set. Without one, the click only closes
        // the sheet.
        binding.del.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
                if (callCurValue != null) {
                    callCurValue.curSValue("del");
                }
            }
        });
    }

    @Override
    public void finishInit() {

    }

}
