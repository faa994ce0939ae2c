/*
 * Lets the user edit an existing post. On creation it fetches the post by the id from the intent
 * and fills the text box, and it lets the user pick up to nine images or one video through a
 * picker that sits behind a permission check. Submitting copies the grid's paths into path_img and
 * starts an upload chain: upImg uploads the first remaining path, and each successful upload adds
 * the returned URL to url_img, drops that path and calls upImg again. When path_img is empty, the
 * URLs are turned into one string for up_images or up_video and addDynamic sends the edit. up_type
 * is set when the album or video picker is chosen, and it decides which upload call and which
 * request field are used.
 */
package com.eltalor.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.convert.ConvertToString;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogVideo;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DynamicsDetailRes;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.mult.MultiPictureView;
import com.eltalor.view.text.TextSpan;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityDyAddBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityDynamicsEdit extends BaseActivity<ActivityDyAddBinding> {

    /**
     * Assigned from the binding in initMultiListView, so it is null until initView has run; the
     * submit handler and every picker result read it.
     */
    MultiPictureView add_multi;
    /**
     * Media picked so far, kept in step with the grid by position. It is handed back to the image
     * picker as the preselection, replaced on each image result and appended to on a video result.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();
    public static final int PIC_SELECT_RESULT = 2;
    /**
     * Only set to true, on the first album choice, so later taps on the add button skip the
     * album-or-video dialog.
     */
    public boolean sel_album = false;//是否已选择相册，为真时直接打开相册

    private String viedoUploadFile = ""; // 上传视频
    /**
     * Id of the post being edited, read from the "final_id" extra; getDaZiDetail fetches with it
     * and addDynamic sends it back as "id".
     */
    public String up_id = "";
    public String up_txt = "" ;
    public String up_video = "";
    /**
     * "1" for album images and "2" for video; upImg and addDynamic treat any value other than "1"
     * as video.
     */
    public String up_type = "";
    public String up_images = "";
    public String up_lat = "";
    public String up_lng = "";

    /**
     * url_img collects server URLs in upload order, while path_img is the queue of local paths
     * still to upload; the submit handler clears both before each run.
     */
    public List<String> url_img = new ArrayList<>(); //上传成功的列表
    public List<String> path_img = new ArrayList<>();


    //跳转
    public static void startToActivity(Context mContext, String final_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityDynamicsEdit.class);
        intent.putExtra("final_id",final_id);
        mContext.startActivity(intent);
    }
    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity,true);
    }

    @Override
    public View initBinding(LayoutInflater inflate) {
        binding = ActivityDyAddBinding.inflate(inflate);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityDynamicsEdit.this);
            }
        });

        // Keeps up_txt equal to the box on every change, so addDynamic reads the text without
        // touching the view.
        binding.edit.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_txt = s.toString();
            }
        });

        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // An empty grid stops the submit; otherwise the upload queue is rebuilt from the
                // grid.
                if (EmptyTool.isEmpty(add_multi.getList())) {
                    ViewTool.showToastShort("请上传动态图片或视频");
                } else {
                    // Clearing first drops what an interrupted earlier run left behind; if two of
                    // three uploads had succeeded before a failure, url_img would still hold two
                    // URLs and a resubmit would end with five.
                    url_img.clear();
                    path_img.clear();
                    path_img.addAll(add_multi.getList());
                    upImg();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Null if the extra is missing; getDaZiDetail and addDynamic both send this value.
        up_id = getIntent().getStringExtra("final_id");
        initMultiListView();
        binding.title.setText("发布动态");
        binding.agree.setText("1");
        // Builds the notice line as an icon, gray text, then a clickable rule title that opens a
        // dialog showing the rule text stored under "agree_article_rule".
        TextSpan.getInstance().with(binding.agree)
                .addIcon(R.mipmap.span_tag)
                .addString("  动态人工审核通过后才会展示，请遵守", R.color.gray3)
                .addClick("《动态审核规范》", new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        FragmentDialogMatchAgree fragmentDialog = new FragmentDialogMatchAgree(mActivity, "动态审核规范",UserPreferences.getInstance().agreeUserGet("agree_article_rule"));
                        fragmentDialog.show(getSupportFragmentManager(), "comment");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#FE6A01"));
                        ds.bgColor = 0;
                    }
                }).endSpan();
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Loads the post once the views exist, so setView can write into binding.edit.
        getDaZiDetail();
    }

    private void initMultiListView() {
        add_multi = binding.multiLayout;
        add_multi.setAddClickCallback(new MultiPictureView.AddClickCallback() {
            @Override
            public void onAddClick(View v) {
                closeKeyWord();
                // The first tap shows a dialog; "album" sets sel_album and opens the image picker,
                // and "video" opens the video picker without setting it.
                if (sel_album) {
                    choiceAlbum();
                } else {
                    FragmentDialogVideo mDialog = new FragmentDialogVideo(mActivity);
                    mDialog.setCallCurValue(new DialogFragmentCallReq() {
                        @Override
                        public void curSValue(String str) {
                            super.curSValue(str);
                            switch (str) {
                                case "album":
                                    sel_album = true;
                                    choiceAlbum();
                                    break;
                                case "video":
                                    choiceVideo();
                                    break;
                            }
                        }
                    });
                    mDialog.show(getSupportFragmentManager(), "comment");
                }
            }
        });
        add_multi.setClickable(false);
        add_multi.setDeleteClickCallback(new MultiPictureView.DeleteClickCallback() {
            @Override
            public void onDeleted(View v, int pos) {
                // The grid and imgs are both cut at the same position, so they must stay aligned
                // for later deletes to hit the right media.
                add_multi.removeItem(pos, true);
                imgs.remove(pos);
            }
        });

        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View v, int pos, ArrayList<String> datas) {
                // Full-screen preview only for images; tapping a video item does nothing.
                if (up_type.equals("1")){
                    ScanPictureActivity.startActivity(mActivity, datas, pos);
                }
            }
        });
    }
    /**
     * Clears the grid and refills it from the media paths, skipping null entries; addMult also
     * skips null paths.
     */
    public void setMultList(List<BaseMedia> imgs) {
        add_multi.clearItem();
        for (BaseMedia img : imgs) {
            if (img == null) {
                continue;
            }
            addMult(img.getPath());
        }
    }

    public void addMult(String item) {
        if (item == null) {
            return;
        }
        add_multi.addItem(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored, leaving the grid and imgs unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The image picker was opened with imgs as its preselection, so its result is the
                // whole selection and replaces the list instead of being appended.
                case PIC_SELECT_RESULT: {
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    imgs.clear();
                    imgs.addAll(medias);
                    setMultList(imgs);
                    break;
                }
                // 101 is the video request code used by choiceVideo and by the permission result;
                // only the first returned item is used.
                case 101: {
                    final ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    if (medias != null && medias.size() > 0) {
                        viedoUploadFile = medias.get(0).getPath();
                        imgs.add(medias.get(0));
                        add_multi.addItem(viedoUploadFile);
                        // After a video is added the grid allows one item, uses two columns and is
                        // no longer editable.
                        add_multi.setMax(1);
                        add_multi.setSpan(2);
                        add_multi.setEditable(false);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // REQUEST_CODE_CW and REQUEST_CODE_VOD must match the codes given to
            // requestPermissionPass in choiceAlbum and choiceVideo. When permission is granted
            // here, the picker opens with the same settings that isPermissionsAble uses, so both
            // places must be changed together.
            case PermissionCan.REQUEST_CODE_CW: {
                // Opens the picker only when savePermissionPass accepts this request code;
                // otherwise nothing happens and up_type keeps the value choiceAlbum set.
                if (PermissionCan.getInstance().savePermissionPass(requestCode)) {
                    Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9).needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(this, PIC_SELECT_RESULT);
                }
                break;
            }
            case PermissionCan.REQUEST_CODE_VOD: {
                if (PermissionCan.getInstance().savePermissionPass(requestCode)) {
                    Boxing.of(new BoxingConfig(BoxingConfig.Mode.VIDEO)).withIntent(mActivity, BoxingActivity.class).start(this, 101);
                }
                break;
            }
        }
    }

    //相册
    public void choiceAlbum(){
        // Set before the permission check, so choosing album changes up_type even if the picker
        // never opens.
        up_type = "1";
        // requestPermissions forwards to the activity so the answer comes back through
        // onRequestPermissionsResult, and isPermissionsAble opens the picker directly with imgs
        // preselected.
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions( String[] permissions, int requestCode) {
                ActivityDynamicsEdit.this.requestPermissions(permissions, requestCode);
            }

            @Override
            public void isPermissionsAble() {
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9).needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(ActivityDynamicsEdit.this, PIC_SELECT_RESULT);
            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
    }

    //视频
    public void choiceVideo(){
        // Marks the post as a video before the permission check, the same way choiceAlbum marks
        // images.
        up_type = "2";
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions(String[] permissions, int requestCode) {
                ActivityDynamicsEdit.this.requestPermissions(permissions, requestCode);
            }

            @Override
            public void isPermissionsAble() {
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.VIDEO)).withIntent(mActivity, BoxingActivity.class).start(ActivityDynamicsEdit.this, 101);

            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_VOD);
    }

    //发布动态
    public void addDynamic(){
        LoggerEx.eLogText("up_images:"+up_images);
        // Runs after every upload has finished, so an empty text stops the send while url_img
        // keeps the uploaded URLs until the next submit clears them.
        if (up_txt.isEmpty()){
            ViewTool.showToastShort("请输入动态内容");
            return;
        }
        // Every field is sent on each edit, including empty strings for the media type that was
        // not chosen.
        Map<String,Object> map = new HashMap<>();
        map.put("id",up_id);
        map.put("txt",up_txt);
        map.put("video",up_video);
        map.put("image",up_images);
        map.put("type",up_type);
        map.put("lat",up_lat);
        map.put("lng",up_lng);
        HttpManagerFun.getInstance().setLifecycleOwner(ActivityDynamicsEdit.this)
                .editDynamicsDetail(map, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.showToastShort("修改失败");
            }
            @Override
            public void success(Object o) {
                BaseInfo data = (BaseInfo) o;
                // Code 1 closes the screen; any other code shows the server's message and leaves
                // the screen open for another try.
                if (data.getCode() == 1){
                    ViewTool.showToastShort("添修改成功，等待审核");
                    App.getInstance().removeActivity(ActivityDynamicsEdit.this);
                }else {
                    ViewTool.showToastShort(mActivity,data.getMsg());
                }
            }
        });
    }
    //上传全部
    public void upImg() {
        // End of the chain: with the queue empty, url_img is turned into one string with "," as
        // separator by ConvertToString and stored in the field that matches up_type.
        if (EmptyTool.isEmpty(path_img)) {
            if (up_type.equals("1")){
                up_images = ConvertToString.stringToArrays(url_img, ",");
            }else {
                up_video = ConvertToString.stringToArrays(url_img, ",");
            }
            addDynamic();
            return;
        }
        // Uploads run one at a time; each success calls upImg again, so URLs end up in queue
        // order.
        if (up_type.equals("1")){
            postSendImg(path_img.get(0));
        }else {
            postSendVideo(path_img.get(0));
        }
    }
    //去掉对应的地址
    public void listRemoveItemIndex(List<String> list, String path) {
        // Removes every entry equal to path, so a path queued twice is uploaded once and adds a
        // single URL.
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String it_val = it.next();
            if (it_val.equals(path)) {
                it.remove();
            }
        }
    }
    //上传图片
    public void postSendImg(String path) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(ActivityDynamicsEdit.this).postUpFilePic(path, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // On failure the chain stops; the next submit rebuilds path_img.
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                ImgUpRes res = (ImgUpRes) o;
                // When code is not 1, a message is shown and the upload chain stops here.
                if (res.getCode() == 1){
                    // Records the URL and takes the path off the queue before continuing, which is
                    // what lets the chain end.
                    url_img.add(res.data.getUrl());
                    listRemoveItemIndex(path_img,path);
                    upImg();
                }else {
                    ViewTool.showToastShort("上传失败");
                }
            }
        });
    }
    //上传视频
    public void postSendVideo(String path) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(ActivityDynamicsEdit.this).postUpFileVideo(path, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // Same as postSendImg: the chain stops and the next submit rebuilds
                // path_img.
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                ImgUpRes res = (ImgUpRes) o;
                // Same flow as postSendImg but through the video upload call.
                if (res.getCode() == 1){
                    url_img.add(res.data.getUrl());
                    listRemoveItemIndex(path_img,path);
                    upImg();
                }else {
                    ViewTool.showToastShort("上传失败");
                }
            }
        });
    }

    public void getDaZiDetail(){
        ViewTool.showProgressDialog(mActivity,"");
        // On failure only the progress dialog is closed, leaving the text box empty and up_txt
        // unchanged.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDynamicsDetail(up_id, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                DynamicsDetailRes res = (DynamicsDetailRes) o;
                if (res.getCode() ==1){
                    // Only the text is restored from the fetched post; the media grid stays empty
                    // until the user picks new media.
                    setView(res);
                }else {
                    ViewTool.showToastShort(mActivity,res.getMsg());
                }
            }
        });
    }

    public void setView(DynamicsDetailRes res){
        //内容
        up_txt = res.getData().getTxt();
        binding.edit.setText(up_txt);
    }
}
