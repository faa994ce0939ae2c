/*
 * Bottom-anchored dialog that explains why a permission is requested. setValue turns a
 * PermissionCan request code into a fixed explanation and stores it in value. finishInit copies
 * value into binding.disAccountContent, so setValue must run before finishInit for the text to
 * appear. The dialog turns off back-press and outside-touch cancelling, and this class adds no
 * dismiss action of its own in initView.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.permision.PermissionCan;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.databinding.DialogFragmentPermissionInstruBinding;

/**
 * des:公共弹框
 */
public class FragmentDialogPermissionInstructions extends DialogFragmentBase {
     
    DialogFragmentPermissionInstruBinding binding;

    /**
     * Holds the explanation built by setValue; it stays empty until that method matches a known
     * code.
     */
    public String value = "";
    public FragmentDialogPermissionInstructions() {
    }

    public FragmentDialogPermissionInstructions(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL_NO_BAR_ALPHA);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = DialogFragmentPermissionInstruBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        setBar(window, true);
        setBarBg(window, Color.parseColor("#55000000"));
        setBarHint(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Height is MATCH_PARENT below, so the window fills the screen and bottom gravity has no
        // visible effect unless that height changes.
        lp.gravity = Gravity.BOTTOM;
        //可设置为半透明背景
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        mActivity.getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void finishInit() {
        //设置Dialog不能取消
        dialog.setCancelable(false);
        //设置Dialog点击外边不能取消
        dialog.setCanceledOnTouchOutside(false);
        // The text is copied once here, so a later change to value does not update the view.
        binding.disAccountContent.setText(value);
    }

    /**
     * Maps a request code to the explanation text. REQUEST_CODE_W and REQUEST_CODE_CW give the same
     * storage text. Any other code leaves value empty and the content blank.
     */
    public void setValue(int authType) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (authType) {
            case PermissionCan.REQUEST_CODE_W:
                stringBuilder.append("应用需要获取存储权限用于在发布信息或意见反馈等功能时上传或保存图片");
                break;
            case PermissionCan.REQUEST_CODE_C:
                stringBuilder.append("应用需要访问相机用于正常拍摄如更换图像,意见反馈，发布图片等功能时拍照上传");
                break;
            case PermissionCan.REQUEST_CODE_LOCATION:
                stringBuilder.append("应用需要获取位置权限用于展示附近的人");
                break;
            case PermissionCan.REQUEST_CODE_AW:
                stringBuilder.append("应用需要获取录音权限用于发布语音信息");
                break;
            case PermissionCan.REQUEST_CODE_CW:
                stringBuilder.append("应用需要获取存储权限用于在发布信息或意见反馈等功能时上传或保存图片");
                break;
        }
        // value is replaced on every call, so a second call with an unlisted code clears a text
        // set earlier.
        value = stringBuilder.toString();
    }

    @Override
    public void initView(View view) {

    }

}
