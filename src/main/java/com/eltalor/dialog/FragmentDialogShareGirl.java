/*
 * Invite-sharing dialog. finishInit shows the caller's two title texts and starts two requests:
 * one fetches the QR code image and the share link, and the other fetches avatars for eight fixed
 * head slots. After the first request succeeds, button two records a share through apiShare and
 * sends a link built from shareCode and the user id through WXShareTool. Button three and a long
 * press on the QR image save a snapshot of binding.layout_2 to the gallery. Until then qrCode
 * stays empty, and both buttons only show a toast.
 */
package com.eltalor.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.eltalor.bitmap.BitmapLess;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.downFile.video.UrlTool;
import com.eltalor.file.MediaFileSave;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ShareRes;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.RightBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.rsa.MD5;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.wx.tools.WXShareTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.DialogFragmentShareGirlBinding;

import java.util.List;

/**
 * des:公共弹框
 */
public class FragmentDialogShareGirl extends DialogFragmentBase {
     
    DialogFragmentShareGirlBinding binding;

    public String titleSub = "";
    public String titleValue = "";
    /**
     * URL of the QR image returned by apiGetData. It is used both to load binding.scanQ and to
     * name the saved file.
     */
    public String qrCode = "";
    /**
     * Base link from the server; wxShare appends the current user's id to it as the code
     * parameter.
     */
    public String shareCode = "";

    public FragmentDialogShareGirl() {
    }

    public FragmentDialogShareGirl(Context mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL_NO_BAR_ALPHA);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = DialogFragmentShareGirlBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centred and full width; the height is left as the window already has it.
        lp.gravity = Gravity.CENTER;
        //可设置为半透明背景
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void initView(View view) {
        binding.close.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        binding.two.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (qrCode.equals("")) {
                    ViewTool.showToastShort("未获取到分享信息");
                }
                else {
                    apiShare();
                    wxShare();
                }
            }
        });
        binding.three.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (qrCode.equals("")) {
                    ViewTool.showToastShort("未获取到分享信息");
                }
                else {
                    createIcon(qrCode);
                }
            }
        });
        binding.scanQ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                createIcon(qrCode);

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void setTitleSub(String titleSub) {
        this.titleSub = titleSub;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    @Override
    public void finishInit() {
        // The two requests are started together and their replies may arrive in either order; each
        // reply writes only its own views.
        apiGetData();
        apiGetShareHead();
        binding.title.setText(titleValue);
        binding.titleSub.setText(titleSub);
    }

    public void apiGetData() {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyInviteShare(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                ShareRes result = (ShareRes) data;
                // Only code 1 counts as success; any other reply shows the server message instead
                // of filling qrCode and shareCode.
                if (result.getCode() == 1) {
                    qrCode = result.getData().getQrcode();
                    shareCode = result.getData().getHttp();
                    LibGlideTool.loadImage(mActivity, qrCode, binding.scanQ, R.mipmap.default_head);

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

    public void createIcon(String url) {
        // The saved picture is a render of layout_2 as it stands on screen, not the downloaded QR
        // file, so anything else in that layout is saved too.
        Bitmap data = BitmapLess.createImage(binding.layout_2);
        String fillName = UrlTool.getFileSuffixName(url);
        // The file name is the string MD5.encryptToString makes from the URL, followed by the
        // suffix UrlTool takes from the URL. Because the name comes from the URL, one URL maps to
        // one name.
        MediaFileSave.saveImageToGallery(mActivity, data, String.format("%1$s%2$s", MD5.encryptToString(url), fillName));
    }

    public void apiShare() {
        // No callback is passed, so this code never reads the reply.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserShare(null);
    }

    public void wxShare() {
        // For example, a shareCode S and a user id of 42 give S followed by "/?code=42".
        String wxUrl = String.format("%1$s/?code=%2$s", shareCode, UserPreferences.getInstance().getUserInfo().getId());
        Bitmap data = BitmapLess.createImage(binding.layout_2);
        WXShareTool wx = new WXShareTool(mActivity);
        wx.wxShareUrl("示例应用", wxUrl, "示例应用欢迎您的加入", null);
    }

    public void apiGetShareHead() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).apiShareHeadList(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                VipRes result = (VipRes) o;
                if (result.getCode() == 1) {
                    List<RightBean> staffSee = result.getData().getList();
                    setHeadView(staffSee);
                }
                else {
                    ViewTool.showToastShort(result.getMsg());
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Fills head slots by position. Entries past index 7 are ignored, and an empty avatar leaves
     * that slot as laid out. getAvatar must not return null, since isEmpty is called on the
     * result.
     */
    public void setHeadView(List<RightBean> list) {
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getAvatar();
            switch (i) {
                case 0:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadOne, R.mipmap.logo);
                    }
                    break;
                case 1:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadTwo, R.mipmap.logo);
                    }
                    break;
                case 2:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadThree, R.mipmap.logo);
                    }
                    break;
                case 3:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadFour, R.mipmap.logo);
                    }
                    break;
                case 4:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadFive, R.mipmap.logo);
                    }
                    break;
                case 5:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadSix, R.mipmap.logo);
                    }
                    break;
                case 6:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadSeven, R.mipmap.logo);
                    }
                    break;
                case 7:
                    if (!url.isEmpty()) {
                        LibGlideTool.loadImage(mActivity, url, binding.shareHeadEight, R.mipmap.logo);
                    }
                    break;


            }
        }


    }

}
