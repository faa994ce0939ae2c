/*
 * Builds a floating two-button confirm dialog with a title, a message, cancel and OK. It is sized
 * to three quarters of the screen width and centred on a rounded background. The four value_
 * fields hold the texts, the setters change them, and finishInit pushes all four into the
 * TextViews found in initView. finishInit must run after initView, and a setter called later has
 * no visible effect. Cancel only dismisses, while OK calls callCurValue with an empty string and
 * then dismisses.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;

public class FragmentDialogContent extends DialogFragmentBase {
    /**
     * The message starts empty, so without setValue_content the body shows no text.
     */
    public String value_content = "";
    public String value_title = "提示";
    public String value_ok = "确定";
    public String value_cancel = "取消";
    public TextView tv_content;
    public TextView tv_title;
    public TextView tv_ok;
    public TextView tv_cancel;

    /**
     * Re-created instances skip the FLOAT theme and bottom animation applied in the context
     * constructor.
     */
    public FragmentDialogContent() {
    }

    public FragmentDialogContent(Context context) {
        super(context);
        LoggerEx.eLogText("11:FragmentDialogEdit");
        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_content_view, container, false);
    }

    @Override
    public void initWindow(Window window) {
        //设置window背景
        window.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // The cast truncates: a 1080 px wide screen gives 810, and 1081 px gives 810.75, stored as
        // 810.
        params.width = (int) (dm.widthPixels * 0.75);//设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        tv_content = view.findViewById(R.id.pop_dialog_content);
        tv_title = view.findViewById(R.id.pop_dialog_title);
        tv_cancel = view.findViewById(R.id.pop_dialog_cancel);
        tv_ok = view.findViewById(R.id.pop_dialog_ok);
        tv_cancel.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Unlike cancel, OK runs the callback before dismiss is requested.
                if (callCurValue != null) {
                    callCurValue.curSValue("");
                }
                dismiss();
            }
        });
    }

    /**
     * Relies on the four TextViews from initView being set, and overwrites any text the layout
     * itself supplied.
     */
    @Override
    public void finishInit() {
        tv_title.setText(value_title);
        tv_cancel.setText(value_cancel);
        tv_ok.setText(value_ok);
        tv_content.setText(value_content);
    }


    public void setValue_content(String value_content) {
        this.value_content = value_content;
    }

    public void setValue_title(String value_title) {
        this.value_title = value_title;
    }

    public void setValue_ok(String value_ok) {
        this.value_ok = value_ok;
    }

    public void setValue_cancel(String value_cancel) {
        this.value_cancel = value_cancel;
    }
}
