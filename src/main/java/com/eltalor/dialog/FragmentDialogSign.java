/*
 * Form dialog that collects a name and a phone number and submits them with an id that the caller
 * sets through setId. Two text watchers copy each field into up_name and up_phone as the user
 * types. Confirm runs sign, which checks the phone, then the name, then the id, before it sends
 * getDzSign. On a reply with code 1 it reports an empty string through callCurValue and dismisses;
 * other codes show the server message and keep the dialog open, and cancel only dismisses.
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
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.EmptyTextWatcher;
import com.elridex.mm.databinding.DialogFragmentMatchAlphaSignBinding;

/**
 * des:公共弹框
 */
public class FragmentDialogSign extends DialogFragmentBase {
     
    DialogFragmentMatchAlphaSignBinding binding;

    public String value_ok = "确定";
    public String value_content = "内容";
    /**
     * Null until setId is called; while it is null, sign returns with no message after the two
     * input checks pass.
     */
    public String id;
    /**
     * Kept in step with the phone field by its watcher. It starts empty, so sign rejects the form
     * until something is typed.
     */
    public String up_phone = "";
    public String up_name = "";

    public FragmentDialogSign() {
    }

    public FragmentDialogSign(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL_NO_BAR_ALPHA);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = DialogFragmentMatchAlphaSignBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        //可设置为半透明背景
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void initView(View view) {
        binding.cancel.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        binding.signName.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The whole current text is copied after every edit, so the field always mirrors
                // the input; text of only spaces is not empty and passes the check in sign.
                up_name = s.toString();
            }
        });
        binding.signPhone.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                up_phone = s.toString();
            }
        });
        binding.ok.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                sign();
            }
        });

    }

    public void setId(String id) {
        this.id = id;
    }

    public void sign() {
        // The phone is checked before the name, so with both fields empty only the phone prompt
        // appears.
        if (up_phone.isEmpty()) {
            ViewTool.showToastShort("请输入电话号码");
            return;
        }
        if (up_name.isEmpty()) {
            ViewTool.showToastShort("请输入姓名");
            return;
        }
        if (id == null) {
            return;
        }
        // The progress dialog is shown only after all three checks pass; the request's fail
        // callback closes it.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this)
                .getDzSign(id, up_name, up_phone, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                BaseInfo result = (BaseInfo) o;
                if (result.getCode() == 1) {
                    if (callCurValue != null) {
                        // The empty string is the only signal, so the listener learns that
                        // submission succeeded but not what was sent.
                        callCurValue.curSValue("");
                    }
                    dismiss();
                }
                else {
                    ViewTool.showToastShort(mActivity, result.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    @Override
    public void finishInit() {

    }

}
