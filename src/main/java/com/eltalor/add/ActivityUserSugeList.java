/*
 * Anonymous report screen for the user whose id arrives as the "final_id" extra. It loads report
 * reasons from the server into AdapterSugeReson, lets the reporter pick one reason or type free
 * text, and collects up to nine pictures through the Boxing picker after a permission check.
 * Submitting needs at least one picture. The chosen paths are then uploaded one at a time: each
 * success appends its URL and re-enters upImg until the queue is empty, and then upSuggest posts
 * uid, desc and images. up_content is the shared description, written by the reason callback and
 * by the text watcher, and imgs mirrors the pictures shown in add_multi.
 */
package com.eltalor.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.bitmap.DrawableLess;
import com.eltalor.convert.ConvertToString;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.RightBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.FullHeightRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.mult.MultiPictureView;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserSugeListBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityUserSugeList extends BaseActivity<ActivityUserSugeListBinding> {

    /**
     * Request code for the Boxing picker; onActivityResult only handles results that carry it.
     */
    public static final int PIC_SELECT_RESULT = 2;
    AdapterSugeReson adapter;
    MultiPictureView add_multi;
    FragmentDialogPermissionInstructions dialogPermissionInstructions;
    /**
     * Reason list shared by reference with the adapter; getReasonList replaces it with the server
     * list and passes the new list on.
     */
    public List<RightBean> keyValue_adapter = new ArrayList<>();

    public LinearLayoutManager layoutManager;
    FullHeightRecyclerView mRecyclerView;
    /**
     * Current picker selection, handed back to the picker as its starting selection and kept
     * index-aligned with add_multi by the delete callback.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();

    /**
     * Sent as "desc": either a selected reason's text or the typed text, whichever was set last.
     */
    public String up_content = "";
    public String up_images = "";
    public String up_uid = "";
    /**
     * Upload state: path_img is the queue of local paths still to send, and url_img holds the
     * server URLs collected so far, in upload order.
     */
    public List<String> url_img = new ArrayList<>();
    public List<String> path_img = new ArrayList<>();

    /**
     * Callers must pass the reported user's id; initView reads it back from the "final_id" extra
     * into up_uid.
     */
    public static void startToActivity(Context mContext, String final_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityUserSugeList.class);
        intent.putExtra("final_id", final_id);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityUserSugeListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityUserSugeList.this);
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // A picture is required, but the description is not checked, so an empty desc can
                // be sent.
                if (EmptyTool.isEmpty(add_multi.getList())) {
                    ViewTool.showToastShort("上传图片");
                } else {
                    // Both lists are reset before copying, so every submit starts from the full
                    // set of pictures instead of appending to URLs from an earlier attempt.
                    url_img.clear();
                    path_img.clear();
                    path_img.addAll(add_multi.getList());
                    upImg();
                }
            }
        });
        binding.other.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Switching to free text clears any selected reason; up_content keeps its previous
                // value until the watcher sees an edit.
                adapter.ref();
                binding.other.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableLess.getResourceDrawable(R.drawable.btn_sel), null);
                // The edit box is made focusable again because choosing a reason turns its focus
                // off.
                binding.edit.setFocusable(true);
                binding.edit.setFocusableInTouchMode(true);
                binding.edit.requestFocus();
                binding.edit.findFocus();
            }
        });
        binding.edit.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so input made only of whitespace becomes an empty description.
                up_content = editable.toString().trim();
            }
        });
    }

    @Override
    public void initView() {
        up_uid = getIntent().getStringExtra("final_id");
        initMultiListView();
        binding.title.setText("匿名举报");
        // mRecyclerView is only assigned here, so initRecyclerView, which dereferences it, depends
        // on running after initView.
        mRecyclerView = binding.recycler;
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();

        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AdapterSugeReson(mActivity);
        mRecyclerView.setAdapter(adapter);
        // The adapter starts on the same empty list object; getReasonList swaps in the server list
        // later.
        adapter.setDataList(keyValue_adapter);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String content) {
                super.startIntentActivity(intent, content);
                binding.other.setCompoundDrawablesWithIntrinsicBounds(null, null, DrawableLess.getResourceDrawable(R.drawable.btn_un), null);
                binding.edit.setFocusable(false);
                up_content = content;
            }
        });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Reasons are fetched only once the views exist, because the success callback writes into
        // adapter.
        getReasonList();
    }

    private void initMultiListView() {
        add_multi = binding.multiLayout;
        add_multi.setAddClickCallback(new MultiPictureView.AddClickCallback() {
            @Override
            public void onAddClick(View view) {
                closeKeyWord();
                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] permissions, int requestCode) {
                        // Shown before the system prompt so the instructions are visible while it
                        // is open; onRequestPermissionsResult hides it.
                        showPermissionDialog(requestCode);
                        ActivityUserSugeList.this.requestPermissions(permissions, requestCode);
                    }

                    @Override
                    public void isPermissionsAble() {
                        // Permission is already held, so the picker opens directly with camera,
                        // GIFs and a nine-picture cap, starting from imgs.
                        Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9)
                                .needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(ActivityUserSugeList.this, PIC_SELECT_RESULT);
                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);

            }
        });
        add_multi.setClickable(false);
        add_multi.setDeleteClickCallback(new MultiPictureView.DeleteClickCallback() {
            @Override
            public void onDeleted(View view, int index) {
                // Removes the same index from the view and from imgs, so the next picker launch
                // does not restore a deleted picture.
                add_multi.removeItem(index, true);
                imgs.remove(index);
            }
        });

        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View view, int index, ArrayList<String> paths) {
                ScanPictureActivity.startActivity(mActivity, paths, index);
            }
        });
    }

    /*显示多选布局*/

    public void setMultList(List<BaseMedia> medias) {
        // Rebuilds the grid from scratch; null media are skipped here, and null paths are skipped
        // in addMult.
        add_multi.clearItem();
        for (BaseMedia media : medias) {
            if (media == null) continue;
            addMult(media.getPath());
        }
    }

    /*添加多选项*/
    public void addMult(String path) {
        if (path == null) {
            return;
        }
        add_multi.addItem(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current pictures untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PIC_SELECT_RESULT:
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                // The picker returns the whole selection, not just additions, so imgs is replaced
                // rather than appended to.
                imgs.clear();
                imgs.addAll(medias);
                setMultList(imgs);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hidden for every request code, matching showPermissionDialog, which runs before each
        // system prompt.
        hidePermissionDialog();
        switch (requestCode) {
            case PermissionCan.REQUEST_CODE_CW:
                // The picker opens only when savePermissionPass returns true, with the same
                // settings as the path where permission is already granted.
                if (PermissionCan.getInstance().savePermissionPass(requestCode)) {
                    Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9)
                            .needGif()).withIntent($.sAppContext, BoxingActivity.class, imgs).start(this, PIC_SELECT_RESULT);
                }
                break;
        }
    }

    public void showPermissionDialog(int position) {
        // One dialog instance is created lazily and reused; setValue receives the permission
        // request code.
        if (null == dialogPermissionInstructions) {
            dialogPermissionInstructions = new FragmentDialogPermissionInstructions(mActivity);
        }
        dialogPermissionInstructions.setValue(position);
        dialogPermissionInstructions.show(getSupportFragmentManager(), "comment");
    }

    public void hidePermissionDialog() {
        if (null != dialogPermissionInstructions) dialogPermissionInstructions.dismiss();
    }

    public void getReasonList() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getHomeUserSuggestReasonList(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                VipRes vipRes = (VipRes) o;
                // Code 1 means success. Any other code shows the server message and keeps the
                // current list, and a network failure is ignored.
                if (vipRes.getCode() == 1) {
                    keyValue_adapter = vipRes.getData().getList();
                    LoggerEx.eLogText("类容列表");
                    adapter.setDataList(keyValue_adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    ViewTool.showToastShort(vipRes.getMsg());
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    public void upSuggest() {
        ViewTool.showProgressDialog(mActivity, "");
        // Example: uid comes from the extra, desc is the chosen reason text, and images is built
        // from the uploaded URLs.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", up_uid);
        map.put("desc", up_content);
        map.put("images", up_images);
        HttpManagerFun.getInstance().setLifecycleOwner(this).postHomeUserDetailSuggest(map, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                BaseInfo info = (BaseInfo) o;
                // On code 1 the screen closes; otherwise the server message is shown and the user
                // can submit again.
                if (info.getCode() == 1) {
                    ViewTool.showToastShort("提交成功！");
                    App.getInstance().removeActivity(ActivityUserSugeList.this);
                } else {
                    ViewTool.showToastShort(info.getMsg());
                }
            }
        });
    }

    public void upImg() {
        // Each call sends the head of path_img, and postSendImg's success removes that path and
        // calls back here. With paths A and B the order is: upload A, upload B, then submit with
        // both URLs in that order.
        if (EmptyTool.isEmpty(path_img)) {
            // ConvertToString.stringToArrays builds the images value from url_img using a comma
            // separator.
            up_images = ConvertToString.stringToArrays(url_img, ",");
            upSuggest();
        } else {
            postSendImg(path_img.get(0));
        }
    }

    /*删除指定list的值*/
    public void listRemoveItemIndex(List<String> datas, String value) {
        // Removes every entry equal to value, so a path listed twice is dropped after one upload
        // and yields a single URL.
        Iterator<String> iterator = datas.iterator();
        while (iterator.hasNext()) {
            String indexValue = iterator.next();
            if (indexValue.equals(value)) {
                iterator.remove();
            }
        }
    }

    /*发送图片*/
    public void postSendImg(String file) {
        // A progress dialog is shown again for each picture in the chain.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(file, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
                // Uploading stops here; tapping submit refills path_img and sends every picture again.
            }

            @Override
            public void success(Object o) {
                ImgUpRes res = (ImgUpRes) o;
                // On a code other than 1 the chain stops without calling upImg, leaving the rest
                // of path_img queued until the next submit.
                if (res.getCode() == 1) {
                    // The URL is added before the path is removed, which keeps url_img in upload
                    // order.
                    url_img.add(res.data.getUrl());
                    listRemoveItemIndex(path_img, file);
                    upImg();
                } else {
                    ViewTool.showToastShort("上传失败");
                }
            }
        });
    }
}
