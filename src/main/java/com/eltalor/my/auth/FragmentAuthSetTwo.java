/*
 * Second step of a personal identity check: the user records a selfie video, the video is
 * uploaded, and the returned server path is submitted together with the photo path from the first
 * step. Both paths are kept in the shared static fields App.up_head and App.up_video. This step
 * therefore needs App.up_head to be filled earlier, and the next button sends the user back to
 * page 0 of the host when it is empty. A video arrives either through videoLauncher or through
 * request code 101 in onActivityResult, and both routes call postSmsSend. On a successful submit
 * the host activity closes after a delay.
 */
package com.eltalor.my.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.eltalor.base.App;
import com.eltalor.base.BaseFragment;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.tools.ViewTool;
import com.eltalor.video.IjkGSYFullActivity;
import com.eltalor.videocut.VideoCameraActivity;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentAuthSetTwoBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class FragmentAuthSetTwo extends BaseFragment<FragmentAuthSetTwoBinding> {
    /**
     * Host activity set by newFragment through setContent; the click handlers call its
     * setPageCurPosition and finish, so it must be set before the fragment handles clicks.
     */
    public ActivityAuthSet mContext;

    public void setContent(ActivityAuthSet mContext) {
        this.mContext = mContext;
    }

    /**
     * Factory that wires in the host before the fragment is attached; the bare constructor leaves
     * mContext null.
     */
    public static FragmentAuthSetTwo newFragment(ActivityAuthSet mContext) {
        FragmentAuthSetTwo fragment = new FragmentAuthSetTwo();
        fragment.setContent(mContext);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = FragmentAuthSetTwoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOnClickView() {
        // Submits the check only when both uploaded paths are present, checking the photo first
        // and then the video.
        binding.authNext.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // An empty photo path means the first step is incomplete: the toast asks for the
                // user's own photo and the pager jumps back to page 0.
                if(App.up_head.equals("")){
                    ViewTool.showToastShort("请上传本人照片");
                    mContext.setPageCurPosition(0);
                    return;
                }
                // Without an uploaded video the user stays on this page, since the video is
                // recorded here.
                if(App.up_video.equals("")){
                    ViewTool.showToastShort("请上传本人自拍视频");
                    return;
                }
                ViewTool.showProgressDialog(mActivity, "");
                HttpManagerFun.getInstance()
                        .setLifecycleOwner(FragmentAuthSetTwo.this)
                        .postUserAuthPerson(App.up_head, App.up_video, new HttpManagerFun.DataBackCall() {
                            @Override
                            public void fail() {
                                ViewTool.dismissProgressDialog();
                            }

                            @Override
                            public void success(Object bean) {
                                BaseInfo res = (BaseInfo) bean;
                                // Code 1 is success: the server message is shown and endAuth
                                // closes the host after a delay. Any other code only shows the
                                // message, so the user can try again.
                                if(res.getCode() == 1){
                                    ViewTool.showToastShort(res.getMsg());
                                    endAuth();
                                }else{
                                    ViewTool.showToastShort(res.getMsg());
                                }
                            }
                        });
            }
        });
        // The preview image doubles as the record button. With no local video yet it starts the
        // permission check and the recorder; otherwise it plays the local file full screen.
        binding.authHead.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if(viedoUploadFile.isEmpty()){
                    choiceAlbum();
                } else{
                    IjkGSYFullActivity.startToActivity(mContext, viedoUploadFile);
                }

            }
        });
        // Removing the video clears both the local path and the uploaded path, so the next button
        // refuses to submit until a new video is uploaded. The placeholder background and the
        // prompt overlay come back.
        binding.authVideoClose.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                viedoUploadFile = "";
                App.up_video = "";
                Glide.with(mContext)
                        .load(R.drawable.bg_btn6_radio_bg)
                        .into(binding.authHead);
                binding.authHeadFlag.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Registered in initLaunch; AndroidX requires registerForActivityResult to run before the
     * fragment is started, and launching it later from clicks is allowed.
     */
    public ActivityResultLauncher videoLauncher;
    /**
     * Local path of the last recorded or picked video; an empty value means none, which switches
     * authHead between recording and playback.
     */
    private String viedoUploadFile = "";
    @Override
    public void initLaunch() {
        super.initLaunch();
        //视频页
        videoLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The recorder returns the file path in the "url" extra. Only an OK result
                        // is used, so cancelling leaves the previous video in place.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            viedoUploadFile = result.getData().getStringExtra("url");
                            postSmsSend(viedoUploadFile);
                        }
                    }
                }
        );
    }

    /**
     * Waits 2000 ms before closing the host so the success toast has time to show; posting through
     * pgBarCreate runs the close on that view's handler.
     */
    public void endAuth(){
        binding.pgBarCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭认证信息页面
                mContext.finish();
            }
        }, 2000);
    }

    public void choiceAlbum() {
        // Request code REQUEST_CODE_VOD must match onRequestPermissionsResult. Both paths end by
        // opening the recorder through videoLauncher.
        PermissionCan.getInstance()
                .setmContext(mActivity)
                .setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] strings, int code) {
                        // Routes the request through the fragment rather than the activity, so the
                        // system answer arrives in this fragment's onRequestPermissionsResult.
                        FragmentAuthSetTwo.this.requestPermissions(strings, code);
                    }

                    @Override
                    public void isPermissionsAble() {
                        VideoCameraActivity.startToActivity(videoLauncher);

                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_VOD);
    }

    /**
     * 返回接收到的视频位置
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 101 carries a gallery pick. Only the first selected media is
                // uploaded, and a null or empty selection is ignored.
                case 101: // 选择视频
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    if(medias!=null&&medias.size()>0) {
                        viedoUploadFile = medias.get(0).getPath();
                        postSmsSend(viedoUploadFile);
                    }
                    break;
            }
        }
    }

    /**
     * 权限验证接口
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(PermissionCan.REQUEST_CODE_VOD == requestCode){
            //验证权限
            if(PermissionCan.getInstance().savePermissionPass(requestCode)){
                VideoCameraActivity.startToActivity(videoLauncher);
            }
        }
    }

    /**
     * 上传视频
     * @param postFile
     */
    public void postSmsSend(String postFile) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(FragmentAuthSetTwo.this)
                .postUpFileVideo(postFile, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object bean) {
                        ImgUpRes res = (ImgUpRes) bean;
                        //隐藏布局
                        binding.authHeadFlag.setVisibility(View.GONE);
                        if (res.getCode() == 1) {
                            //上传后的路径
                            App.up_video = res.getData().getUrl();
                            LibGlideTool.loadImage(mActivity, res.getData().getFullurl(),binding.authHead, R.mipmap.default_head);
                            binding.authHeadFlag.setVisibility(View.GONE);
                        } else {
                            // On failure App.up_video keeps its old value, while viedoUploadFile
                            // already holds the new local path.
                            ViewTool.showToastShort(mActivity, res.getMsg());
                        }
                    }
                });

    }
}
