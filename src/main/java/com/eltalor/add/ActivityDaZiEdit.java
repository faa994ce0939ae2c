/*
 * Edits an existing partner-activity record that the server already holds. After the view is
 * built, three requests run one after another: fee types, then activity types, then the record
 * itself. The record's values fill the form and the up_* fields, and the text watchers and pickers
 * keep those fields in step with later edits. Submitting walks the image grid one entry at a time:
 * entries already on the server are kept as URLs and local files are uploaded one by one. The URLs
 * are then joined into a single string and sent with the other fields in one edit request.
 */
package com.eltalor.add;

import android.app.Activity;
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
import androidx.annotation.NonNull;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.convert.ConvertToString;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogPickerBeanList;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.dialog.util.PickerBean;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DaZiDetailRes;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.app.TypeRes;
import com.eltalor.http.module.bean.DaZiBean;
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

public class ActivityDaZiEdit extends BaseActivity<ActivityDzAddBinding> {

    /**
     * Record id taken from the "final_id" extra; it is used to fetch the record and sent back as
     * "id" in the edit request.
     */
    public String id_2="";

    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    public View initBinding(LayoutInflater inflater) {
        binding = ActivityDzAddBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Closing goes through App's activity registry, the same way a successful submit
                // closes the screen.
                App.getInstance().removeActivity(ActivityDaZiEdit.this);
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The keyboard is hidden first, so a text field still being edited has already
                // pushed its last value into its up_* field.
                closeKeyWord();

                if (EmptyTool.isEmpty(add_multi.getList())) {
                    ViewTool.showToastShort("上传活动图片");
                    return;
                }

                // Both lists are rebuilt from the current grid on each submit, so a retry after a
                // failed upload starts again from the full set of images.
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
            @Override
            public void fastClick(View v) {
                super.fastClick(v);

                // The map picker only opens once the location permission passes and the GPS
                // setting check reports success.
                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] permissions, int requestCode) {
                        // The fixed location code is passed on instead of requestCode, so the
                        // grant comes back to the REQUEST_CODE_LOCATION branch of
                        // onRequestPermissionsResult.
                        ActivityDaZiEdit.this.requestPermissions(permissions, PermissionCan.REQUEST_CODE_LOCATION);
                    }

                    @Override
                    public void isPermissionsAble() {

                        PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
                            @Override
                            public void isReqSettingAble() {
                                BDMapPoiActivity.startToActivity(mapLauncher, App.baiduLatitude, App.baiduLongitude);
                            }
                        }).reqSetGPS(mActivity);

                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_LOCATION);
            }
        });
        binding.dzAddPlay.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);

                showPickerBeanListFeeView();
            }
        });

        // Each watcher copies the trimmed text into its up_* field; addDaZi reads only those
        // fields, never the views.
        binding.dzAddTitle.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_title = s.toString().trim();
            }
        });
        binding.dzAddPersonNum.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_num = s.toString().trim();
            }
        });
        binding.dzAddTime.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_timelong = s.toString().trim();
            }
        });
        binding.daziContent.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_content = s.toString().trim();
            }
        });

        // The radio buttons map to "1", "0" and "-1". If nothing is checked, up_sex keeps whatever
        // value it already had, which is "" before a record loads.
        binding.sexG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.boy) {
                    up_sex = "1";
                }
                if (id == R.id.gri) {
                    up_sex = "0";
                }
                if (id == R.id.no) {
                    up_sex = "-1";
                }

            }
        });
    }

    /**
     * Request code for the image picker; onActivityResult matches it to recognise the picker's
     * result.
     */
    public static final int PIC_SELECT_RESULT = 2;

    /**
     * The launcher has to be registered in initLaunch, before the activity starts, because
     * registerForActivityResult does not allow registration later.
     */
    public ActivityResultLauncher mapLauncher;

    @Override
    public void initLaunch() {
        super.initLaunch();
        mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        // A cancelled or failed map pick leaves the address and coordinates as
                        // they were. On success, up_lat and up_lng take the "latitude" and
                        // "longitude" extras as strings.
                        if (o.getResultCode() == Activity.RESULT_OK) {

                            up_address = o.getData().getStringExtra("address");
                            up_lat = o.getData().getStringExtra("latitude");
                            up_lng = o.getData().getStringExtra("longitude");

                            ViewTool.showToastShort(up_address);
                            binding.dzAddAddress.setText(up_address);

                        }
                    }
                });
    }

    @Override
    public void initView() {
        // The id may be null if the activity was started without the extra; startToActivity always
        // supplies it.
        id_2=getIntent().getStringExtra("final_id");

        initMultiListView();

        binding.title.setText("发布动态");
        binding.agree.setText("1");
        // Builds the notice text from an icon, plain text and a clickable rule link. The link
        // opens a dialog whose body is read from preferences under "agree_active_rule".
        TextSpan.getInstance()
                .with(binding.agree)
                .addIcon(R.mipmap.span_tag)
                .addString("  动态人工审核通过后才会展示，请遵守", R.color.gray3)
                .addClick("《动态审核规范》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        FragmentDialogMatchAgree agreementD = new FragmentDialogMatchAgree(mActivity,
                                "动态审核规范",
                                UserPreferences.getInstance().agreeUserGet("agree_active_rule"));
                        agreementD.show(getSupportFragmentManager(), "comment");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Underline and selection background are removed and the link gets a fixed
                        // orange colour, so it reads as coloured text instead of a default link.
                        ds.setUnderlineText(false);//去掉下划线
                        ds.setColor(Color.parseColor("#FE6A01"));
                        ds.bgColor = 0;
                    }
                })
                .endSpan();

        // The three picker fields start with the normal dark text colour, the same colour they
        // keep once setView fills in values.
        binding.dzAddPlay.setTextColor(Color.parseColor("#333333"));
        binding.dzAddAddress.setTextColor(Color.parseColor("#333333"));
        binding.dzAddType.setTextColor(Color.parseColor("#333333"));

    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Starts the load chain: fee types, then activity types (getDaZiType), then the record
        // (getDaZiDetail). The record comes last because setView needs both type lists to turn
        // stored ids back into titles.
        getDaZiFeeType();
    }

    /**
     * Grid of images. Entries starting with "http" came from the record; other entries are local
     * paths from the picker.
     */
    MultiPictureView add_multi;

    private void initMultiListView() {
        add_multi = binding.multiLayout;
        //添加按钮监听
        add_multi.setAddClickCallback(new MultiPictureView.AddClickCallback() {
            @Override
            public void onAddClick(View view) {
                closeKeyWord();

                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] permissions, int requestCode) {
                        ActivityDaZiEdit.this.requestPermissions(permissions, requestCode);
                    }

                    @Override
                    public void isPermissionsAble() {

                        // Multi-image mode with a camera entry, at most 9 picks and GIFs allowed.
                        // The current imgs list is handed to the picker along with the config.
                        BoxingConfig picConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                                .needCamera(R.drawable.ic_boxing_camera_white)//开启拍照功能
                                .withMaxCount(9)//设置最多图片
                                .needGif();
                        Boxing.of(picConfig)
                                .withIntent($.sAppContext, BoxingActivity.class, imgs)
                                .start(ActivityDaZiEdit.this, PIC_SELECT_RESULT);

                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);

            }
        });
        add_multi.setClickable(false);
        //删除按钮监听
        add_multi.setDeleteClickCallback(new MultiPictureView.DeleteClickCallback() {
            @Override
            public void onDeleted(View view, int i) {
                // Grid entries loaded from the record come first and have no BaseMedia in imgs, so
                // the imgs entry sits that many places earlier. It is removed only when its path
                // matches.
                String path = add_multi.getList().get(i);
                // Example: the grid holds 2 record images and 3 picked images, so imgs has 3
                // entries. Deleting grid index 3 gives j = 3 - (5 - 3) = 1, which is imgs index 1.
                // Deleting a record image, index 0 or 1, gives a negative j, so imgs is left
                // alone.
                int j = i - (add_multi.getList().size() - imgs.size());
                if (j >= 0 && imgs.get(j).getPath().equals(path)) {
                    imgs.remove(j);
                }
                add_multi.removeItem(i, true);
            }
        });
        //图片点击监听
        add_multi.setItemClickCallback(new MultiPictureView.ItemClickCallback() {
            @Override
            public void onItemClicked(View view, int i, ArrayList<String> imgs) {
                // The tapped index and the grid's own path list go to the full-screen viewer.
                ScanPictureActivity.startActivity(mActivity, imgs, i);
            }
        });
    }

    /**
     * Local images currently chosen in the picker. The picker result replaces this list, and grid
     * deletes keep it in step with the grid.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();

    public void setMultList(List<BaseMedia> list) {

        // Local grid entries are replaced, while images that setView loaded from the record stay.
        // Null media and null paths are skipped.
        for (int i = add_multi.getList().size() - 1; i >= 0; i--) {
            // The loop runs from the end so removals do not shift the indices still to be checked.
            if (!add_multi.getList().get(i).startsWith("http")) {
                add_multi.removeItem(i, true);
            }
        }
        for (BaseMedia imginfo : list) {
            if (imginfo == null) continue;
            addMult(imginfo.getPath());
        }
    }

    public void addMult(String path) {
        // A null path is skipped here rather than added as a grid entry.
        if (path == null) return;
        add_multi.addItem(path);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PIC_SELECT_RESULT) {
                ArrayList<BaseMedia> images = Boxing.getResult(data);
                // The returned list replaces imgs outright, since the picker was opened with the
                // current selection; the grid is then rebuilt to match.
                imgs.clear();
                imgs.addAll(images);
                setMultList(imgs);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reached when the storage/camera permission had to be asked for at runtime; on a pass it
        // repeats the same picker launch as onAddClick.
        if (requestCode == PermissionCan.REQUEST_CODE_CW) {
            if (PermissionCan.getInstance().savePermissionPass(requestCode)) {
                BoxingConfig picConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                        .needCamera(R.drawable.ic_boxing_camera_white)//开启拍照功能
                        .withMaxCount(9)//设置最多图片
                        .needGif();
                Boxing.of(picConfig)
                        .withIntent($.sAppContext, BoxingActivity.class, imgs)
                        .start(this, PIC_SELECT_RESULT);
            }
        }
        // Same continuation as the address click: permission passed, then the GPS setting check,
        // then the map picker.
        if (requestCode == PermissionCan.REQUEST_CODE_LOCATION) {
            if (PermissionCan.getInstance().savePermissionPass(requestCode)) {
                PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
                    @Override
                    public void isReqSettingAble() {
                        BDMapPoiActivity.startToActivity(mapLauncher, App.baiduLatitude, App.baiduLongitude);
                    }
                }).reqSetGPS(mActivity);
            }
        }
    }

    /**
     * Form values as strings, exactly as they are sent in the edit request. Watchers, pickers, the
     * map result and setView all write to them.
     */
    public String up_title = "";
    public String up_type = "";
    public String up_address = "";
    public String up_num = "";
    public String up_sex = "";
    public String up_timelong = "";
    public String up_fee_type = "";
    public String up_content = "";
    public String up_images = "";
    public String up_lat = "";
    public String up_lng = "";

    /**
     * Fields are checked in a fixed order, and the first empty one shows its toast and stops the
     * submit. Sex, images and coordinates are sent without any check.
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

        // Every value is sent as a string, including the numeric ids picked for type and fee type
        // and the comma-joined image URLs.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id_2);
        map.put("title", up_title);
        map.put("type", up_type);
        map.put("address", up_address);
        map.put("num", up_num);
        map.put("sex", up_sex);
        map.put("timelong", up_timelong);
        map.put("fee_type", up_fee_type);
        map.put("content", up_content);
        map.put("images", up_images);
        map.put("lat", up_lat);
        map.put("lng", up_lng);

        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .editDaZiDetail(map, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object o) {
                        BaseInfo baseInfo = (BaseInfo) o;
                        // Only code 1 counts as success and closes the screen; any other code
                        // shows the server's message and keeps the form open.
                        if (baseInfo.getCode() == 1) {
                            ViewTool.showToastShort("上传成功，等待审核");
                            App.getInstance().removeActivity(ActivityDaZiEdit.this);
                        } else ViewTool.showToastShort(baseInfo.getMsg());
                    }

                    @Override
                    public void fail() {
                        ViewTool.showToastShort("上传失败");
                    }
                });
    }

    /**
     * Activity types from the server. It feeds the type picker, the title-to-id lookup in
     * getIdType and the id-to-title display in setView.
     */
    public List<TypeBean> type_list = new ArrayList<>();

    public void getDaZiType() {
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .getDaZiType(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object o) {
                        TypeRes typeRes = (TypeRes) o;
                        if (typeRes.getCode() == 1) {
                            type_list.clear();
                            type_list.addAll(typeRes.getData().getList());

                            // The record is requested only after the type list is filled. If this
                            // request fails, the fail branch does nothing and the form stays
                            // empty.
                            getDaZiDetail();
                        } else ViewTool.showToastShort(mActivity, typeRes.getMsg());
                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    public void showPickerBeanListView() {
        List<PickerBean> list = new ArrayList<>();
        for (TypeBean bean : type_list) {
            // Only the title is shown in the picker; the id is looked up again by title when a
            // choice comes back.
            PickerBean pickerBean = new PickerBean("zxx", bean.getType_title());
            list.add(pickerBean);
        }
        LoggerEx.eLogText("showPickerBeanListView:" + list.size());
        // With no types loaded yet, the click does nothing instead of opening an empty dialog.
        if (list.isEmpty()) return;

        FragmentDialogPickerBeanList fragmentDialog = new FragmentDialogPickerBeanList(mActivity, list, 0);
        fragmentDialog.setTvValueTitle("选择类型");
        fragmentDialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                // Example: choosing a title whose TypeBean has id 3 stores "3". A title with no
                // match stores "0". If two types share a title, the first one's id is used.
                up_type = "" + getIdType(value);
                binding.dzAddType.setText(value);

            }
        });
        fragmentDialog.show(getSupportFragmentManager(), "comment");

    }


    /**
     * Fee types from the server; they play the same role for the fee picker that type_list plays
     * for the type picker.
     */
    public List<TypeBean> type_fee_list = new ArrayList<>();

    public void getDaZiFeeType() {
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .getDaZiFeeType(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object o) {
                        TypeRes typeRes = (TypeRes) o;
                        if (typeRes.getCode() == 1) {
                            type_fee_list.clear();
                            type_fee_list.addAll(typeRes.getData().getList());

                            // The fee list loads first, and its success alone starts the type
                            // request, so one failure stops the rest of the chain.
                            getDaZiType();
                        } else ViewTool.showToastShort(mActivity, typeRes.getMsg());
                    }

                    @Override
                    public void fail() {

                    }
                });
    }

    public void showPickerBeanListFeeView() {
        List<PickerBean> list = new ArrayList<>();
        for (TypeBean bean : type_fee_list) {
            PickerBean pickerBean = new PickerBean("zxx", bean.getFee_title());
            list.add(pickerBean);
        }

        if (list.isEmpty()) return;

        FragmentDialogPickerBeanList fragmentDialog = new FragmentDialogPickerBeanList(mActivity, list, 0);
        fragmentDialog.setTvValueTitle("费用类型");
        fragmentDialog.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                // The fee choice goes through the same title-to-id lookup as the type, using
                // getIdFeeType.
                up_fee_type = "" + getIdFeeType(value);
                binding.dzAddPlay.setText(value);
            }
        });
        fragmentDialog.show(getSupportFragmentManager(), "comment");

    }

    /**
     * The id is required because the screen only edits a record that already exists; it is read
     * back in initView.
     */
    public static void startToActivity(Context context,@NonNull String final_id) {
        Intent i = new Intent();
        i.setClass(context, ActivityDaZiEdit.class);
        i.putExtra("final_id",final_id);
        context.startActivity(i);
    }

    /**
     * url_img collects the final server URLs in grid order; path_img is the queue of grid entries
     * still to process.
     */
    public List<String> url_img = new ArrayList<>();
    public List<String> path_img = new ArrayList<>();

    public void upImg() {
        // When the queue is empty, every entry has a URL. They are joined with "," into up_images,
        // which replaces the value setView stored, and the form is submitted.
        if (EmptyTool.isEmpty(path_img)) {
            //获取链接数组
            up_images = ConvertToString.stringToArrays(url_img, ",");

            addDaZi();
        } else {
            String ss = path_img.get(0);
            // Record images are already on the server, so they move straight to url_img without an
            // upload, and the queue is processed again.
            if (ss.startsWith("http")) {
                url_img.add(ss);
                listRemoveItemIndex(path_img, ss);
                upImg();
                return;
            }
            // A local file is uploaded asynchronously. The chain continues from the upload
            // callback, so only one upload runs at a time.
            postSendImg(ss);
        }
    }

    /**
     * Removes every entry equal to obj, not only the first, so a path that appears twice is
     * handled once and gets one URL.
     */
    public void listRemoveItemIndex(List<String> list, String obj) {
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String value = iterator.next();
            if (value.equals(obj)) {
                iterator.remove();
            }
        }
    }

    public void postSendImg(String path) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .postUpFilePic(path, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object o) {
                        ImgUpRes imgUpRes = (ImgUpRes) o;
                        if (imgUpRes.getCode() == 1) {
                            // The new URL is added before the path leaves the queue, and upImg
                            // then moves on to the next entry. A non-1 code stops the chain after
                            // the toast.
                            url_img.add(imgUpRes.data.getUrl());

                            listRemoveItemIndex(path_img, path);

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
     * Returns 0 when no fee type has this title; the same is true of getIdType for activity types.
     */
    public int getIdFeeType(String title) {
        for (TypeBean bean : type_fee_list) {
            if (title.equals(bean.getFee_title())) {
                return bean.getId();
            }
        }
        return 0;
    }

    public int getIdType(String title) {
        for (TypeBean bean : type_list) {
            if (title.equals(bean.getType_title())) {
                return bean.getId();
            }
        }
        return 0;
    }

    /**
     * Requested with the id from the intent; the two further arguments are passed as empty
     * strings.
     */
    public void getDaZiDetail() {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .getDzDetail(id_2, "", "", new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object o) {
                        DaZiDetailRes detailRes = (DaZiDetailRes) o;
                        if (detailRes.getCode() == 1) {
                            //视图处理
                            setView(detailRes);
                        } else ViewTool.showToastShort(mActivity, detailRes.getMsg());
                    }

                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    public void setView(DaZiDetailRes res) {
        DaZiBean data = res.getData();
        // With no data in the reply, the form keeps its empty defaults.
        if(data==null) return;
        up_title=data.getTitle();
        // Numeric record values become strings so they can be compared with
        // String.valueOf(bean.getId()) below and sent unchanged if left alone.
        up_type = String.valueOf(data.getType());
        up_address=data.getAddress();
        up_num = String.valueOf(data.getNum()) ;
        up_sex = String.valueOf(data.getSex());
        up_content=data.getContent();
        up_fee_type = String.valueOf(data.getFee_type());
        up_timelong = data.getTimelong();
        up_images= ConvertToString.stringToArrays(data.getImages(), ",");

        // Shows the type title whose id matches the stored type. If none matches, the view keeps
        // its current text while up_type still holds the record's id.
        for (TypeBean bean : type_list) {
            if (up_type.equals(String.valueOf(bean.getId()))) {
            binding.dzAddType.setText(bean.getType_title());
            }
        }
        for (TypeBean bean : type_fee_list) {
            if (up_fee_type.equals(String.valueOf(bean.getId()))) {
            binding.dzAddPlay.setText(bean.getFee_title());
            }
        }

        // Setting text on the edit fields fires their watchers, which write the trimmed text back
        // into the matching up_* fields.
        binding.dzAddTitle.setText(up_title);
        up_lat=data.getLat();
        up_lng=data.getLng();
        binding.dzAddAddress.setText(up_address);
        binding.dzAddPersonNum.setText(up_num);
        up_sex = String.valueOf(data.getSex());
        // Checking a radio button fires the sex listener, which sets up_sex to the same value.
        // Other codes leave all three buttons as they are.
        switch (data.getSex()){
            case -1:binding.no.setChecked(true);break;
            case 0:binding.gri.setChecked(true);break;
            case 1:binding.boy.setChecked(true);break;
        }
        binding.daziContent.setText(up_content);
        binding.dzAddTime.setText(up_timelong);

        // The record's images go into the grid ahead of any later picks; the delete handler's
        // index arithmetic depends on that order.
        add_multi.addItem(data.getImages());
    }

}
