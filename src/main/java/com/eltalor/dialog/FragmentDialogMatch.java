/*
 * Shows the dialog_fragment_match layout as a full-width sheet anchored at the bottom over a
 * half-dimmed background. initView and finishInit do nothing, so the dialog attaches no listeners
 * and fills no text. Whatever it shows comes from the layout alone.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.lib.R;
import com.eltalor.tools.LoggerEx;

public class FragmentDialogMatch extends DialogFragmentBase {

    /**
     * Used when the framework re-creates the fragment. That path skips the FULL theme and bottom
     * animation set in the other constructor.
     */
    public FragmentDialogMatch() {
    }

    public FragmentDialogMatch(Activity mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogSetApi");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_fragment_match, container, false);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void finishInit() {
    }
}
