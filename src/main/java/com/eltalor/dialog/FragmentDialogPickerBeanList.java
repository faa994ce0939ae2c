/*
 * Bottom sheet holding a PickerListBeanView wheel over a list of PickerBean entries, with title,
 * cancel and confirm labels that the three setters can change. The constructor stores the list and
 * the starting index. initView fills the wheel, selects that index or falls back to the first
 * entry, and records each wheel selection in cur_select. Confirm reports the name of cur_select
 * through callCurValue and then dismisses, while cancel only dismisses.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.dialog.util.PickerBean;
import com.eltalor.lib.R;
import com.eltalor.tools.LoggerEx;
import com.eltalor.view.picker.PickerListBeanView;

import java.util.List;

/**
 * des:公共弹框
 */
public class FragmentDialogPickerBeanList extends DialogFragmentBase {
    /**
     * Declared here as well as in the base class, so code in this class reads this field; the
     * constructor passes the activity to super and also assigns it here.
     */
    public Activity mActivity;
    public String tvValueTitle = "请选择";
    public String tvValueCancel = "取消";
    public String tvValueOk = "确定";
    private PickerListBeanView month_pv;
    private List<PickerBean> sections;

    /**
     * Starting index. initView falls back to 0 when it is at or past the end of sections; for
     * example, 5 with three entries selects entry 0.
     */
    public int cur_select_num = 0;
    /**
     * The entry that confirm reports. It is first set in initView and is then replaced on each
     * wheel selection.
     */
    public PickerBean cur_select;

    public TextView tvCancel;
    public TextView tvOk;
    public TextView tvTitle;

    public FragmentDialogPickerBeanList() {
    }

    public FragmentDialogPickerBeanList(Activity mActivity, List<PickerBean> sections,int cur_select_num) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogSetApi");
        this.mActivity = mActivity;
        this.sections = sections;
        this.cur_select_num = cur_select_num;

        initDialogTheme(ThemeType.FLOAT);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_picker_choice, container, false);
    }

    @Override
    public void initWindow(Window window) {
        window.setBackgroundDrawableResource(R.drawable.radius_top18_left_right);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //可设置为半透明背景
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT keeps the sheet to the height of the picker layout, so it sits as a strip
        // at the bottom of the screen.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * The three label setters take effect only if called before initView, which copies the strings
     * into the TextViews once.
     */
    public void setTvValueOk(String tvValueOk) {
        this.tvValueOk = tvValueOk;
    }

    public void setTvValueCancel(String tvValueCancel) {
        this.tvValueCancel = tvValueCancel;
    }

    public void setTvValueTitle(String tvValueTitle) {
        this.tvValueTitle = tvValueTitle;
    }

    @Override
    public void initView(View view) {
        // 滚轮
        month_pv = view.findViewById(R.id.month_pv);
        month_pv.setData(sections);
        // sections must hold at least one entry, because the fallback branch reads index 0.
        if (sections.size() > cur_select_num) {
            cur_select = sections.get(cur_select_num);
            month_pv.setSelected(cur_select_num);
        }
        else {
            cur_select = sections.get(0);
            month_pv.setSelected(0);
        }
        month_pv.setOnSelectListener(new PickerListBeanView.onSelectListener() {
            @Override
            public void onSelect(PickerBean text) {
                cur_select = text;
                LoggerEx.eLogText(text.getName());
            }
        });
        month_pv.setIsLoop(false);
        tvCancel = view.findViewById(R.id.dialog_picker_cancel);
        tvCancel.setOnClickListener(v -> {
            if (dialog != null) {
                dismiss();
            }
        });
        tvTitle = view.findViewById(R.id.dialog_picker_title);
        tvOk = view.findViewById(R.id.dialog_picker_ok);
        tvOk.setOnClickListener(v -> {
            LoggerEx.eLogText("tvOk");
            if (dialog != null) {
                if (callCurValue != null) {
                    // Only the name is reported, not the PickerBean itself, so a listener cannot
                    // tell apart two entries that share a name.
                    callCurValue.curSValue(cur_select.getName());
                }
                dismiss();
            }
        });
        tvTitle.setText(tvValueTitle);
        tvCancel.setText(tvValueCancel);
        tvOk.setText(tvValueOk);
    }

    @Override
    public void finishInit() {

    }

}
