/*
 * Modal dialog built from a layout the caller supplies, with a title, a message, an OK text view
 * and a cancel image. Taps on the OK and cancel views are forwarded to an OnOkCancelListener.
 * Views are looked up in onCreate, which runs on the first show(), so the setters need the dialog
 * shown first. Taps do not dismiss the dialog; that is left to the listener.
 */
package com.eltalor.upapk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalor.lib.R;

//弹框
public class SmartAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * The layout must contain views with the dialog_alert, dialog_messge, dialog_ok and
     * dialog_cancel ids, or the lookups in onCreate return null and setting their click listeners
     * fails.
     */
    private int layoutId;
    private OnOkCancelListener onCallBackListener;
    private TextView  title, message, ok;
    public ImageView cacel    ;

    public SmartAlertDialog(Context context, int layoutId, OnOkCancelListener onCallBackListener) {
        super(context, R.style.Dialog_Fragment_Window_Alpha);
        this.layoutId = layoutId;
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        title = findViewById(com.elridex.mm.R.id.dialog_alert);
        message = findViewById(com.elridex.mm.R.id.dialog_messge);
        ok = findViewById(com.elridex.mm.R.id.dialog_ok);
        ok.setOnClickListener(this);
        cacel = findViewById(com.elridex.mm.R.id.dialog_cancel);
        cacel.setOnClickListener(this);
    }


    public void setMessage(String text) {
        message.setText(text);
    }

    public void setMessage(int textId) {
        message.setText(textId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setTitle(int textId) {
        title.setText(textId);
    }

    public void setOKText(String text) {
        ok.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Each id is tested on its own, so only the view whose id matches fires its callback.
        if (v.getId() == com.elridex.mm.R.id.dialog_ok) {
                onCallBackListener.onOk();
        }
        if (v.getId() == com.elridex.mm.R.id.dialog_cancel) {
                onCallBackListener.onCancel();
        }
    }

}
