/*
 * Shows another user's profile page for the id passed in the "final_value" extra, and handles its
 * actions: liking, starting a chat, copying contact ids, browsing the album and playing a voice
 * clip. After the base setup hooks, finishCreateView registers listenerAidl with the app service
 * and requests the profile. A successful response goes through setView, which fills the views and
 * then runs openVipState, openAlbumState and audio. The loaded HomeUserDetail lives in
 * homeUserDetail, and every handler that reads it either checks it for null or is attached only
 * after setView has stored it. Paid actions go through apiGetRightVip, whose success either opens
 * the chat or reloads the profile so the new unlock flags show.
 */
package com.eltalor.home.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.AudioManager;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.eltalor.add.ActivityUserSugeList;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.convert.ConvertObject;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.FragmentDialogSugeTwo;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.file.ResLess;
import com.eltalor.home.my.ActivityUserDynamicsList;
import com.eltalor.home.my.ActivityUserPhoto;
import com.eltalor.home.page.adapter.AdapterPhotoHot;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.HomeUserDetailRes;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.HomeUserDetail;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.lib.AudioControlAidl;
import com.eltalor.lib.AudioListenerAidl;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.page.ScanPictureActivity;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ColorRgTool;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.mult.AlbumARR;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserHotDetailBinding;
import com.smart.photo.boxing_impl.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile screen whose content comes from one network load and is rebuilt by setView each time
 * that load succeeds, including the reload after a social-account unlock.
 */
public class ActivityUserHotDetail extends BaseActivity<ActivityUserHotDetailBinding> {
    /**
     * Album grid, set up in initRecyclerView and kept only so the adapter and decoration can be
     * attached to it.
     */
    RecyclerView recyclerView;
    /**
     * Launcher registered in initLaunch; its callback reads the "final_value" extra of an OK
     * result.
     */
    public ActivityResultLauncher photoLauncher;
    /**
     * Album adapter created in initRecyclerView; setView writes to it, so the grid must be set up
     * before the first profile response arrives.
     */
    public AdapterPhotoHot adapter;
    /**
     * Profile from the last successful load; it stays null until then, and the menu, like, chat
     * and dynamics handlers check for that before using it.
     */
    public HomeUserDetail homeUserDetail;
    /**
     * Target user id from the launching intent; it is sent as "id" in the detail request and
     * passed to addRongCloudHMD by the "jail" menu choice.
     */
    public String up_id="";
    /**
     * Set while a playback is requested or running; audioPlayS returns early while it is true, so
     * repeated taps do not send more start commands. animStop clears it.
     */
    public boolean isIng=false;
    /**
     * Set on the first seeker event of a playback so that event dismisses the dialog and starts
     * the animation only once; audioPlayS and animStop clear it.
     */
    public boolean ing=false;
    /**
     * Entry point for other screens: the id is carried in the "final_value" extra, which initView
     * reads back into up_id.
     */
    public static void startToActivity(Context mActivity, String finalValue) {
        Intent intent=new Intent();
        intent.setClass(mActivity,ActivityUserHotDetail.class);
        intent.putExtra("final_value",finalValue);
        mActivity.startActivity(intent);
    }

    @Override
    public void initWindow() {
        // Applies the window style before the layout is inflated and sets the status bar icon
        // style for this screen.
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity,true);
    }

    @Override
    public View initBinding(LayoutInflater layoutInflater) {
        // Stores the inflated view binding in the base class field; every later method reaches its
        // views through it.
        binding=ActivityUserHotDetailBinding.inflate(layoutInflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // The back button does not call finish directly and leaves closing the screen to
                // the app-level removeActivity.
                App.getInstance().removeActivity(ActivityUserHotDetail.this);
            }
        });
        binding.menu.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // The menu dialog reports the chosen action as a string, which the switch below
                // maps to an action; any other value does nothing.
                FragmentDialogSugeTwo fragmentDialogSuge=new FragmentDialogSugeTwo(mActivity);
                fragmentDialogSuge.setCallCurValue(new DialogFragmentCallReq() {
                    @Override
                    public void curSValue(String v) {
                        super.curSValue(v);
                        switch (v){
                            case "suge":
                                if (homeUserDetail!=null){
                                    // "suge" needs the loaded profile id, so it is skipped until
                                    // the detail has arrived.
                                    ActivityUserSugeList.startToActivity(mActivity, homeUserDetail.getId()+"");
                                }
                                break;
                            case "jail":
                                // "jail" uses up_id from the intent, not the loaded profile, so it
                                // works even before or without a successful load.
                                App.getInstance().addRongCloudHMD(up_id);
                                break;
                        }
                    }
                });
                fragmentDialogSuge.show(getSupportFragmentManager(),"comment");
            }
        });
        binding.hotDetailPrise.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                if (homeUserDetail!=null){
                    // The liked state is flipped locally only after the server answers in prise,
                    // so the icon never changes on a failed request.
                    prise(homeUserDetail.getId()+"");
                }

            }
        });
        binding.upPhoto.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // This button belongs to the prompt that openAlbumState shows when the viewer has
                // no album of their own.
                ActivityUserPhoto.startToActivity(mActivity);
            }
        });
        binding.talk.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                talkRongCloud();
            }
        });
        binding.dynamicsList.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                if (homeUserDetail!=null){
                    ActivityUserDynamicsList.startToActivity(mActivity,homeUserDetail.getId()+"");
                }
            }
        });

    }

    @Override
    public void initView() {
        // Reads the id that startToActivity put in the intent; it is null if the screen was opened
        // without that extra.
        up_id=getIntent().getStringExtra("final_value");
        // Builds the playing animation controller once, so animStart and animStop always find a
        // controller on playAnim.
        initWEbp();

    }

    @Override
    public void initLaunch() {
        super.initLaunch();
        // Launchers must be registered before the activity is started, which is why this runs in
        // the init hook and not in a click handler.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // The returned string is read but not stored or used by anything shown
                            // in this class.
                            result.getData().getStringExtra("final_value");
                        }
                    }
                });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Routes the hardware volume keys to the system stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
        // Registers listenerAidl with the audio service here; onDestroy unregisters the same
        // instance, so the two calls stay paired.
        App.getInstance().startAppService(listenerAidl);
        // Starts the first load; the progress dialog shown there is dismissed on failure or by the
        // first seeker event of a playback.
        getHomeUserDetail();
    }

    public void getHomeUserDetail(){
        // Shows the progress dialog before the request; the fail callback dismisses it.
        ViewTool.showProgressDialog(mActivity,"");
        Map<String,Object> params=new HashMap<>();
        params.put("id",up_id);
        // Sends the selected city's coordinates with the id; setView later shows the distance
        // field from the response.
        params.put("lat", UserPreferences.getInstance().getSelCityLat());
        params.put("lng",UserPreferences.getInstance().getSelCityLng());
        HttpManagerFun.getInstance().setLifecycleOwner(this).getHomeUserDetail(params, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object dataObj) {
                HomeUserDetailRes homeUserDetailRes=(HomeUserDetailRes)dataObj;
                // Code 1 means success; any other code shows the server message and keeps the
                // views as they were.
                if (homeUserDetailRes.getCode()==1){
                    setView(homeUserDetailRes);
                }else {
                    ViewTool.showToastShort(mActivity,homeUserDetailRes.getMsg());
                }
            }
        });
    }

    /**
     * Decides how a chat is opened: it needs a login, a loaded profile and VIP on the viewer's
     * side. The per-profile chat_unlock flag then picks between opening the chat directly and
     * spending an unlock first.
     */
    public void talkRongCloud(){
        if (App.getInstance().isNotLogin()){
            return;
        }
        if (homeUserDetail==null){
            return;
        }

            // A viewer with vip_level 0 gets the upgrade dialog instead and no request is sent.
            if (UserPreferences.getInstance().getUserInfo().getVip_level()>0){
                // Connects the IM client before the chat can be opened, either directly below or
                // after apiGetRightVip with type "1".
                App.getInstance().connectIM();
                if (homeUserDetail.getChat_unlock()>0){
                    // An unlocked chat still stays closed when the profile has is_black above 0;
                    // the viewer then only sees a toast.
                    if (homeUserDetail.getIs_black()>0){
                        ViewTool.showToastShort("黑名单");
                    }else {
                        talk();
                    }

                }else {
                    // Type "1" asks the server to unlock chat with this user; on success
                    // apiGetRightVip itself opens the chat.
                    apiGetRightVip(homeUserDetail.getId()+"","1");
                }

            }else {
                showTalkDialog();
            }


    }

    /**
     * Prompts a non-VIP viewer to buy membership and picks the membership page by the viewer's own
     * gender.
     */
    public void showTalkDialog(){
        FragmentDialogAffPrompt fragmentDialogExitApp=new FragmentDialogAffPrompt(mActivity);
        fragmentDialogExitApp.setValue_ok("去开通");
        fragmentDialogExitApp.setValue_content("暂未开通会员，无法进行私聊！");
        fragmentDialogExitApp.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String v) {
                super.curSValue(v);
                // The callback does not look at v, so any value the dialog reports opens a
                // membership page: gender above 0 opens ActivityBoyVipMain, otherwise
                // ActivityVipGirlMain.
                if (UserPreferences.getInstance().getUserInfo().getGender()>0){
                    ActivityBoyVipMain.startToActivity(mActivity);
                }else {
                    ActivityVipGirlMain.startToActivity(mActivity);
                }


            }
        });
        fragmentDialogExitApp.show(getSupportFragmentManager(),"comment");
    }

    /**
     * Copies the response into homeUserDetail and fills every profile view from it, then refreshes
     * the contact, album-prompt and voice sections. A null data payload leaves the views unchanged
     * and clears homeUserDetail.
     */
    public void setView(HomeUserDetailRes homeUserDetailRes){
         homeUserDetail=homeUserDetailRes.getData();
         if (homeUserDetail==null){
             return;
         }

        // The adapter needs the album visibility flag before the data is set so the grid items can
        // show the right locked state.
        adapter.setAlbum_vip_open(homeUserDetail.getAlbum_vip_open());
        // Only the first nine photos are shown, three rows of three: with 12 photos, subList(0,9)
        // passes items 0 to 8. The grid click handler builds its list from the full album, and the
        // first nine items match in order, so a tapped position still opens the right picture.
        if (homeUserDetail.getAlbum_arr().size()>9){
            adapter.setDataList(homeUserDetail.getAlbum_arr().subList(0,9));
        }else {
            adapter.setDataList(homeUserDetail.getAlbum_arr());
        }
        adapter.notifyDataSetChanged();
        if (homeUserDetail.getIs_active()>0){
            binding.userDetailActive.setVisibility(View.VISIBLE);
        }else {
            binding.userDetailActive.setVisibility(View.GONE);
        }
        Glide.with(mActivity)
                .load(homeUserDetail.getAvatar())
                .override(Target.SIZE_ORIGINAL)
                .into(binding.userDetailHead);
        // The similarity value is multiplied by 100 as a float and string-joined, so 0.5 is shown
        // as "相似度50.0%".
        binding.userDetailXsd.setText(String.format("相似度%1$s",ConvertObject.getInstance().getFloat(homeUserDetail.getSimilarity())*100+"%"));
        binding.name.setText(homeUserDetail.getNickname());
        // Gender 0 gets the pink tint, girl icon and girl text color, and here the flag tells two
        // VIP levels apart; any other gender uses the blue style, where every level above 0 shows
        // the same flag.
        if (homeUserDetail.getGender()==0){
            binding.layoutAge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33FF76A4")));
            binding.sex.setImageResource(R.mipmap.item_gender_gir);
            binding.age.setText(String.format("·%1$s",homeUserDetail.getAge()));

            binding.age.setTextColor(ColorRgTool.getResColorId(R.color.gender_gir));
            switch (homeUserDetail.getVip_level()){
                case 1:
                    //普通VIP
                    binding.vipFlag.setVisibility(View.VISIBLE);
                    binding.vipFlag.setImageResource(R.mipmap.vip_flag);
                    break;
                case 2:
                    //高级VIP
                    binding.vipFlag.setVisibility(View.VISIBLE);
                    binding.vipFlag.setImageResource(R.mipmap.vip_flag_s);
                    break;
                default:
                    binding.vipFlag.setVisibility(View.GONE);
                    break;
            }
        }else {
            binding.layoutAge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#33509FFF")));
            binding.age.setText(String.format("·%1$s",homeUserDetail.getAge()));
            binding.age.setTextColor(ColorRgTool.getResColorId(R.color.gender_boy));
            binding.sex.setImageResource(R.mipmap.item_gender_boy);
            if (homeUserDetail.getVip_level()>0){
                binding.vipFlag.setVisibility(View.VISIBLE);
                binding.vipFlag.setImageResource(R.mipmap.vip_flag);
            }else {
                binding.vipFlag.setVisibility(View.GONE);
            }
        }

        // An empty work string hides both the work row and its separator line; the line is shown
        // again whenever work has text, so a reload restores both together.
        if (homeUserDetail.getWork().equals("")){
            binding.layoutWork.setVisibility(View.GONE);
            binding.layoutLine.setVisibility(View.GONE);

        }else {
            binding.layoutLine.setVisibility(View.VISIBLE);

            binding.layoutWork.setVisibility(View.VISIBLE);
            binding.work.setText(homeUserDetail.getWork());
        }
        if (homeUserDetail.getReal_person_auth()>0){
            binding.layoutAuth.setVisibility(View.VISIBLE);
            binding.flag.setText("真人认证");
        }else {
            binding.layoutAuth.setVisibility(View.GONE);
        }

        //audio
        binding.playDur.setText(homeUserDetail.getAudio_len()+"\"");
        binding.addresse.setText(homeUserDetail.getDistance()+"");
        // The icon treats only is_like == 1 as liked, while prise treats any value other than 0 as
        // liked when it flips the state.
        if (homeUserDetail.getIs_like()==1){
            binding.hotDetailPrise.setImageResource(R.mipmap.hot_detail_prise);
        }else {
            binding.hotDetailPrise.setImageResource(R.mipmap.hot_detail_prise_un);
        }
        binding.userDetailLikeNum.setText(homeUserDetail.getLike_num()+"人喜欢");
        binding.bio.setText(homeUserDetail.getBio());
        binding.height.setText(homeUserDetail.getHeight()+"cm");
        binding.weight.setText(homeUserDetail.getWeight()+"kg");
        // Real-person and real-name checks are shown on separate rows, each reading "已完成" when its
        // flag is above 0 and "未完成" otherwise.
        if (homeUserDetail.getReal_person_auth()>0){
            binding.userDetailPersonRzState.setText("已完成\t");
        }else {
            binding.userDetailPersonRzState.setText("未完成\t");
        }
        if (homeUserDetail.getReal_name_auth()>0){
            binding.userDetailSmRzState.setText("已完成\t");
        }else {
            binding.userDetailSmRzState.setText("未完成\t");
        }
        // These three read homeUserDetail, so they are called only here, after the null check at
        // the top.
        openVipState();
        openAlbumState();
        audio();

    }

    /**
     * Receives playback events from the audio service over AIDL. Each event is posted to the UI
     * thread before any view is touched, because binder callbacks do not arrive on the main
     * thread.
     */
    public AudioListenerAidl listenerAidl=new AudioListenerAidl.Stub() {
        @Override
        public void onAudio(final AudioControlAidl result) throws RemoteException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (result.getType()) {
                        case "channel_type_play_status":
                            LoggerEx.eLogText("播放状态:"+result.getStatus());
                            break;
                        case "channel_type_play_seeker":

                            LoggerEx.eLogText("播放状态");
                            // The seeker event repeats while audio plays; ing lets only the first
                            // one dismiss the dialog, mark playback as running and start the
                            // animation.
                            if (!ing){
                                ViewTool.dismissProgressDialog();
                                ing=true;
                                isIng=true;
                                animStart();

                            }

                            break;
                        // There is no break here, so an init event also runs the end branch: it
                        // logs twice and stops the animation, which resets both flags.
                        case "channel_type_play_init":
                            LoggerEx.eLogText("播放状态");
                        case "channel_type_play_end":
                            LoggerEx.eLogText("播放结束");
                            animStop();
                            break;
                        case "channel_type_play_channel":
                            LoggerEx.eLogText("改变信源");
                            LoggerEx.eLogText("result.getTime_dur():"+result.getTime_dur());
                            break;
                    }

                }
            });


        }
    };
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the service stops calling a listener whose views
        // are about to go away.
        App.getInstance().unRegisterAidlListener(listenerAidl);
        super.onDestroy();
    }
    /**
     * Resets the voice section for a freshly loaded profile: the play button is attached again,
     * the row is shown only when the audio url is neither null nor empty, and animStop puts the
     * icon and both flags back to idle.
     */
    public void audio(){
        ing=false;
        binding.playState.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                audioPlayS();
            }
        });
        if (homeUserDetail.getAudio()!=null){
            if (homeUserDetail.getAudio().equals("")){
                binding.layoutPlay.setVisibility(View.GONE);
            }else {
                binding.layoutPlay.setVisibility(View.VISIBLE);
            }
        }else {
            binding.layoutPlay.setVisibility(View.GONE);
        }
        animStop();
    }

    /**
     * Command object reused for every play request; audioPlayS overwrites its fields before each
     * send.
     */
    public AudioControlAidl aidl=new AudioControlAidl();
    /**
     * Asks the service to play this user's voice clip. isIng is set at once, so taps before the
     * end event are ignored. The animation itself starts only when the first seeker event comes
     * back through listenerAidl.
     */
    public void audioPlayS(){
        if (isIng){
            return;
        }
        LoggerEx.eLogText("开始播放-----------------");
        binding.playState.setImageResource(com.eltalor.lib.R.drawable.notification_play_pause);
        isIng=true;
        ing=false;
        // Describes a single clip: no channel switching, no seeking and no previous or next track,
        // with the start status telling the service to begin.
        aidl.setChannel(false);
        aidl.setUrl( homeUserDetail.getAudio());
        aidl.setSeeker_play(false);
        aidl.setName(homeUserDetail.getNickname());
        aidl.setNext_channel(false);
        aidl.setPrev_channel(false);
        aidl.setStatus("activity_server_play_start");
        App.getInstance().sendAppServiceData(aidl);

    }
    /**
     * Contact ids are never printed here: a non-empty WeChat or QQ value shows the "VIP会员可复制" hint
     * and its copy button, and an empty value hides the button.
     */
    public void openVipState(){
        if  (homeUserDetail.getWechat().isEmpty()){
            binding.wx.setText("微信：");
            binding.copyWx.setVisibility(View.GONE);
        }else {
            binding.wx.setText("微信："+"VIP会员可复制");
            binding.copyWx.setVisibility(View.VISIBLE);
        }
        if (homeUserDetail.getQq().isEmpty()){
            binding.qq.setText("QQ：");
            binding.copyQq.setVisibility(View.GONE);
        }else {
            binding.qq.setText("QQ："+"VIP会员可复制");
            binding.copyQq.setVisibility(View.VISIBLE);
        }

        binding.copyWx.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);
                // Copying needs both the profile's wechat_unlock flag and a VIP viewer. Failing
                // either one sends a type "2" unlock request, which on success reloads the profile
                // so the new flags are shown.
                if (homeUserDetail.getWechat_unlock()>0){
                    if (UserPreferences.getInstance().getUserInfo().getVip_level()>0){

                        copy(homeUserDetail.getWechat(),mActivity);
                        ViewTool.showToastShort(String.format("复制了微信：%1$s",homeUserDetail.getWechat()));
                    }else {
                        apiGetRightVip(homeUserDetail.getId()+"","2");
                    }
                }else {
                    apiGetRightVip(homeUserDetail.getId()+"","2");

                }



            }
        });
        binding.copyQq.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View view) {
                super.fastClick(view);

                // The QQ button checks the same wechat_unlock flag as the WeChat button, so both
                // contact ids unlock together.
                if (homeUserDetail.getWechat_unlock()>0){
                    if (UserPreferences.getInstance().getUserInfo().getVip_level()>0){

                        copy(homeUserDetail.getQq(),mActivity);
                        ViewTool.showToastShort(String.format("复制了QQ：%1$s",homeUserDetail.getQq()));

                    }else {
                        apiGetRightVip(homeUserDetail.getId()+"","2");
                    }
                }else {
                    apiGetRightVip(homeUserDetail.getId()+"","2");

                }
            }
        });

    }

    /**
     * Shows the upload-album prompt only to viewers whose own album count is 0; the grid click
     * handler uses the same count as one of its two viewing rules.
     */
    public void openAlbumState(){
        if (UserPreferences.getInstance().getUserInfo().getAlbum()>0){
            binding.layoutUpAlbum.setVisibility(View.GONE);
        }else {
            binding.layoutUpAlbum.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles the like on the server and only mirrors the change locally after a code 1 reply. For
     * example, is_like 0 with like_num 5 becomes is_like 1 and "6人喜欢"; a second success turns it
     * back into 0 and 5.
     */
    public void prise(String id){

        HttpManagerFun.getInstance().setLifecycleOwner(this).postHomeUserDetailPrise(id, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // The like request shows no progress dialog itself, so this dismissal only affects
                // a dialog still open from an earlier load.
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object dataObj) {
                BaseInfo baseInfo=(BaseInfo)dataObj;
                if (baseInfo.getCode()==1){
                    if      (homeUserDetail.getIs_like()==0){
                        homeUserDetail.setIs_like(1);
                        homeUserDetail.setLike_num(homeUserDetail.getLike_num()+1);
                    }else {
                        homeUserDetail.setIs_like(0);
                        homeUserDetail.setLike_num(homeUserDetail.getLike_num()-1);
                    }
                    if (homeUserDetail.getIs_like()==0){
                        binding.hotDetailPrise.setImageResource(R.mipmap.hot_detail_prise_un);
                    }else{
                        binding.hotDetailPrise.setImageResource(R.mipmap.hot_detail_prise);
                    }
                    binding.userDetailLikeNum.setText(homeUserDetail.getLike_num()+"人喜欢");
                }else {
                    ViewTool.showToastShort(mActivity,baseInfo.getMsg());
                }
            }
        });
    }

    /**
     * Spends one unlock on this user: type "1" is private chat, anything else is the social
     * accounts. The reply holds the remaining daily count, which is shown in the toast.
     */
    public void apiGetRightVip(String id,String type){

        HttpManagerFun.getInstance().setLifecycleOwner(this).apiGetRightVip(id, type, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object dataObj) {
                VipRes baseInfo=(VipRes)dataObj;
                if (baseInfo.getCode()==1){
                    if  (type.equals("1")){
                        ViewTool.showToastShort(String.format("已解锁对方私聊，当日剩余次数：%1$s", baseInfo.getData().getNum()));
                        // Chat unlock opens the chat right away without refreshing the profile, so
                        // homeUserDetail keeps its old chat_unlock value until the next load.
                        talk();

                    }else {
                        ViewTool.showToastShort(String.format("已解锁对方社交帐号，当日剩余次数：%1$s", baseInfo.getData().getNum()));
                        // Social unlock reloads the whole profile so openVipState runs again with
                        // the server's new wechat_unlock value.
                        getHomeUserDetail();
                    }
                }else {
                    ViewTool.showToastShort(mActivity,baseInfo.getMsg());
                }
            }
        });
    }

    /**
     * Passes the chat partner's nickname, id and avatar as extras and leaves opening the chat
     * screen to App.skipTalk.
     */
    public void talk(){
        Intent intent=new Intent();
        intent.putExtra("final_title",homeUserDetail.getNickname());
        intent.putExtra("final_id",homeUserDetail.getId()+"");
        intent.putExtra("final_head",homeUserDetail.getAvatar());

        App.getInstance().skipTalk(mActivity,intent);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView=binding.recycler;
        // Three columns with 8dp spacing match the nine-photo limit in setView: at most three full
        // rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Without an item animator, the notifyDataSetChanged in setView redraws the grid without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ViewTool.pxPointDp(8.0F), 3));
        adapter=new AdapterPhotoHot(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, int position) {
                super.startIntentActivity(intent, position);
                // The viewer list holds every album image, not just the nine shown, so the viewer
                // can page past the grid.
                List<String> mDatas=new ArrayList<>();
                for (AlbumARR albumARR: homeUserDetail.getAlbum_arr()) {
                    mDatas.add(albumARR.getImage());
                }
                // album_vip_open 1 limits the album to VIP viewers. Otherwise the viewer only
                // needs an album of their own.
                if (homeUserDetail.getAlbum_vip_open()>0){
                    if (UserPreferences.getInstance().getUserInfo().getVip_level()>0){
                        // Opens the full-screen viewer at the tapped index; indexes 0 to 8 of the
                        // grid match the same indexes in mDatas.
                        ScanPictureActivity.startActivity(mActivity,mDatas, position);
                    }else {
                        ViewTool.showToastShort(homeUserDetail.getNickname()+"相册仅会员可见。请开通会员查看");
                    }
                }else {
                    if (UserPreferences.getInstance().getUserInfo().getAlbum()>0){
                        ScanPictureActivity.startActivity(mActivity,mDatas, position);
                    }else {
                        ViewTool.showToastShort("请上传本人相册");
                    }
                }

            }
        });

    }

    /**
     * Loads the animated WEBP from raw resources into playAnim through a Fresco controller with
     * autoplay on. The listener only logs load success or failure, and audio() later stops the
     * animation until playback begins.
     */
    public void initWEbp(){
        LoggerEx.eLogText("动态加载WEBP 动图");
        SimpleDraweeView view=binding.playAnim;
        ImageRequestBuilder imagePipelineBuilder = ImageRequestBuilder.newBuilderWithSource(ResLess.getUriToRawFile(R.raw.audio_playing_two));

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(imagePipelineBuilder.build());
        controllerBuilder.setAutoPlayAnimations(true);
        controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                LoggerEx.eLogText("加载完成的监听");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                LoggerEx.eLogText("加载失败");
            }
        });
        view.setController(controllerBuilder.build());

    }
    /**
     * Returns the voice section to idle: both flags are cleared so audioPlayS will send again, and
     * the icon goes back to the play image. The animation is stopped only if Fresco has already
     * built its animatable; a null animatable means the WEBP has not finished loading and there is
     * nothing to stop.
     */
    public void animStop(){
        isIng=false;
        ing=false;
        binding.playState.setImageResource(R.mipmap.audio_play);
        if (binding==null){
            return;
        }
        Animatable animatable = binding.playAnim.getController().getAnimatable();

        if (animatable != null) {

          animatable.stop();
        }

    }
    /**
     * Called from the first seeker event: it shows the pause icon and starts the WEBP animation if
     * it has loaded, leaving the flags to the caller.
     */
    public void animStart(){
        binding.playState.setImageResource(com.eltalor.lib.R.drawable.notification_play_pause);
        if (binding==null){
            return;
        }
        Animatable animatable = binding.playAnim.getController().getAnimatable();

        if (animatable != null) {

            animatable.start();
        }

    }
}
