/*
 * Shows a full-width comment input popup at the bottom of an activity, and the popup closes itself
 * when the text is submitted or when the keyboard goes away. Submitting trims the entered text,
 * hands it to the PopClickListener and dismisses; empty input still arrives as an empty string. A
 * layout-change listener on the input row records the row's screen y in old_height and dismisses
 * when the row moves down, which is how a hiding keyboard is detected under the resize soft-input
 * mode. dismiss resets old_height so the next showing starts without a stale position.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalor.lib.R;
import com.eltalor.listenner.PopClickListener;

public class WindowEditComment extends PopupWindow {
    public Activity context;

    public RelativeLayout layout_2;
    public EditText edit;
    public TextView tv_submit;

    public String hintText = "写评论…";
    public int old_height = 0;
    private PopClickListener listener;
    public int[] location = new int[2];


    public WindowEditComment(Activity context) {
        this.context = context;
        initalize();
    }

    private void initalize() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_video_confirm_edit, null);
        layout_2 = inflate.findViewById(R.id.confirm_dialog_edit_layout);
        edit = inflate.findViewById(R.id.dialog_comment_content);

        tv_submit = inflate.findViewById(R.id.dialog_comment_send);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edit.getText().toString().trim();
                if (listener != null) {
                    listener.popClick(v, trim);
                }
                WindowEditComment.this.dismiss();
            }
        });        // 布局下移（键盘收起）时关闭弹窗
        layout_2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (oldBottom != 0 && bottom != 0) {
                    layout_2.getLocationOnScreen(location);
                    int y = location[1];
                    if (old_height != 0) {
                        if (y != old_height) {
                            // A larger y means the row moved down. For example, y is 1200 with the
                            // keyboard up and 1800 once it hides; 1200 < 1800, so the popup
                            // dismisses. A move up only updates old_height.
                            if (old_height < y) {
                                //键盘收起
                                dismiss();
                            }
                        }
                    }
                    old_height = y;
                }
            }
        });

        setContentView(inflate);
        initWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing this after super.dismiss means the next showing starts with no previous y, so
        // its first layout is only recorded, not compared.
        old_height = 0;
    }

    private void initWindow() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        setWidth(dm.widthPixels);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the EditText take input. INPUT_METHOD_NEEDED and ADJUST_RESIZE make
        // the popup move with the keyboard, and the layout listener relies on that movement.
        setFocusable(true);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(context, 1f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Sets the activity window's alpha. This class only ever passes 1f, both at setup and again on
     * dismiss.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom() {
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setPopClickListener(PopClickListener listener) {
        this.listener = listener;
    }
}
