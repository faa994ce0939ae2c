/*
 * Lets the user edit their profile and save it to the server. On start, finishCreateView calls
 * getWorkList, and its success calls getUserInfo, so work_list is filled before setView maps the
 * stored work name to its id. Form state lives in the up_* string fields. Text watchers, picker
 * callbacks, the upload callback and the activity-result callbacks all write these fields, and
 * getUserEditInfo reads them to build the save request. Avatar and audio go through PermissionCan
 * with REQUEST_CODE_CW and REQUEST_CODE_AW. They either continue at once or resume in
 * onRequestPermissionsResult. The picked avatar returns through onActivityResult and is uploaded
 * immediately, while birthday and audio come back through the launchers registered in initView.
 */
package com.eltalor.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.eltalor.agree.ActivityLoginPhoneInfo;
import com.eltalor.audio.AudioRecordMainActivity;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.dialog.FragmentDialogPermissionInstructions;
import com.eltalor.dialog.FragmentDialogPickerBeanList;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.dialog.util.PickerBean;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AlbumRes;
import com.eltalor.http.module.app.ImgUpRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.AlbumBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.permision.PermissionCan;
import com.eltalor.permision.ReqPermissionInterFace;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserInfoSetBinding;
import com.smart.photo.boxing.Boxing;
import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;
import com.smart.photo.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityUserInfoSet extends BaseActivity<ActivityUserInfoSetBinding> {

    /**
     * Launcher for the birthday screen; its callback in initView writes up_age and updates the
     * birthday row.
     */
    public ActivityResultLauncher ageLaunch;
    /**
     * Launcher for the audio recorder, used both on the direct path and after the permission
     * result; its callback fills up_audio and up_audio_len.
     */
    public ActivityResultLauncher audioLaunch;
    /**
     * Form values kept as strings, where an empty string means not set. up_head holds the upload's
     * relative url rather than the displayed full url, and up_work holds the display name while
     * up_work_id holds the id that is actually sent.
     */
    public String up_head = "",up_nick = "",up_age = "",up_height = "",up_weight = "",up_work = "",up_work_id = "",up_bio = ""
            ,up_audio = "",up_audio_len = "";

    /**
     * Request code handed to the Boxing picker and matched in onActivityResult to recognise the
     * returned selection.
     */
    public final static int PIC_SELECT_RESULT = 2;
    /**
     * Passed to the picker as the current selection and replaced by its result; only the first
     * element is uploaded.
     */
    public ArrayList<BaseMedia> imgs = new ArrayList<>();
    /**
     * Filled by getWorkList; supplies the work picker's options and the name-to-id lookup in
     * workIdSel.
     */
    public List<AlbumBean> work_list = new ArrayList<>();

    /**
     * Created lazily by showPermissionDialog and reused for every request;
     * onRequestPermissionsResult dismisses it.
     */
    FragmentDialogPermissionInstructions dialogPermissionInstructions;//权限

    public static void startToActivity(Context activity){
        Intent intent = new Intent();
        intent.setClass(activity,ActivityUserInfoSet.class);
        activity.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity,"status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity,true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityUserInfoSetBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Closes the screen through the same App call that resultData uses after a
                // successful save, but without setting a result.
                App.getInstance().removeActivity(ActivityUserInfoSet.this);
            }
        });

        binding.updataHead.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                choiceAlbum();
            }
        });

        binding.setAge.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                Intent it = new Intent();
                it.setClass(mActivity , ActivityLoginPhoneInfo.class);
                // This extra tells ActivityLoginPhoneInfo which fragment to open; the chosen value
                // comes back as "final_value" in ageLaunch's callback.
                it.putExtra("final_fragment_flag", "FragmentChoiceAge");
                ageLaunch.launch(it);
            }
        });

        binding.setAudio.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                // PermissionCan gets two paths: requestPermissions shows the explanation dialog
                // and asks the system, while isPermissionsAble opens the recorder straight away.
                PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
                    @Override
                    public void requestPermissions(String[] permission, int requestCode) {
                        // Request code REQUEST_CODE_AW is fixed here and must match the case in
                        // onRequestPermissionsResult.
                        showPermissionDialog(PermissionCan.REQUEST_CODE_AW);
                        ActivityUserInfoSet.this.requestPermissions(permission,PermissionCan.REQUEST_CODE_AW);
                    }

                    @Override
                    public void isPermissionsAble() {
                        AudioRecordMainActivity.startToActivity(audioLaunch,"");
                    }
                }).requestPermissionPass(PermissionCan.REQUEST_CODE_AW);
            }
        });

        binding.setSg.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                // The current height is passed so the picker opens on the stored value.
                showPickerHeightView(up_height);
            }
        });

        binding.setTz.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                showPickerWeightView(up_weight);
            }
        });

        binding.setZy.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                showPickerWorkView();
            }
        });

        // The watchers keep up_bio and up_nick equal to the trimmed field text; the setText calls
        // in setView also pass through them.
        binding.bio.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                up_bio = editable.toString().trim();
            }
        });

        binding.nick.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                up_nick = editable.toString().trim();
            }
        });

        binding.sub.setOnClickListener(new NoFastClickListener(){
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                // Validates the required fields and posts the form; the screen only closes on a
                // server code of 1.
                getUserEditInfo();
            }
        });
    }

    @Override
    public void initView() {
        // Both launchers are registered here because the AndroidX result API requires registration
        // before the activity is started; the click handlers only launch them later.
        ageLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        // A cancelled or failed result leaves the previous birthday untouched.
                        if(result.getResultCode() == RESULT_OK){
                            LoggerEx.eLogText("手机号登录返回");
                            up_age = result.getData().getStringExtra("final_value");
                            binding.setAge.setText(up_age);
                            // The row turns grey if the returned value is empty and dark
                            // otherwise.
                            setViewTxtColor(binding.setAge,up_age.isEmpty());
                        }
                    }
                });

        audioLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        if(result.getResultCode() == RESULT_OK){
                            // "final_value" carries the recorded audio and "final_id" its length.
                            // The button text only changes when audio is non-empty, although both
                            // fields are overwritten either way.
                            up_audio = result.getData().getStringExtra("final_value");
                            up_audio_len = result.getData().getStringExtra("final_id");

                            if(!up_audio.equals("")) {
                                binding.setAudio.setText("已完成音频录制");
                                binding.setAudio.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                    }
                });
        binding.title.setText("完善资料");
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Starts the load chain getWorkList, then getUserInfo, then setView.
        getWorkList();
    }

    /**
     * Copies the server profile into the form fields, turning null into "". Numbers become text,
     * so a height of 170 becomes "170". workIdSel can resolve the id here because getUserInfo only
     * runs after work_list has loaded.
     */
    public void setView(UserDetailRes userDetailRes){
        if(userDetailRes.getData().getAvatar() == null){
            up_head = "";
        }else{
            up_head = userDetailRes.getData().getAvatar();
        }

        if(userDetailRes.getData().getNickname() == null){
            up_nick = "";
        }else{
            up_nick = userDetailRes.getData().getNickname();
        }

        if(userDetailRes.getData().getBirthday() == null){
            up_age = "";
        }else{
            up_age = userDetailRes.getData().getBirthday();
        }
        up_height = userDetailRes.getData().getHeight() == null ? "" : userDetailRes.getData().getHeight()+"";
        up_weight = userDetailRes.getData().getWeight() == null ? "" : userDetailRes.getData().getWeight()+"";
        up_work = userDetailRes.getData().getWork() == null ? "" : userDetailRes.getData().getWork()+"";
        up_bio = userDetailRes.getData().getBio() == null ? "" : userDetailRes.getData().getBio()+"";
        workIdSel();

        // The picture is loaded from avatar_cdn, while up_head keeps the avatar value that is sent
        // back on save.
        LibGlideTool.loadImage(mActivity,userDetailRes.getData().getAvatar_cdn(),binding.head,R.mipmap.logo);

        // Audio fields are taken only when non-empty, so an earlier recording in up_audio is not
        // cleared by an empty server value.
        if(!userDetailRes.getData().getAudio().isEmpty()) {
            up_audio = userDetailRes.getData().getAudio();
            binding.setAudio.setText("重新录制音频");
            binding.setAudio.setTextColor(Color.parseColor("#333333"));
        }

        if(!userDetailRes.getData().getAudio_len().isEmpty()){
            up_audio_len = userDetailRes.getData().getAudio_len();
        }

        binding.nick.setText(up_nick);
        // The age row shows the server's age text and is coloured by it, while up_age keeps the
        // birthday value that is submitted.
        setViewTxtColor(binding.setAge,userDetailRes.getData().getAge().isEmpty());
        binding.setAge.setText(userDetailRes.getData().getAge());
        setViewTxtColor(binding.setSg,up_height.isEmpty());
        // The unit suffix is always appended, so an empty height shows just "CM" in grey; weight
        // behaves the same with "KG".
        binding.setSg.setText(up_height+"CM");
        setViewTxtColor(binding.setTz,up_weight.isEmpty());
        binding.setTz.setText(up_weight+"KG");
        setViewTxtColor(binding.setZy,up_work.isEmpty());
        binding.setZy.setText(up_work);
        binding.bio.setText(up_bio);
    }

    /**
     * Grey #999999 marks an unset value and dark #333333 a set one.
     */
    public void setViewTxtColor(TextView view , boolean is){
        if(is){
            view.setTextColor(Color.parseColor("#999999"));
        }else{
            view.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Avatar, nickname and birthday are checked in that order, and the first empty one shows a
     * toast and stops the save. Height, weight, work id, bio and audio may be sent empty.
     */
    public void getUserEditInfo(){
        if(up_head.isEmpty()){
            ViewTool.showToastShort(mActivity,"上传头像");
            return;
        }

        if(up_nick.isEmpty()){
            ViewTool.showToastShort(mActivity,"请输入昵称");
            return;
        }

        if(up_age.isEmpty()){
            ViewTool.showToastShort(mActivity,"请选择生日");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("avatar",up_head);
        map.put("nickname",up_nick);
        map.put("birthday",up_age);
        map.put("height",up_height);
        map.put("weight",up_weight);
        // The id resolved by workIdSel is sent under "work", not the display name held in up_work.
        map.put("work",up_work_id);
        map.put("bio",up_bio);
        map.put("audio",up_audio);
        map.put("audio_len",up_audio_len);

        LoggerEx.eLogText("head:"+up_head);
        ViewTool.showProgressDialog(mActivity,"");
        // On success, a code of 1 shows a toast and finishes through resultData; any other code
        // shows the server message and keeps the screen open.
        HttpManagerFun.getInstance().setLifecycleOwner(this).setDataBackCall().getUserEditInfo(map, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                BaseInfo info = (BaseInfo) o;
                if(info.getCode() == 1){
                    ViewTool.showToastShort(mActivity,"保存成功！");
                    resultData();
                }else{
                    ViewTool.showToastShort(mActivity,info.getMsg());
                }
            }
        });
    }

    /**
     * Returns RESULT_OK with an empty intent so the caller can tell the profile was saved, then
     * closes the screen.
     */
    public void resultData(){
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        App.getInstance().removeActivity(this);
    }

    /**
     * Called only from getWorkList's success; a code of 1 fills the form through setView.
     */
    public void getUserInfo(){
        HttpManagerFun.getInstance().setLifecycleOwner(this).setDataBackCall().getUserInfo(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                UserDetailRes userDetailRes = (UserDetailRes)o;
                if(userDetailRes.getCode() == 1){
                    setView(userDetailRes);
                }else{
                    ViewTool.showToastShort(mActivity,userDetailRes.getMsg());
                }
            }
        });
    }

    public void choiceAlbum(){
        PermissionCan.getInstance().setmContext(mActivity).setReqParam(new ReqPermissionInterFace() {
            @Override
            public void requestPermissions(String[] permission, int requestCode) {
                showPermissionDialog(requestCode);
                ActivityUserInfoSet.this.requestPermissions(permission,requestCode);
            }
            @Override
            public void isPermissionsAble() {
                // MULTI_IMG mode is capped to one image by withMaxCount(1), with a camera entry
                // and GIFs allowed. The same configuration is built again in
                // onRequestPermissionsResult, so both must stay in sync.
                BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                        .withMaxCount(1).needGif();
                // Starting from this activity routes the selection back to onActivityResult under
                // PIC_SELECT_RESULT.
                Boxing.of(singleImgConfig).withIntent($.sAppContext, BoxingActivity.class, imgs).start(ActivityUserInfoSet.this, PIC_SELECT_RESULT);
            }
        }).requestPermissionPass(PermissionCan.REQUEST_CODE_CW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. The picker's list replaces imgs, and the first path is
        // uploaded at once through postSmsSend.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PIC_SELECT_RESULT:
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    imgs.clear();
                    imgs.addAll(medias);
                    postSmsSend(imgs.get(0).getPath());
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is dismissed before either permission result is checked, whatever
        // the outcome.
        hidePermissionDialog();
        switch (requestCode) {
            case PermissionCan.REQUEST_CODE_CW:
                // Request code REQUEST_CODE_CW comes from choiceAlbum. The picker opens only when
                // savePermissionPass(REQUEST_CODE_CW) returns true.
                if(PermissionCan.getInstance().savePermissionPass(requestCode)){
                    BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                            .withMaxCount(1).needGif();
                    Boxing.of(singleImgConfig).withIntent($.sAppContext, BoxingActivity.class, imgs).start(this, PIC_SELECT_RESULT);
                }
                break;
            // Request code REQUEST_CODE_AW comes from the audio button's permission request.
            case PermissionCan.REQUEST_CODE_AW:
                if(PermissionCan.getInstance().savePermissionPass(requestCode)){
                    AudioRecordMainActivity.startToActivity(audioLaunch,"");
                }
                break;
        }
    }


    /**
     * setValue passes the request code to the dialog before each show; one instance serves both
     * the camera and audio requests.
     */
    public void showPermissionDialog(int code){
        if(dialogPermissionInstructions == null){
            dialogPermissionInstructions = new FragmentDialogPermissionInstructions(mActivity);
        }

        dialogPermissionInstructions.setValue(code);
        dialogPermissionInstructions.show(getSupportFragmentManager(), "comment");
    }

    public void hidePermissionDialog(){
        if(dialogPermissionInstructions != null){
            dialogPermissionInstructions.dismiss();
        }
    }

    /**
     * Uploads the chosen image. On a code of 1, the returned full url is shown in the head view
     * and the relative url is stored in up_head for the later save.
     */
    public void postSmsSend(String path) {
        ViewTool.showProgressDialog(mActivity,"");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUpFilePic(path, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                ImgUpRes imgUpRes = (ImgUpRes)o;
                if(imgUpRes.getCode() == 1){
                    LibGlideTool.loadImage(mActivity,imgUpRes.getData().getFullurl(),binding.head, R.mipmap.default_head);
                    up_head = imgUpRes.getData().getUrl();
                }else{
                    ViewTool.showToastShort(mActivity,imgUpRes.getMsg());
                }
            }
        });
    }

    /**
     * Offers 80 heights from 130 to 209 (130 + i). For example, curHeight "175" matches at i = 45,
     * so the picker opens there; an empty or unmatched value leaves cur at 0, which is 130.
     */
    public void showPickerHeightView(String curHeight){
        List<PickerBean> list = new ArrayList<>();
        int cur = 0;
        for(int i = 0;i<80;i++){
            String str = (i+130)+"";
            if(curHeight.equals(str)){
                cur  = i;
            }
            list.add(new PickerBean("zxx",str));
        }

        FragmentDialogPickerBeanList fragmentDialogPickerText = new FragmentDialogPickerBeanList(mActivity,list, cur);
        fragmentDialogPickerText.setTvValueTitle("请选择身高(cm)");
        fragmentDialogPickerText.setCallCurValue(new DialogFragmentCallReq(){
            @Override
            public void curSValue(String str) {
                super.curSValue(str);
                // The picked string replaces up_height and the row is redrawn with the CM suffix.
                up_height = str;
                binding.setSg.setText(up_height+"CM");
                setViewTxtColor(binding.setSg,up_height.isEmpty());
            }
        });
        fragmentDialogPickerText.show(getSupportFragmentManager(),"comment");
    }

    /**
     * Offers 50 weights from 40 to 89 (40 + i). For example, curWeight "60" gives cur = 20, and
     * anything unmatched opens at 40.
     */
    public void showPickerWeightView(String curWeight){
        List<PickerBean> list = new ArrayList<>();
        int cur = 0;
        for(int i = 0;i<50;i++){
            String str = (i+40)+"";
            list.add(new PickerBean("zxx",str));
            if(curWeight.equals(str)){
                cur  = i;
            }
        }
        FragmentDialogPickerBeanList fragmentDialogPickerText = new FragmentDialogPickerBeanList(mActivity,list, cur);
        fragmentDialogPickerText.setTvValueTitle("请选择体重(kg)");
        fragmentDialogPickerText.setCallCurValue(new DialogFragmentCallReq(){
            @Override
            public void curSValue(String str) {
                super.curSValue(str);
                up_weight = str;
                binding.setTz.setText(up_weight+"KG");
                setViewTxtColor(binding.setTz,up_weight.isEmpty());
            }
        });
        fragmentDialogPickerText.show(getSupportFragmentManager(),"comment");
    }

    /**
     * On success, replaces work_list with the server list and then loads the profile, which sets
     * the order setView depends on.
     */
    public void getWorkList(){
        HttpManagerFun.getInstance().setLifecycleOwner(this).getIndexWorkList(new HttpManagerFun.DataBackCall() {

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object o) {
                AlbumRes res = (AlbumRes)o;
                if(res.getCode() == 1){
                    work_list.clear();
                    work_list.addAll(res.getData().getList());

                    getUserInfo();
                }else{
                    ViewTool.showToastShort(mActivity,res.getMsg());
                }
            }
        });
    }

    /**
     * Options follow work_list order, and the picker always opens on the first entry rather than
     * the current work.
     */
    public void showPickerWorkView(){
        List<PickerBean> list = new ArrayList<>();
        for(AlbumBean b:work_list){
            list.add(new PickerBean("zxx",b.getWork()));
        }

        FragmentDialogPickerBeanList fragmentDialogPickerText = new FragmentDialogPickerBeanList(mActivity,list, 0);
        fragmentDialogPickerText.setTvValueTitle("请选择职业");
        fragmentDialogPickerText.setCallCurValue(new DialogFragmentCallReq(){
            @Override
            public void curSValue(String str) {
                super.curSValue(str);
                // The name is stored first so workIdSel can look up the matching id for the save
                // request.
                up_work = str;
                workIdSel();
                binding.setZy.setText(str);
                setViewTxtColor(binding.setZy,up_work.isEmpty());
            }
        });
        fragmentDialogPickerText.show(getSupportFragmentManager(),"comment");
    }

    /**
     * Scans work_list for the entry whose name equals up_work. With duplicate names the last match
     * wins, and with no match up_work_id keeps its previous value.
     */
    public void workIdSel(){
        for(AlbumBean b:work_list){
            if(b.getWork().equals(up_work)){
                up_work_id = String.valueOf(b.getId());
            }
        }
    }
}
