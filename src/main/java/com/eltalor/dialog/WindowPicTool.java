/*
 * Shows a small popup with a cancel item and a scan item that share one click handler. The handler
 * passes the clicked view to the PopClickListener and then dismisses. The popup is 70% of the
 * screen width and can be shown under an anchor, centred on the activity or at its bottom. Only
 * showAtCenter halves the activity window's alpha, and the dismiss listener restores it to 1.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltalor.lib.R;
import com.eltalor.listenner.PopClickListener;

public class WindowPicTool extends PopupWindow {

    public Activity context;

    private PopClickListener listener;
    /**
     * Field initialisers run after super(context) and before the constructor body, so this field
     * is set by the time initalize attaches it. Receivers tell the two items apart by the view
     * passed in.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.popClick(v);
            }
            dismiss();
        }
    };

    public WindowPicTool(Activity context) {
        super(context);
        this.context = context;
        initalize();
    }

    private void initalize() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_window_pic_tool, null);
        TextView pop_dialog_cancel = inflate.findViewById(R.id.pop_dialog_cancel);
        TextView pop_dialog_icon_scan = inflate.findViewById(R.id.pop_dialog_icon_scan);

        pop_dialog_cancel.setOnClickListener(onClickListener);
        pop_dialog_icon_scan.setOnClickListener(onClickListener);

        setContentView(inflate);
        initWindow();
    }

    private void initWindow() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast truncates to whole pixels, e.g. 1080 * 0.7 = 756.
        setWidth((int) (dm.widthPixels * 0.7));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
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

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View anchor) {
        // When the anchor is wider than the popup, this centres the popup under it. For example,
        // an anchor of 1000 and a popup of 756 give (1000 - 756) / 2 = 122. A narrower anchor
        // gives a negative offset, which shifts the popup left to centre it.
        showAsDropDown(anchor, (anchor.getWidth() - getWidth()) / 2, 0);
    }

    public void showAtCenter() {
        // The alpha is halved before showing, and the dismiss listener set in initWindow brings it
        // back to 1 when the popup is dismissed.
        backgroundAlpha(context, 0.5f);
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void showAtBottom() {
        // Unlike showAtCenter, this leaves the activity window's alpha untouched.
        showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setPopClickListener(PopClickListener listener) {
        this.listener = listener;
    }
}
