/*
 * Manages the user's photo album in a three-column grid. It lists the album from the server,
 * deletes a photo after a preview dialog, and adds photos chosen in a multi-image picker. Picked
 * files are uploaded one at a time: each upload removes its path from path_img and starts the
 * next, and once none remain, the collected URLs are posted to the album and the grid is reloaded.
 * A switch sets whether the album is shown to VIP users. Success refreshes the stored user info,
 * while failure puts the switch back to the stored value. The picker opens only after the
 * storage/camera permission check passes, either at once or from the permission result.
 */
package com.eltalor.home.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.convert.ConvertToString;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchPhoto;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.page.adapter.AdapterPhoto;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AlbumRes;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.AlbumBean;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.EmptyTool;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserPhotoBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityUserPhoto extends BaseActivity<ActivityUserPhotoBinding> {

    public AdapterPhoto adapter;
    /**
     * Request code for the picker, matched in onActivityResult.
     */
    public static final int PIC_SELECT_RESULT = 0x000002;//图片信息,

    /**
     * Current picker selection. It is handed to the picker so earlier choices show as selected,
     * then replaced with the picker's result.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();
    /**
     * URLs returned by successful uploads, collected for the final album post.
     */
    public List<String> url_img = new ArrayList<>();
    /**
     * Local paths still waiting to be uploaded; the upload chain ends when this is empty.
     */
    public List<String> path_img = new ArrayList<>();

    public String up_images = "";

    /**
     * Set while revertAlbumShow changes the switch in code, so the change listener does not send
     * another request.
     */
    private boolean albumShowReverting = false;

    public static void startToActivity(Context onStartContext) {
        Intent onStartIntent = new Intent();
        onStartIntent.setClass(onStartContext, ActivityUserPhoto.class);
        onStartContext.startActivity(onStartIntent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityUserPhotoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityUserPhoto.this);
            }
        });

        // Sends "1" when the switch turns on and "0" when it turns off.
        binding.albumShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (albumShowReverting) return;

            if (isChecked) {
                getUserSetAlbumShowToVip("1");
            } else {
                getUserSetAlbumShowToVip("0");
            }
        });
    }

    BaseRecyclerView recyclerView;

    @Override
    public void initView() {

        binding.title.setText("我的相册");
        // Starts the switch from the stored user info; the value is greater than 0 when the album
        // is open to VIP users.
        binding.albumShow.setChecked(UserPreferences.getInstance().getUserInfo().getAlbum_vip_open()>0);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView = binding.recycler;
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(ViewTool.pxPointDp(8), 3));
        adapter = new AdapterPhoto(mActivity);
        recyclerView.setAdapter(adapter);

        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent resultIntent,String mAction) {
                super.startIntentActivity(resultIntent,mAction);
                // The adapter reports either "add" for the add-photo cell or "item" for an
                // existing photo, with the photo's AlbumBean in the "final_value" extra.
                if (mAction.equals("add")) {
                    choice();
                }
                if (mAction.equals("item")) {
                    AlbumBean albumBean=resultIntent.getParcelableExtra("final_value");
                    FragmentDialogMatchPhoto dialogMatchPhoto=new FragmentDialogMatchPhoto(mActivity);
                    dialogMatchPhoto.setImgUrl(albumBean.getImage());
                    dialogMatchPhoto.setCallCurValue(new DialogFragmentCallReq(){
                        @Override
                        public void curSValue(String value) {
                            super.curSValue(value);
                            // Confirming the preview dialog deletes this photo by its album id and
                            // then reloads the whole grid.
                            postUserAlbumSingle(""+albumBean.getId());
                        }
                    });
                    dialogMatchPhoto.show(getSupportFragmentManager(), "comment");
                }
            }
        });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        getUserAlbumAll();
    }

    public void getUserAlbumAll() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserAlbumAll(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                AlbumRes res = (AlbumRes) o;
                if (res.getCode() == 1) {
                    // Replaces the adapter's data with the server list instead of appending, so
                    // every reload shows the full current album.
                    adapter.setDataList(res.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
            }
        });
    }

    public void postUserAlbumSingle(String links) {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserDelAlbum(links, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                BaseInfo res = (BaseInfo) o;
                if (res.getCode() == 1) {
                    getUserAlbumAll();
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    public void getUserSetAlbumShowToVip(String links) {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserSetAlbumShowToVip(links, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                BaseInfo res = (BaseInfo) o;
                if (res.getCode() == 1) {
                    // The stored album_vip_open is only updated by this refresh, which
                    // revertAlbumShow relies on to restore the old state after a failure.
                    getUserInfo();
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                    revertAlbumShow();
                }
            }

            @Override
            public void fail() {
                revertAlbumShow();
            }
        });
    }

    private void revertAlbumShow() {
        albumShowReverting = true;
        // The stored value is still the one from before the toggle, because getUserInfo runs only
        // on success.
        binding.albumShow.setChecked(UserPreferences.getInstance().getUserInfo().getAlbum_vip_open() > 0);
        albumShowReverting = false;
    }

    /**
     * Adds the uploaded URLs to the album, then reloads the grid on success.
     */
    public void postUserAlbum(String links) {
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUserAlbum(links, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                BaseInfo res = (BaseInfo) o;
                if (res.getCode() == 1) {
                    getUserAlbumAll();
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
            }
        });
    }

    public void choice() {
        // REQUEST_CODE_CW is the request code checked in onRequestPermissionsResult.
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions(String[] permissions, int requestCode) {
                ActivityUserPhoto.this.requestPermissions(permissions, requestCode);
            }

            @Override
            public void isPermissionsAble() {
                Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                        .withMaxCount(9).needGif())
                        .withIntent($.sAppContext, BoxingActivity.class, imgs)
                        .start(ActivityUserPhoto.this, PIC_SELECT_RESULT);
            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result other than RESULT_OK leaves imgs and the upload lists unchanged.
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK && requestCode == PIC_SELECT_RESULT) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);

            imgs.clear();
            imgs.addAll(medias);

            if (EmptyTool.isEmpty(imgs)) {
                ViewTool.showToastShort("未选择图片");
            } else {
                // Both lists are cleared so a new selection never mixes with URLs or paths from an
                // earlier one.
                url_img.clear();
                path_img.clear();

                for (BaseMedia bm : imgs) {
                    // Null entries in the result are skipped, so path_img may hold fewer entries
                    // than imgs.
                    if (bm == null) continue;

                    String current_url = bm.getPath();

                    path_img.add(current_url);
                }

                // Starts the upload chain with the first path; each callback continues it.
                upImg();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the same picker setup as isPermissionsAble in choice, for when permission is
        // granted through the system dialog; the two setups must be kept alike.
        if (requestCode == PermissionCan.REQUEST_CODE_CW) {

            if (PermissionCan.getInstance().savePermissionPass(requestCode)) {

                Boxing.of(new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                        .withMaxCount(9).needGif())
                        .withIntent($.sAppContext, BoxingActivity.class, imgs)
                        .start(this, PIC_SELECT_RESULT);
            }
        }
    }

    /**
     * Recursive step of the upload chain. While paths remain it uploads the first one; once
     * path_img is empty it turns url_img into a single string with the "," separator and posts it.
     * For example, three picked files give three uploads and then one album post built from three
     * URLs.
     */
    public void upImg() {
        if (EmptyTool.isEmpty(path_img)) {
            up_images = ConvertToString.stringToArrays(url_img, ",");
            postUserAlbum(up_images);
        } else {
            postSendImg(path_img.get(0));
        }
    }

    /**
     * Removes every entry equal to the given path, not just the first one. A path picked twice is
     * therefore uploaded only once, and each step shortens the list so the chain always ends.
     */
    public void listRemoveItemIndex(List<String> mImg_c, String first_) {
        for (Iterator<String> it = mImg_c.iterator(); it.hasNext(); ) {
            String s = it.next();
            if (s.equals(first_)) {
                it.remove();
            }
        }
    }

    public void postSendImg(String first_) {
        // A progress dialog is shown before each single-file upload.
        ViewTool.showProgressDialog(mActivity,"");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(first_, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                ImgUpRes res = (ImgUpRes) o;
                // When the code is not 1, the message is shown and that path is skipped.
                if (res.getCode() == 1) {
                    // The URL is kept only for a successful upload, so failed files are left out
                    // of the final album post.
                    url_img.add(res.data.getUrl());
                    listRemoveItemIndex(path_img, first_);
                    upImg();
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                    listRemoveItemIndex(path_img, first_);
                    upImg();
                }
            }

            @Override
            public void fail() {
                ViewTool.showToastShort("上传失败");
                ViewTool.dismissProgressDialog();
                // The failed path is removed, so the chain moves on to the next file.
                listRemoveItemIndex(path_img, first_);
                upImg();
            }
        });
    }

    public void getUserInfo() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserInfo(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                UserDetailRes res = (UserDetailRes) o;
                if (res.getCode() == 1) {
                    saveUserData(res);
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    /**
     * Copies the refreshed profile into UserPreferences so later checks, such as revertAlbumShow,
     * read the new album_vip_open. A reply without data changes nothing.
     */
    public void saveUserData(UserDetailRes res) {
        if (res.getData() == null) return;

        // Holds id, nickname, mobile, avatar and IM token in that fixed order, which is the order
        // saveUserInfo receives them in.
        String[] info_bean = new String[5];

        UserDetailBean bean = res.getData();

        UserPreferences preferences = UserPreferences.getInstance();
        int album = bean.getAlbum();
        int album_vip_open = bean.getAlbum_vip_open();
        int vip_level = bean.getVip_level();
        int gender = bean.getGender();
        int real_person_auth = bean.getReal_person_auth();
        info_bean[0] = "" + bean.getId();
        info_bean[1] = bean.getNickname();
        info_bean[2] = bean.getMobile();
        info_bean[3] = bean.getAvatar_cdn();
        info_bean[4] = bean.getToken_im();
        preferences.saveUserInfo(album, album_vip_open, vip_level, gender, real_person_auth, info_bean);
    }
}
