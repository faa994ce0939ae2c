/*
 * Shows the same centred confirm prompt as the closable variant and reuses its layout. The close
 * icon is hidden and gets no listener, so the confirm button is the only view here that dismisses
 * the dialog. initView finds the views and wires the button, and finishInit later writes value_ok
 * and value_content into them. Setters must therefore be called before that point to take effect.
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

public class FragmentDialogAffPromptNOBack extends DialogFragmentBase {
    ImageView close;
    TextView title;
    TextView content;
    TextView ok;
    /**
     * Default texts, replaced only by setter calls made before finishInit.
     */
    public String value_ok = "确定";
    public String value_content = "内容";


    /**
     * A framework-created instance takes this path and skips the theme and animation setup in the
     * other constructor.
     */
    public FragmentDialogAffPromptNOBack() {
    }

    public FragmentDialogAffPromptNOBack(Context mActivity) {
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
        // GONE rather than INVISIBLE, so the icon also gives up its space in the layout.
        close.setVisibility(View.GONE);
        // Dismisses first, then signals confirmation through callCurValue with an empty string.
        // When no callback is set, the click only dismisses.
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

    public void setValue_ok(String value_ok) {
        this.value_ok = value_ok;
    }

    public void setValue_content(String value_content) {
        this.value_content = value_content;
    }
}
