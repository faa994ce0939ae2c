/*
 * An Android screen where the user fills in a form for a new DaZi post, picks up to nine pictures
 * and a place on a map, and submits it for review. Text watchers, a radio group and two list
 * pickers write the form into the up_* string fields, and finishCreateView loads the type and fee
 * lists that feed those pickers. On submit, local pictures are uploaded one at a time by the pair
 * upImg and postSendImg, which collect the returned URLs. When none are left, addDaZi checks the
 * fields and posts them as one map. The picture and location paths both go through PermissionCan,
 * and onRequestPermissionsResult continues either path once the system grants the permission.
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
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.convert.ConvertToString;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.dialog.FragmentDialogPickerBeanList;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.dialog.util.PickerBean;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.app.TypeRes;
import com.eltalor.http.module.bean.TypeBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.map.BDMapPoiActivity;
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
import com.elridex.mm.databinding.ActivityDzAddBinding;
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
 * 动态发布 多图
 */
public class ActivityDaZiAdd extends BaseActivity<ActivityDzAddBinding> {

    /**
     * Thumbnail grid of chosen picture paths; assigned in initMultiListView, so it is null until
     * initView has run.
     */
    MultiPictureView add_multi;
    /**
     * The current picker selection. It is handed back to the picker as its starting selection, and
     * its positions line up with the grid's, so a delete removes the same index from both.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();
    /**
     * Request code for the picture picker, checked again in onActivityResult.
     */
    public final static int PIC_SELECT_RESULT = 2;

    /**
     * Created on first use in showPermissionDialog and reused for every later request.
     */
    FragmentDialogPermissionInstructions dialogPermissionInstructions;
    /**
     * Map picker launcher, created in initLaunch and used by both location paths.
     */
    public ActivityResultLauncher mapLauncher;
    /**
     * Each up_* field holds a form value as a string, and "" means not filled. addDaZi refuses to
     * submit while title, type, address, num, timelong, fee_type or content is "", but sends sex,
     * images, lat and lng whatever they hold.
     */
    public String up_title = "";
    public String up_type = "";
    public String up_address = "";
    public String up_num = "";
    public String up_sex = "";
    public String up_timelong = "";
    public String up_fee_type = "";
    public String up_content = "";
    /**
     * Set by upImg just before addDaZi, as url_img joined with commas.
     */
    public String up_images = "";//url 地址
    public String up_lat = "";//纬度
    public String up_lng = "";//经度
    /**
     * Filled by getDaZiType. While it is empty, the type picker does not open.
     */
    public List<TypeBean> type_list = new ArrayList<>();
    public List<TypeBean> type_fee_list = new ArrayList<>();

    /**
     * Server URLs in upload order; cleared on every submit so a retry starts from nothing.
     */
    public List<String> url_img = new ArrayList<>();//网络地址
    /**
     * Local paths still waiting to upload. The first entry is always the next one sent, and it is
     * removed once its upload succeeds.
     */
    public List<String> path_img = new ArrayList<>();//本地路径
    public static void startToActivity(Context mContext) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ActivityDaZiAdd.class);
        mContext.startActivity(mIntent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityDzAddBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        // Back closes the screen through App.removeActivity, the same call used after a successful
        // submit.
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityDaZiAdd.this);
            }
        });
        // A submit needs at least one picture. The other fields are checked only in addDaZi, after
        // every picture has uploaded, so a missing title is reported only once the uploads are
        // done.
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                if (EmptyTool.isEmpty(add_multi.getList())) {
                    ViewTool.showToastShort("上传活动图片");
                    return;
                }
                // Starting from empty lists means a retry uploads every picture again. For
                // example, if the first try failed on the third of three pictures, the next tap
                // uploads all three again, not only the third.
                url_img.clear();
                path_img.clear();
                path_img.addAll(add_multi.getList());
                upImg();
            }
        });
        binding.dzAddType.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                showPickerBeanListView();
            }
        });
        binding.dzAddAddress.setOnClickListener(new NoFastClickListener() {
            @Override public void fastClick(View v) {
                super.fastClick(v);
                // Location uses REQUEST_CODE_LOCATION. isPermissionsAble checks the GPS setting
                // and then opens the map at App's stored coordinates; after a system prompt,
                // onRequestPermissionsResult takes the same steps.
                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    @Override public void requestPermissions(String[] permissions, int requestCode) {
                        // The code given by PermissionCan is ignored and REQUEST_CODE_LOCATION is
                        // always used, the same value passed to requestPermissionPass below.
                        ActivityDaZiAdd.this.requestPermissions(permissions, PermissionCan.REQUEST_CODE_LOCATION);
                    }
                    @Override public void isPermissionsAble() {
                        PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
                            @Override
                            public void isReqSettingAble() {
                                BDMapPoiActivity.startToActivity(mapLauncher, App.baiduLatitude,App.baiduLongitude);
                            }
                        }).reqSetGPS(mActivity);
                    }}).requestPermissionPass(PermissionCan.REQUEST_CODE_LOCATION);
            }
        });
        binding.dzAddPlay.setOnClickListener(new NoFastClickListener() {
            @Override public void fastClick(View v) {
                super.fastClick(v);
                showPickerBeanListFeeView();
            }
        });
        // Every watcher stores trimmed text, so input made only of spaces counts as empty in
        // addDaZi.
        binding.dzAddTitle.addTextChangedListener(new MyWatcher(){
            @Override public void afterTextChanged(Editable s) {
                up_title = s.toString().trim();
            }
        });
        binding.dzAddPersonNum.addTextChangedListener(new MyWatcher(){
            @Override public void afterTextChanged(Editable s) {
                up_num = s.toString().trim();
            }
        });
        binding.dzAddTime.addTextChangedListener(new MyWatcher(){
            @Override public void afterTextChanged(Editable s) {
                up_timelong = s.toString().trim();
            }
        });
        binding.daziContent.addTextChangedListener(new MyWatcher(){
            @Override public void afterTextChanged(Editable s) {
                up_content = s.toString().trim();
            }
        });
        // Boy gives "1", girl "0" and no limit "-1". Until a button is checked, up_sex stays ""
        // and is sent that way.
        binding.sexG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.boy) {//男
                    up_sex = "1";
                }
                if (checkedId == R.id.gri) {//女
                    up_sex = "0";
                }
                if (checkedId == R.id.no) {//不限
                    up_sex = "-1";
                }
            }
        });
    }
    @Override public void initLaunch() {
        super.initLaunch();
        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is built here and not in a click handler.
        mapLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled; a cancelled map leaves the earlier address
                        // and coordinates in place. The extras address, latitude and longitude are
                        // stored as strings and sent unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            up_address = result.getData().getStringExtra("address");
                            up_lat = result.getData().getStringExtra("latitude");
                            up_lng = result.getData().getStringExtra("longitude");
                            ViewTool.showToastShort(up_address);
                            binding.dzAddAddress.setText(up_address);
                            // The dark color replaces the placeholder look once a real address is
                            // shown.
                            binding.dzAddAddress.setTextColor(Color.parseColor("#333333"));
                        }
                    }});
    }
    @Override
    public void initView() {
        initMultiListView();
        binding.title.setText("发布动态");
        binding.agree.setText("1");
        // The trailing rule text opens FragmentDialogMatchAgree with the text that UserPreferences
        // returns for the key "agree_active_rule".
        TextSpan.getInstance().with(binding.agree).addIcon(R.mipmap.span_tag).addString("  动态人工审核通过后才会展示，请遵守", R.color.gray3).addClick("《动态审核规范》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new FragmentDialogMatchAgree(mActivity, "动态审核规范", UserPreferences.getInstance().agreeUserGet("agree_active_rule")).show(getSupportFragmentManager(), "comment");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);                             // 去掉下划线
                ds.setColor(Color.parseColor("#FE6A01"));   // 改变颜色
                // A bgColor of 0 draws no background behind the link.
                ds.bgColor = 0;
            }
        }).endSpan();
    }
    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Both lists are fetched once per screen. Until their responses arrive, the two pickers do
        // nothing when tapped.
        getDaZiFeeType();
        getDaZiType();
    }
    
    private void initMultiListView() {
        add_multi = binding.multiLayout;
        // Adding pictures goes through REQUEST_CODE_CW. When the system prompt is needed, the
        // instructions dialog is shown first, and onRequestPermissionsResult hides it again.
        add_multi.setAddClickCallback(new MultiPictureView.AddClickCallback() {
            public void onAddClick(View view) {
                closeKeyWord();
                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    public void requestPermissions(String[] permissions, int reqCode) {
                        showPermissionDialog(reqCode);
                        ActivityDaZiAdd.this.requestPermissions(permissions, reqCode);
                    }
                    public void isPermissionsAble() {
                        // Multi-select with a camera entry and GIFs allowed, up to 9. imgs is
                        // passed in so the picker opens with the current selection.
                        BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                                .needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9).needGif();
                        Boxing.of(boxingConfig).withIntent($.sAppContext, BoxingActivity.class,
                                imgs).start(ActivityDaZiAdd.this, PIC_SELECT_RESULT);
                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
            }
        });
        add_multi.setClickable(false);
        // Removing the same index from the grid and from imgs keeps the two in step, and keeps a
        // deleted picture out of the picker's next starting selection.
        add_multi.setDeleteClickCallback(new MultiPictureView.DeleteClickCallback() {
            public void onDeleted(View view, int deletedPosition) {
                add_multi.removeItem(deletedPosition, true);
                imgs.remove(deletedPosition);
            }
        });
        // Opens the full-screen viewer on the grid's own path list, starting at the tapped
        // picture.
        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            public void onItemClicked(View view, int clickPosition, ArrayList<String> datas) {
                ScanPictureActivity.startActivity(mActivity, datas, clickPosition);
            }
        });
    }
    
    /**
     * Rebuilds the grid from nothing, so it shows exactly the given list; null entries are
     * skipped.
     */
    public void setMultList(List<BaseMedia> imgs) {
        add_multi.clearItem();
        for (BaseMedia mImage : imgs) {
            if (mImage == null) {
                continue;
            }
            addMult(mImage.getPath());
        }
    }
    
    public void addMult(String path) {
        if (path == null) return;
        add_multi.addItem(path);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces the whole selection rather than adding to it.
        if (resultCode == RESULT_OK && requestCode == PIC_SELECT_RESULT) {
            ArrayList<BaseMedia> lists = Boxing.getResult(data);
            imgs.clear();
            imgs.addAll(lists);
            setMultList(imgs);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result closes the instructions dialog shown before the system request.
        // The picture code goes on to open the picker, the location code the map.
        hidePermissionDialog();
        // REQUEST_CODE_CW must match the code passed to requestPermissionPass in the add-picture
        // callback. After a grant, the picker opens here with the same settings as
        // isPermissionsAble, so keep the two configs alike, including the limit of 9.
        if (requestCode == PermissionCan.REQUEST_CODE_CW && PermissionCan.getInstance().savePermissionPass(requestCode)) {
            BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                    .needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(9).needGif();
            Boxing.of(boxingConfig).withIntent($.sAppContext, BoxingActivity.class,
                    imgs).start(ActivityDaZiAdd.this, PIC_SELECT_RESULT);
        }
        if (requestCode == PermissionCan.REQUEST_CODE_LOCATION && PermissionCan.getInstance().savePermissionPass(requestCode)) {
            PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
                @Override
                public void isReqSettingAble() {
                    BDMapPoiActivity.startToActivity(mapLauncher, App.baiduLatitude, App.baiduLongitude);
                }
            }).reqSetGPS(mActivity);
        }
    }
    
    /**
     * The same dialog object is given the new permission code and shown again, under the "comment"
     * tag.
     */
    public void showPermissionDialog(int permissionCode) {
        if (dialogPermissionInstructions == null) {
            dialogPermissionInstructions = new FragmentDialogPermissionInstructions(mActivity);
        }
        dialogPermissionInstructions.setValue(permissionCode);
        dialogPermissionInstructions.show(getSupportFragmentManager(), "comment");
    }
    
    public void hidePermissionDialog() {
        // Does nothing when the dialog was never created.
        if (dialogPermissionInstructions != null) dialogPermissionInstructions.dismiss();
    }
    
    /**
     * Fields are checked in a fixed order: title, type, address, num, timelong, fee type, content.
     * The first empty one shows its toast and ends the call, so only one problem is reported per
     * tap.
     */
    public void addDaZi() {
        LoggerEx.eLogText("up_images:" + up_images);
        if (up_title.isEmpty()) {
            ViewTool.showToastShort("请输入搭子标题");
            return;
        }
        if (up_type.isEmpty()) {
            ViewTool.showToastShort("请选择搭子类型");
            return;
        }
        if (up_address.isEmpty()) {
            ViewTool.showToastShort("请选择搭子活动地址");
            return;
        }
        if (up_num.isEmpty()) {
            ViewTool.showToastShort("请输入搭子活动最大人数");
            return;
        }
        if (up_timelong.isEmpty()) {
            ViewTool.showToastShort("请输入搭子活动时长");
            return;
        }
        if (up_fee_type.isEmpty()) {
            ViewTool.showToastShort("请选择搭子费用类型");
            return;
        }
        if (up_content.isEmpty()) {
            ViewTool.showToastShort("请输入活动内容");
            return;
        }
        LoggerEx.eLogText("up_lng:" + up_lng);
        // Every value is a String. type and fee_type hold numeric ids turned into text by the
        // pickers.
        Map<String, Object> map = new HashMap<>();
        map.put("title", up_title);
        map.put("type", up_type);
        map.put("address", up_address);
        map.put("num", up_num);
        map.put("sex", up_sex);
        map.put("timelong", up_timelong);
        map.put("fee_type", up_fee_type);
        map.put("content", up_content);
        // For example, two uploaded URLs a and b arrive here as "a,b".
        map.put("images", up_images);//逗号隔开
        map.put("lat", up_lat);
        map.put("lng", up_lng);
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDaZiAdd(map, new HttpManagerFun.DataBackCall() {
            @Override public void fail() {
                ViewTool.showToastShort("上传失败");
            }
    
            @Override public void success(Object object) {
                BaseInfo res = (BaseInfo) object;
                // Code 1 means accepted. The screen then closes; any other code shows the server's
                // message and the form stays open for another try.
                if (res.getCode() == 1) {
                    ViewTool.showToastShort("上传成功，等待审核");
                    App.getInstance().removeActivity(ActivityDaZiAdd.this);
                } else {
                    ViewTool.showToastShort(res.getMsg());
                }
            }
        });
    }
    
    public void getDaZiType() {
        // A failed request is silent and leaves type_list as it was. A non-1 code shows the
        // server's message.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDaZiType(new HttpManagerFun.DataBackCall() {
            @Override public void fail() {
            }
            
            @Override public void success(Object object) {
                TypeRes coldRes = (TypeRes) object;
                if (coldRes.getCode() == 1) {
                    type_list.clear();
                    type_list.addAll(coldRes.getData().getList());
                } else {
                    ViewTool.showToastShort(mActivity, coldRes.getMsg());
                }
            }
        });
    }
    
    //类型
    public void showPickerBeanListView() {
        // Each entry shows one type title; the "zxx" first argument is the same for all of them.
        List<PickerBean> picks = new ArrayList<>();
        for (TypeBean mPickerBean : type_list) {
            picks.add(new PickerBean("zxx", mPickerBean.getType_title()));
        }
        LoggerEx.eLogText("showPickerBeanListView:" + picks.size());
        if (picks.isEmpty()) return;
        FragmentDialogPickerBeanList loadingDialog = new FragmentDialogPickerBeanList(mActivity, picks, 0);
        loadingDialog.setTvValueTitle("选择类型");
        loadingDialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String sValue) {
                super.curSValue(sValue);
                // The chosen title is turned back into an id with getIdType. A title with no match
                // gives "0", which still counts as filled in addDaZi.
                up_type = getIdType(sValue) + "";
                binding.dzAddType.setText(sValue);
                binding.dzAddType.setTextColor(Color.parseColor("#333333"));
            }
        });
        loadingDialog.show(getSupportFragmentManager(), "comment");
    }
    
    public void getDaZiFeeType() {
        // Same pattern as getDaZiType, but it fills type_fee_list for the fee picker.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDaZiFeeType(new HttpManagerFun.DataBackCall() {
            @Override public void fail() {
            }
            
            @Override public void success(Object object) {
                TypeRes coldRes = (TypeRes) object;
                if (coldRes.getCode() == 1) {
                    type_fee_list.clear();
                    type_fee_list.addAll(coldRes.getData().getList());
                } else {
                    ViewTool.showToastShort(mActivity, coldRes.getMsg());
                }
            }
        });
    }
    
    
    //费用类型
    public void showPickerBeanListFeeView() {
        // Built like the type picker, but from fee titles.
        List<PickerBean> picks = new ArrayList<>();
        for (TypeBean mPickerBean : type_fee_list) {
            picks.add(new PickerBean("zxx", mPickerBean.getFee_title()));
        }
        if (picks.isEmpty()) return;
        FragmentDialogPickerBeanList loadingDialog = new FragmentDialogPickerBeanList(mActivity, picks, 0);
        loadingDialog.setTvValueTitle("费用类型");
        loadingDialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String sValue) {
                super.curSValue(sValue);
                // The chosen fee title is turned back into an id through getIdFeeType, with the
                // same "0" result when nothing matches.
                up_fee_type = getIdFeeType(sValue) + "";
                binding.dzAddPlay.setText(sValue);
                binding.dzAddPlay.setTextColor(Color.parseColor("#333333"));
            }
        });
        loadingDialog.show(getSupportFragmentManager(), "comment");
    }
    
    /**
     * Linear search that returns the id of the first fee entry whose title equals the given one,
     * or 0 when none does. Duplicate titles resolve to the earliest entry.
     */
    public int getIdFeeType(String title) {
        int id = 0;
        for (TypeBean mColdsBean : type_fee_list) {
            if (title.equals(mColdsBean.getFee_title())) {
                id = mColdsBean.getId();
                break;
            }
        }
        return id;
    }
    /**
     * Same search over type_list by type title; first match wins, and 0 when nothing matches.
     */
    public int getIdType(String title) {
        int id = 0;
        for (TypeBean mColdsBean : type_list) {
            if (title.equals(mColdsBean.getType_title())) {
                id = mColdsBean.getId();
                break;
            }
        }
        return id;
    }
    // 逐张上传本地图片，全部上传完后提交
    public void upImg() {
        if (EmptyTool.isEmpty(path_img)) {
            up_images = ConvertToString.stringToArrays(url_img, ",");
            addDaZi();
            return;
        }
        // Only one upload is in flight at a time; the next one starts from the success callback.
        postSendImg(path_img.get(0));
    }
    
    /**
     * Removes every entry equal to value, not only the first. If the same path was picked twice,
     * one upload removes both, and url_img ends up one URL shorter than the grid.
     */
    public void listRemoveItemIndex(List<String> mlist, String value) {
        for (Iterator<String> iter = mlist.iterator(); iter.hasNext(); ) {
            String temp = iter.next();
            if (temp.equals(value)) {
                iter.remove();
            }
        }
    }
    
    public void postSendImg(String path) {
        // A progress dialog opens for each picture's upload; the fail callback dismisses it.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(path, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
            }
            
            @Override
            public void success(Object object) {
                ImgUpRes imgUpRes = (ImgUpRes) object;
                if (imgUpRes.getCode() == 1) {
                    // The URL is added before the path is removed, so url_img keeps the same order
                    // as path_img.
                    url_img.add(imgUpRes.data.getUrl());
                    listRemoveItemIndex(path_img, path);
                    upImg();
                } else {
                    // A rejected upload stops the chain and keeps the URLs gathered so far. They
                    // are discarded on the next submit, which starts over from the first picture.
                    ViewTool.showToastShort(imgUpRes.getMsg());
                }
            }
        });
    }
    
}
