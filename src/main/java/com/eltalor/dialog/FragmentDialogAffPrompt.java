/*
 * Shows a centred, full-width prompt over a half-dimmed background, with a close icon and one
 * confirm button. Callers set the button and body text through the setters before the dialog
 * builds its views. finishInit then copies value_ok and value_content into the TextViews that
 * initView looked up, so it depends on initView having run first. Both controls dismiss the
 * dialog, and only confirm reports back, by passing an empty string to callCurValue when one is
 * set.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.R;

public class FragmentDialogAffPrompt extends DialogFragmentBase {
    ImageView close;
    TextView title;
    TextView content;
    TextView ok;
    /**
     * Default labels. They are shown only if the setters don't replace them before finishInit, and
     * changing them afterwards does not update the views.
     */
    public String value_ok = "确定";
    public String value_content = "内容";


    /**
     * No-argument form for framework re-creation. Such an instance skips the theme and animation
     * setup done in the other constructor.
     */
    public FragmentDialogAffPrompt() {
    }

    public FragmentDialogAffPrompt(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL_NO_BAR_ALPHA);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_fragment_aff_prompt, container, false);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        mActivity.getResources().getDisplayMetrics();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        close = view.findViewById(R.id.close);
        title = view.findViewById(R.id.aff_prompt_title);
        content = view.findViewById(R.id.aff_prompt_content);
        ok = view.findViewById(R.id.aff_prompt_ok);
        close.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        // The dialog is dismissed before the callback fires. The empty string carries no data, so
        // the callback only signals that confirm was pressed.
        ok.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
                if (callCurValue != null) {
                    callCurValue.curSValue("");
                }
            }
        });
    }

    @Override
    public void finishInit() {
        ok.setText(value_ok);
        content.setText(value_content);
    }

    /**
     * Takes effect only if called before finishInit copies the value into ok.
     */
    public void setValue_ok(String value_ok) {
        this.value_ok = value_ok;
    }

    public void setValue_content(String value_content) {
        this.value_content = value_content;
    }
}
