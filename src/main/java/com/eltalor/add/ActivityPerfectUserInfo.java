/*
 * Collects a new account's profile after phone sign-in, then registers the account and opens the
 * home screen. The phone number arrives as an intent extra. Tapping the avatar goes through a
 * permission check, then a single-image picker; the picked file is uploaded and its returned URL
 * kept in up_head. The birthday comes back from ActivityLoginPhoneInfo through ageLaunch. Submit
 * checks the shared up_ fields, posts them, and on success stores the API token before switching
 * to the home activity.
 */
package com.eltalor.add;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.eltalor.agree.ActivityLoginPhoneInfo;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.bean.UserBean;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.app.UserRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityPerfactUserInfoBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;

public class ActivityPerfectUserInfo extends BaseActivity<ActivityPerfactUserInfoBinding> {
    /**
     * The string passed as s is stored under "final_value" and read back in initView as the phone
     * number sent at submit.
     */
    public static void startToActivity(Context context, String s) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityPerfectUserInfo.class);
        intent.putExtra("final_value", s);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        //需设置
        WindowSystem.setWindow(mActivity,"status_show_normal");
        //true深色字体 false浅色字体
        WindowSystem.setDarkStatusIcon(mActivity,true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityPerfactUserInfoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        //返回
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityPerfectUserInfo.this);
            }
        });
        //修改头像
        binding.head.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                choiceAlbum();
            }
        });
        //昵称
        binding.editNick.addTextChangedListener(new MyWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed on every edit, so a nickname of only spaces stays empty and is rejected
                // at submit.
                up_nick = editable.toString().trim();
            }
        });
        //性别
        binding.sexLayout.clearCheck();
        binding.sexLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                closeKeyWord();
                // The boy button maps to "1" and gri to "0"; any other id leaves up_sex as it was.
                if(checkedId == R.id.boy){up_sex="1";}
                if(checkedId == R.id.gri){up_sex="0";}
            }
        });
        //选择生日
        binding.choiceAge.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityLoginPhoneInfo.class);
                // This extra tells ActivityLoginPhoneInfo which fragment to show; its picked value
                // comes back in ageLaunch's callback.
                intent.putExtra("final_fragment_flag","FragmentChoiceAge");
                ageLaunch.launch(intent);
            }
        });
        //提交
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                getLoginCheckPhoneAcc();
            }
        });
    }

    public ActivityResultLauncher ageLaunch; //选择生日
    @Override
    public void initView() {
        //选择年龄
        ageLaunch = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if(result.getResultCode() == RESULT_OK){
                            // The birthday string is shown and later posted exactly as the picker
                            // returned it, with no parsing.
                            up_birthday = result.getData().getStringExtra("final_value");
                            binding.choiceAge.setText(up_birthday);
                        }
                    }
                });
        //获取手机号码
        up_phone = getIntent().getStringExtra("final_value");
    }

    /**
     * Fields are checked in a fixed order, and the first empty one shows its toast and stops. For
     * example, nick "Ann" with no birthday toasts "请选择生日" and sends nothing. An empty avatar only
     * shows a toast, and submission continues with up_head as "".
     */
    public void getLoginCheckPhoneAcc() {
        closeKeyWord();
        if(up_head.isEmpty()){ViewTool.showToastShort(mActivity,"上传头像");up_head="";}
        if(up_nick.isEmpty()){ViewTool.showToastShort(mActivity,"请输入昵称");return;}
        if(up_birthday.isEmpty()){ViewTool.showToastShort(mActivity,"请选择生日");return;}
        if(up_sex.isEmpty()){ViewTool.showToastShort(mActivity,"请选择性别");return;}
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .setDataBackCall()
                .postLoginMobileSign(up_phone,up_nick,up_birthday,up_sex,up_head,new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                    @Override
                    public void success(Object obj) {
                        UserRes res = (UserRes) obj;
                        // Code 1 means registration succeeded: the token is saved, home is opened
                        // and this activity finishes so Back does not return here. Any other code
                        // shows the server message and keeps the entered fields for a retry.
                        if(res.getCode() == 1) {
                            saveUser(res.getData().getUserinfo());
                            ActivityHomeMain.startToActivity(mActivity);
                            mActivity.finish();
                        } else {
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the token from the returned user is persisted here.
     */
    public void saveUser(UserBean obj){
        UserPreferences.getInstance().saveApiToken(obj.getToken());
    }

    /**
     * Passed to the picker as the current selection and replaced by each new pick, so index 0 is
     * always the latest image.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();

    /*************************相册********************************/
    /** 选择图片的请求码 */
    public static final int PIC_SELECT_RESULT = 2;

    /**
     * When PermissionCan reports the permissions as usable, isPermissionsAble opens the picker at
     * once. Otherwise requestPermissions shows the explanation dialog and asks the system, and
     * onRequestPermissionsResult finishes the flow.
     */
    public void choiceAlbum(){
        PermissionCan.getInstance()
                .setmContext(mActivity)
                .setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] permissions, int requestCode) {
                        showPermissionDialog(requestCode);
                        ActivityPerfectUserInfo.this.requestPermissions(permissions,requestCode);
                    }
                    @Override
                    public void isPermissionsAble() {
                        // MULTI_IMG mode capped at one item yields a single image, with a camera
                        // entry and GIFs allowed.
                        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(1).needGif();
                        Boxing.of(singleImgConfig).withIntent($.sAppContext, BoxingActivity.class, imgs).start(ActivityPerfectUserInfo.this, PIC_SELECT_RESULT);
                    }
                })
                .requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, keeping the previous selection and avatar.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case PIC_SELECT_RESULT: {
                ArrayList<BaseMedia> result = Boxing.getResult(data);
                // Clearing before adding makes the new result the whole list, so get(0) is the
                // image just picked.
                imgs.clear();
                imgs.addAll(result);
                //用来接口使用的
                postSmsSend(imgs.get(0).getPath());
                break;
            }
        }
    }
    /*****************动态申请权限**************/
    FragmentDialogPermissionInstructions dialogPermissionInstructions;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation dialog is hidden for every request code, before the code itself is
        // checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //关闭权限申请的提示弹框
        hidePermissionDialog();
        // REQUEST_CODE_CW must match the code passed to requestPermissionPass in choiceAlbum, or
        // a grant never opens the picker.
        if(requestCode == PermissionCan.REQUEST_CODE_CW) {
            if(PermissionCan.getInstance().savePermissionPass(requestCode)) {
                // This uses the same picker configuration as isPermissionsAble, so a grant opens
                // the same picker as an already-permitted tap.
                BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(1).needGif();
                Boxing.of(singleImgConfig).withIntent($.sAppContext, BoxingActivity.class, imgs).start(this, PIC_SELECT_RESULT);
            }
        }
    }

    //动态申请权限的提示弹框
    public void showPermissionDialog(int position) {
        // The dialog is created once and reused; setValue receives the request code so it can
        // describe the matching permission.
        if (dialogPermissionInstructions== null) {
            dialogPermissionInstructions =
                    new FragmentDialogPermissionInstructions(mActivity);
        }
        dialogPermissionInstructions.setValue(position);
        dialogPermissionInstructions.show(getSupportFragmentManager(), "comment");
    }

    //关闭提示弹框
    public void hidePermissionDialog() {
        // A hide with no dialog created yet does nothing.
        if (dialogPermissionInstructions!= null) {
            dialogPermissionInstructions.dismiss();
        }
    }

    /***************************图片的上传到服务器*************************************************/
    public String up_head=""; //头像
    /**
     * All profile fields start as "" so the isEmpty checks in getLoginCheckPhoneAcc work before
     * any input; up_head stays "" until an upload succeeds.
     */
    public String up_phone="";//手机号码
    public String up_nick="";//用户昵称
    public String up_birthday="";//生日
    public String up_sex="";//性别

    /**
     * Uploads the picked local file path. On code 1, the short url is kept for submission while
     * fullurl is loaded into the avatar view, with default_head as the placeholder.
     */
    public void postSmsSend(String paths) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .setDataBackCall()
                .postUpFilePic(paths, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                    @Override
                    public void success(Object obj) {
                        ImgUpRes res = (ImgUpRes) obj;
                        // The placeholder flag is hidden on any server reply, including one with a
                        // non-1 code.
                        binding.headFalg.setVisibility(View.GONE);
                        if(res.getCode() == 1) {
                            up_head = res.getData().getUrl();
                            LibGlideTool.loadImage(mActivity,res.getData().getFullurl(),binding.head,R.mipmap.default_head);
                        } else {
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }
                });
    }


}
