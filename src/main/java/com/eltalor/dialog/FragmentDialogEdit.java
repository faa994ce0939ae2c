/*
 * Shows a bottom-anchored input bar: an edit field plus a send button. Send passes the typed text
 * to callCurValue without closing the dialog, so several messages can be sent from one showing.
 * value_send_btn is read in initView and hint in finishInit, so each setter has to be called
 * before the matching step. finishInit focuses the field and applies the hint through showDialog.
 * A SoftKeyboardHelper attached to the comment layout shows a short toast whenever the keyboard
 * opens or closes.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.listenner.SoftKeyboardHelper;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;

public class FragmentDialogEdit extends DialogFragmentBase {
    public EditText et_comment;
    public RelativeLayout layout_2;
    /**
     * Read only once, when initView labels the button. A later setValue_send_btn call does not
     * relabel it.
     */
    public String value_send_btn = "发送";
    public String hint = "请输入..";


    /**
     * A framework-created instance skips the FLOAT theme and bottom animation.
     */
    public FragmentDialogEdit() {
    }

    public FragmentDialogEdit(Context context) {
        super(context);
        LoggerEx.eLogText("11:FragmentDialogEdit");
        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_edit_view, container, false);
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;//设置透明度
        params.dimAmount = 0.5f;//设置遮罩
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void initView(View view) {
        layout_2 = view.findViewById(R.id.linear_comment);
        et_comment = view.findViewById(R.id.dialog_comment_content);
        TextView send = view.findViewById(R.id.dialog_comment_send);
        send.setText(value_send_btn);
        send.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The text is not trimmed, so whitespace-only input passes the empty check and is
                // sent. Only a truly empty field is ignored.
                String value = et_comment.getText().toString();
                if (value.isEmpty()) {
                    return;
                }
                // No dismiss follows, so the dialog stays up and the field keeps its text after
                // sending.
                if (callCurValue != null) {
                    callCurValue.curSValue(value);
                }
            }
        });


        SoftKeyboardHelper softKeyboardUtils = new SoftKeyboardHelper(getContext());
        // Listens on layout_2 and ignores keyboardHeight. Both callbacks only log and show a
        // toast.
        softKeyboardUtils.setKeyboardListener(layout_2, new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardShow(int keyboardHeight) {
                LoggerEx.eLogText("SoftKeyboardHelper");
                ViewTool.showToastShort(mActivity, "弹出");
            }

            @Override
            public void onSoftKeyboardHide(int keyboardHeight) {
                LoggerEx.eLogText("SoftKeyboardHelper");
                ViewTool.showToastShort(mActivity, "收起");
            }
        });
    }

    /**
     * Only stores the hint. It takes effect when finishInit passes it to showDialog.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void finishInit() {
        showDialog(hint);
    }

    /**
     * Can also be called directly after initView to refocus the field with a new hint. et_comment
     * must already be set, or this throws NullPointerException.
     */
    public void showDialog(String hint) {
        et_comment.setFocusable(true);
        et_comment.requestFocus();
        et_comment.setHint(hint);
    }

    public void setValue_send_btn(String value_send_btn) {
        this.value_send_btn = value_send_btn;
    }

}
