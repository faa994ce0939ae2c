/*
 * Asks the user for a written reason in an edit field and hands the trimmed text back through
 * callCurValue. The dialog is centred at full width. Views come from a view-binding object created
 * in initLayoutId, so initView relies on that call having happened first. OK rejects short input
 * with a toast and keeps the dialog open. Only accepted input triggers the callback and dismissal,
 * while cancel dismisses without reporting anything.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.EmptyTextWatcher;
import com.elridex.mm.databinding.DialogFragmentMatchAlphaDisAccountBinding;

public class FragmentDialogDisAccount extends DialogFragmentBase {
    DialogFragmentMatchAlphaDisAccountBinding binding;
    public String value_ok = "确定";
    public String value_content = "内容";


    /**
     * A framework-created instance skips the theme and animation setup of the context constructor.
     */
    public FragmentDialogDisAccount() {
    }

    public FragmentDialogDisAccount(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL_NO_BAR_ALPHA);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        // binding is kept in a field because the click listeners in initView read the edit field
        // and buttons through it.
        binding = DialogFragmentMatchAlphaDisAccountBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        // Cancel closes the dialog without calling callCurValue.
        binding.cancel.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        binding.disAccountEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
        binding.ok.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The text is trimmed before the check, so surrounding spaces neither count toward
                // the length nor reach the callback.
                String value = binding.disAccountEdit.getText().toString().trim();
                // The trimmed text must be at least 10 characters. Ten spaces trim to empty and
                // fail, a nine-character reason fails, and a ten-character one passes. On failure
                // the method returns early, so the dialog stays open with the typed text intact.
                if (value.isEmpty() || value.length() < 10) {
                    ViewTool.showToastShort("原因描述不少于10个字！");
                    return;
                }
                // The callback runs before dismiss. With no callback set, valid input just closes
                // the dialog.
                if (callCurValue != null) {
                    callCurValue.curSValue(value);
                }
                dismiss();
            }
        });
    }

    @Override
    public void finishInit() {
    }

    public void setValue_ok(String value_ok) {
        this.value_ok = value_ok;
    }

    public void setValue_content(String value_content) {
        this.value_content = value_content;
    }
}
