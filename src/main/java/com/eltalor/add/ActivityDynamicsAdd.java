/*
 * Lets the user compose a post of text plus either up to nine pictures or one video, then
 * publishes it. Adding media goes through a chooser dialog or straight to the album picker, then a
 * runtime permission check, then the Boxing picker. The picker's result lands in onActivityResult,
 * which fills both the imgs list and the MultiPictureView grid, kept index-aligned. Submitting
 * copies the grid's paths into path_img, and upImg uploads them one at a time, with each success
 * callback calling upImg again until the queue is empty; only then are the returned URLs joined
 * into up_images or up_video and addDynamic sends the post, with up_type deciding which upload
 * call and field are used.
 */
package com.eltalor.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.dialog.FragmentDialogVideo;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.system.PermissionSettings;
import com.eltalor.system.ReqSettingInterFace;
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

/**
 *  发布动态
 */
public class ActivityDynamicsAdd extends BaseActivity<ActivityDyAddBinding> {
    /**
     * Bound to binding.multiLayout in initMultiListView, which initView calls first, so every
     * later handler can use it.
     */
    MultiPictureView add_multi;
    /**
     * Created lazily on the first showPermissionDialog and reused afterwards, so
     * hidePermissionDialog has a single instance to dismiss.
     */
    FragmentDialogPermissionInstructions dialogPermissionInstructions;
    /**
     * Picked media in the same order as the grid items; the delete callback removes the same
     * position from both, and the list is handed back to the album picker when it opens.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();
    /**
     * Request code of the image picker; the video picker uses the literal 101, and
     * onActivityResult tells the two apart by these codes.
     */
    public static final int PIC_SELECT_RESULT = 2;// 选择图片

    public static void startToActivity(Context contex) {
        Intent intent = new Intent();
        intent.setClass(contex, ActivityDynamicsAdd.class);
        contex.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityDyAddBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Closing goes through App's activity registry rather than a direct finish call.
                App.getInstance().removeActivity(ActivityDynamicsAdd.this);
            }
        });
        // Keeps up_txt in step with the text box after every edit, so addDynamic reads the latest
        // text without touching the view.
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
                // Only the grid is checked here; the text is checked later in addDynamic, after
                // all uploads have finished.
                if (EmptyTool.isEmpty(add_multi.getList())) {
                    ViewTool.showToastShort("请上传动态图片或视频");
                    return;
                }
                // Both lists are cleared so a repeated tap starts a fresh upload round; otherwise
                // URLs from an earlier attempt would be joined into the post again.
                url_img.clear();
                path_img.clear();
                for (String item : add_multi.getList()) {
                    path_img.add(item);
                }
                upImg();
            }
        });
    }

    @Override
    public void initView() {
        initMultiListView();
        binding.title.setText("发布动态");
        binding.agree.setText("1");
        // Builds the notice line: an icon, grey text, then a clickable rule title that opens the
        // agreement dialog with the text stored under "agree_article_rule".
        TextSpan.getInstance().with(binding.agree).addIcon(R.mipmap.span_tag).addString("  动态人工审核通过后才会展示，请遵守", R.color.gray3)
                .addClick("《动态审核规范》", new ClickableSpan() {
            @Override
            public void onClick(View view) {
                FragmentDialogMatchAgree dialogCO = new FragmentDialogMatchAgree(mActivity,"动态审核规范", UserPreferences.getInstance().agreeUserGet("agree_article_rule"));
                dialogCO.show(getSupportFragmentManager(), "comment");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn without underline in a fixed orange, and bgColor 0 gives it no
                // highlight background.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FE6A01"));
                ds.bgColor = 0;
            }
        }).endSpan();
    }

    private void initMultiListView() {
        add_multi = binding.multiLayout;
        add_multi.setAddClickCallback(new MultiPictureView.AddClickCallback() {
            @Override
            public void onAddClick(View view) {
                // The keyboard is closed before any picker or dialog opens.
                closeKeyWord();
                // sel_album becomes true once the user picks "album" in the chooser, so later taps
                // on the add tile go straight to the album picker.
                if (sel_album)
                    choiceAlbum();
                else
                    openDialog();
            }
        });
        add_multi.setClickable(false);

        //设置删除点中回调
        add_multi.setDeleteClickCallback(new MultiPictureView.DeleteClickCallback() {
            @Override
            public void onDeleted(View view, int position) {
                // The grid item and the imgs entry are removed at the same index, which keeps the
                // two lists aligned for the next deletion.
                add_multi.removeItem(position, true);
                imgs.remove(position);
            }
        });

        //设置点击条目回调
        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View view, int position, ArrayList<String> list) {
                // Preview opens only in picture mode ("1"); tapping a video item does nothing.
                if (up_type.equals("1"))
                    ScanPictureActivity.startActivity(ActivityDynamicsAdd.this.mActivity, list, position);
            }
        });
    }
    /**
     * 相册选择图片回调
     * @param list 
     */
    public void setMultList(List<BaseMedia> list) {
        // Rebuilds the grid from scratch, skipping null entries, so it mirrors the picker's
        // selection instead of adding to old items.
        add_multi.clearItem();
        for (BaseMedia item : list) {
            if (item == null)
                continue;
            addMult(item.getPath());
        }
    }

    public void addMult(String path) {
        // A null path is ignored, so such an entry leaves no tile while imgs still holds it.
        if (path == null)
            return;
        add_multi.addItem(path);
    }

    /**
     * Path of the chosen video; set in onActivityResult and used only to add its grid tile.
     */
    private String viedoUploadFile = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {// 对请求码
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_SELECT_RESULT:
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    // The list is replaced, not appended, and setMultList then rebuilds the grid
                    // from it.
                    this.imgs.clear();
                    this.imgs.addAll(medias);
                    setMultList(imgs);
                    break;
                // Video result: only the first returned item is used; it is appended to imgs and
                // the grid, then setMax(1), setSpan(2) and setEditable(false) are applied to the
                // grid.
                case 101:
                    // 视频
                    ArrayList<BaseMedia> videoMedia = Boxing.getResult(data);
                    if (videoMedia != null && videoMedia.size() > 0) {
                        viedoUploadFile = videoMedia.get(0).getPath();
                        imgs.add(videoMedia.get(0));
                        add_multi.addItem(viedoUploadFile);
                        add_multi.setMax(1);
                        add_multi.setSpan(2);
                        add_multi.setEditable(false);
                    }
                    break;
            }
        }
    }

    /**
     * 权限函数回调
     * @param requestCode 权限code
     * @param permissions 权限名称
     * @param grantResults 权级结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The instruction dialog shown during the system prompt is closed whatever the outcome.
        hidePermissionDialog();
        switch (requestCode) {
            case PermissionCan.REQUEST_CODE_CW:
                // Opens the same pickers as the isPermissionsAble paths in choiceAlbum and
                // choiceVideo, but only when PermissionCan reports the request passed; a denial
                // simply ends here.
                if (PermissionCan.getInstance().savePermissionPass(requestCode))//存储
                    Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9).needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(this, PIC_SELECT_RESULT);
                break;
            case PermissionCan.REQUEST_CODE_W:
                if (PermissionCan.getInstance().savePermissionPass(requestCode))
                    Boxing.of(new BoxingConfig(BoxingConfig.Mode.VIDEO)).withIntent(mActivity, BoxingActivity.class).start(this, 101);
                break;
        }
    }

    /**
     * FragmentDialogPermission权限说明Dialog界面
     */
    public void showPermissionDialog(int code) {
        if (dialogPermissionInstructions == null) {
            dialogPermissionInstructions = new FragmentDialogPermissionInstructions(mActivity);
        }
        dialogPermissionInstructions.setValue(code);
        //弹出Dialog
        dialogPermissionInstructions.show(getSupportFragmentManager(), "comment");
    }

    /**
     * FragmentDialogPermission关闭界面
     */
    public void hidePermissionDialog() {
        if (dialogPermissionInstructions != null) {
            dialogPermissionInstructions.dismiss();
        }
    }

    /**
     * 判断权限-选择相册
     */
    public void choiceAlbum() {
        // The mode is set before the permission check, so even a denied request leaves up_type at
        // "1".
        up_type = "1";// 1 图文 2 视频
        // PermissionCan calls requestPermissions when permissions are missing, whose answer
        // returns through onRequestPermissionsResult with REQUEST_CODE_CW, or isPermissionsAble
        // when all are granted, which opens the picker at once.
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions(String[] permissions, int RESULT_PERMISSIONS) {//请求权限
                showPermissionDialog(RESULT_PERMISSIONS);
                ActivityDynamicsAdd.this.requestPermissions(permissions, RESULT_PERMISSIONS);
            }
            @Override
            public void isPermissionsAble() {//权限通过
                // Up to nine pictures, a camera tile and GIFs are allowed; imgs is passed in as
                // the current selection.
                BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9).needGif();
                Boxing.of(config).withIntent($.sAppContext, BoxingActivity.class, imgs).start(ActivityDynamicsAdd.this, PIC_SELECT_RESULT);
            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);//存储
    }

    /**
     * 判断权限-选择视频
     */
    public void choiceVideo() {
        // Video mode "2": from here upImg calls postSendVideo and the URLs end up in up_video.
        up_type = "2";// 1 图文 2 视频
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions(String[] permissions, int RESULT_PERMISSIONS) {//请求权限
                showPermissionDialog(RESULT_PERMISSIONS);
                ActivityDynamicsAdd.this.requestPermissions(permissions, RESULT_PERMISSIONS);
            }
            @Override
            public void isPermissionsAble() {//权限通过
                // Video picker without a selection list; its result arrives with request code 101.
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.VIDEO)).withIntent(mActivity, BoxingActivity.class).start(ActivityDynamicsAdd.this, 101);
            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_W);
    }

    /**
     * Form fields for the post request; up_lat and up_lng are only ever given "" in this class and
     * are sent as they are.
     */
    public String up_txt = "";
    public String up_video = "";
    /**
     * upImg treats any value other than "1" as video.
     */
    public String up_type = "";//1图片(图文动态) 2视频（视频动态）
    public String up_images = "";
    public String up_lat = "";// 纬度
    public String up_lng = "";// 经度
    /**
     * 发布动态
     */
    public void addDynamic() {
        LoggerEx.eLogText("up_images:"+up_images);
        // An empty text stops the post only after the files are uploaded; the URLs stay in
        // up_images or up_video.
        if (up_txt.isEmpty()) {
            ViewTool.showToastShort("请输入动态内容");
            return;
        }
        // The one of image and video that was not filled in is sent as "".
        Map<String, Object> map = new HashMap<>();
        map.put("txt", up_txt);
        map.put("video", up_video);
        map.put("image", up_images);
        map.put("type", up_type);
        map.put("lat", up_lat);
        map.put("lng", up_lng);
        HttpManagerFun.getInstance().setLifecycleOwner(this).postDynamicAdd(map, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                BaseInfo info = (BaseInfo) data;
                // Code 1 means accepted: the post awaits review and the page closes, while any
                // other code shows the server's message and keeps the page open.
                if (info.getCode() == 1) {
                    ViewTool.showToastShort("添加成功，等待审核");
                    App.getInstance().removeActivity(ActivityDynamicsAdd.this);
                } else
                    ViewTool.showToastShort(mActivity, info.getMsg());
            }
            @Override
            public void fail() {
                ViewTool.showToastShort("发布失败");
            }
        });
    }

    /**
     * url_img collects server URLs in upload order; path_img is the queue of local paths still to
     * upload.
     */
    public List<String> url_img = new ArrayList<>();
    public List<String> path_img = new ArrayList<>();

    /**
     * Each call uploads the head of path_img or, once it is empty, finishes. Example in picture
     * mode with a.jpg and b.jpg: a.jpg gives URL u1 and path_img becomes [b.jpg]; the callback
     * calls upImg, b.jpg gives u2; path_img is now empty, so up_images is built from [u1, u2] with
     * "," as separator and addDynamic runs.
     */
    public void upImg() {
        if (EmptyTool.isEmpty(path_img)) {
            if (up_type.equals("1"))
                up_images = ConvertToString.stringToArrays(url_img, ",");
            else
                up_video = ConvertToString.stringToArrays(url_img, ",");
            addDynamic();
        } else if (up_type.equals("1"))
            postSendImg(path_img.get(0));
        else
            postSendVideo(path_img.get(0));
    }

    /**
     * Removes every element equal to val, not just the first, so a path listed twice is uploaded
     * once and adds one URL.
     */
    public void listRemoveItemIndex(List<String> list, String val) {
        // 使用迭代器删除，注意这里不能通过index，因为会发生并发修改异常
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            // equals is called on the list element, so a null element would throw
            // NullPointerException.
            if (iterator.next().equals(val))
                iterator.remove();
        }
    }

    /**
     * 上传图片
     */
    public void postSendImg(String val) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(val, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                ImgUpRes model = (ImgUpRes) data;
                if (model.getCode() == 1) {
                    // The URL is recorded before its path leaves the queue, and upImg runs only on
                    // success, so a failed upload stops the chain with the rest still queued; the
                    // next submit rebuilds the queue from the whole grid.
                    url_img.add(model.data.getUrl());
                    listRemoveItemIndex(path_img, val);
                    upImg();
                } else {
                    ViewTool.showToastShort("上传失败");
                }
            }
            @Override
            public void fail() {
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
            }
        });
    }

    /**
     * Same chain step as postSendImg through the video upload call; a non-1 code or a failure
     * stops the chain the same way.
     */
    public void postSendVideo(String val) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFileVideo(val, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                ImgUpRes model = (ImgUpRes) data;
                if (model.getCode() == 1) {
                    url_img.add(model.data.getUrl());
                    listRemoveItemIndex(path_img, val);
                    upImg();
                } else {
                    ViewTool.showToastShort("上传失败");
                }
            }
            @Override
            public void fail() {
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
            }
        });
    }

    /**
     * Stays true for the rest of the activity's life once the chooser's "album" option is taken.
     */
    public boolean sel_album = false;

    /**
     * 判断是否授权访问所有文件
     */
    public void isN() {
        // From Android 12 (S) on, all-files access is requested first and the chooser opens only
        // from the isReqSettingAble callback; older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // 安卓12 必须授权
            // SdkVersion即Android SDK中的版本号 S Android 12
            PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
                @Override
                public void isReqSettingAble() {
                    openDialog();
                }
            }).reqManageAllFile(mActivity);
        } else {
            openDialog();
        }
    }

    /**
     * 弹出 选择框
     */
    public void openDialog() {
        // A new chooser on each call; its callback answers "album" or "video", and any other value
        // does nothing.
        FragmentDialogVideo fragmentDialogVideo = new FragmentDialogVideo(mActivity);
        fragmentDialogVideo.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String val) {
                super.curSValue(val);
                switch (val) {
                    case "album":
                        // Remembered so onAddClick skips this chooser next time; choosing video
                        // does not set it.
                        sel_album = true;
                        choiceAlbum();
                        break;
                    case "video":
                        choiceVideo();
                        break;
                }
            }
        });
        fragmentDialogVideo.show(getSupportFragmentManager(), "comment");
    }
}
