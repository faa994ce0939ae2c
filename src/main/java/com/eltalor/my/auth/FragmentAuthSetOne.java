/*
 * First page of the identity flow, where the user picks a head photo to upload and then moves on.
 * Tapping the photo runs choiceAlbum, and PermissionCan checks the permissions. If they are
 * already granted, the image picker opens at once; otherwise an explanation dialog is shown and
 * onRequestPermissionsResult opens the picker when the grant is accepted. onActivityResult keeps
 * the picked media in imgs and uploads the first path through postSmsSend. The next button moves
 * the host ActivityAuthSet to page index 1.
 */
package com.eltalor.my.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.App;
import com.eltalor.base.BaseFragment;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.tools.$;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentAuthSetOneBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;

public class FragmentAuthSetOne extends BaseFragment<FragmentAuthSetOneBinding> {
    FragmentDialogPermissionInstructions dialogPermissionInstructions;
    /**
     * Assigned only through setContent, which newFragment calls; the next button needs it to be
     * non-null.
     */
    public ActivityAuthSet mContext;

    public void setContent(ActivityAuthSet mContext) {
        this.mContext = mContext;
    }

    public static FragmentAuthSetOne newFragment(ActivityAuthSet mContext) {
        FragmentAuthSetOne newFragment = new FragmentAuthSetOne();
        newFragment.setContent(mContext);
        return newFragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAuthSetOneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.authNext.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                mContext.setPageCurPosition(1);
            }
        });

        binding.authHead.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                choiceAlbum();
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Request code for the picker, matched in onActivityResult so that other results are ignored.
     */
    public static final int PIC_SELECT_RESULT = 2;

    //选择图片相册
    public void choiceAlbum() {
        // Request code REQUEST_CODE_CW ties this request to the check in onRequestPermissionsResult.
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions(String[] perms, int requestCode) {
                // The explanation dialog opens before the system request, and
                // onRequestPermissionsResult closes it once the user answers.
                showPermissionDialog(requestCode);
                FragmentAuthSetOne.this.requestPermissions(perms, requestCode);
            }

            @Override
            public void isPermissionsAble() {
                // withMaxCount(1) limits the picker to one image, with a camera entry and GIFs
                // allowed; the pick returns with request code PIC_SELECT_RESULT.
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(1).needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(FragmentAuthSetOne.this, PIC_SELECT_RESULT);
            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
    }

    public ArrayList<BaseMedia> imgs = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, because a cancelled pick returns a different result code and
        // must not touch imgs.
        if (resultCode == Activity.RESULT_OK && requestCode == PIC_SELECT_RESULT) {
            ArrayList<BaseMedia> result = Boxing.getResult(data);
            // imgs is cleared before it is refilled, so under the one-image limit it holds only
            // the latest pick, and index 0 is that image.
            imgs.clear();
            imgs.addAll(result);
            postSmsSend(imgs.get(0).getPath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is hidden for every request code before the code is checked, so any
        // permission answer closes it.
        hidePermissionDialog();
        if (requestCode == PermissionCan.REQUEST_CODE_CW) {
            // savePermissionPass decides whether the answer counts as granted; when it returns
            // false, nothing opens and the user must tap the photo again.
            if (PermissionCan.getInstance().savePermissionPass(requestCode)) {
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(1).needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(FragmentAuthSetOne.this, PIC_SELECT_RESULT);
            }
        }
    }

    public void showPermissionDialog(int requestCode) {
        // One dialog instance is created lazily and reused, and setValue updates it for the
        // current request code.
        if (dialogPermissionInstructions == null) {
            dialogPermissionInstructions = new FragmentDialogPermissionInstructions(mActivity);
        }
        dialogPermissionInstructions.setValue(requestCode);
        dialogPermissionInstructions.show(getChildFragmentManager(), "comment");
    }

    //隐藏权限说明窗
    public void hidePermissionDialog() {
        if (dialogPermissionInstructions != null) {
            dialogPermissionInstructions.dismiss();
        }
    }

    public void postSmsSend(String smsFilePath) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(smsFilePath, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object t) {
                ImgUpRes mData = (ImgUpRes) t;
                // The placeholder flag is hidden whatever the reply code is. Only code 1 stores
                // the relative url in App.up_head and loads the full url into the photo view, with
                // default_head as the fallback image.
                binding.authHeadFlag.setVisibility(View.GONE);
                if (mData.getCode() == 1) {
                    App.up_head = mData.getData().getUrl();
                    LibGlideTool.loadImage(mActivity, mData.getData().getFullurl(), binding.authHead, R.mipmap.default_head);
                } else {
                    ViewTool.showToastShort(mActivity, mData.getMsg());
                }
            }
        });
    }
}
