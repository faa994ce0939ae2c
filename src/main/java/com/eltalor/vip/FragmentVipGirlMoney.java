/*
 * Lets a user pick a paid VIP plan, pay for it through WeChat, and then refresh the stored user
 * profile once payment succeeds. finishCreateView registers with EventBus and fetches the plans.
 * setView preselects the first plan and records its id in id_order, and a tap in the horizontal
 * plan list overwrites id_order and the price on the pay button. The pay button requires the
 * agreement box to be checked; openVip then requests payment parameters and passes them to
 * WeChatPayHelper. A "pay_success" event starts getUserInfo, whose result saveUserData writes into
 * UserPreferences.
 */
package com.eltalor.vip;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.eltalor.base.RxLazyAlphaFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.evenbus.KeyWordEvent;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.app.VipInfo;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.http.module.bean.RightBean;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.http.module.bean.VipBean;
import com.eltalor.http.module.wx.PayRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.tools.GallerySnapHelper;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentVipGirlMoneyBinding;
import com.elridex.mm.wxapi.WeChatPayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//girl vip -> 花钱充值
public class FragmentVipGirlMoney extends RxLazyAlphaFragment<FragmentVipGirlMoneyBinding> {
    /**
     * Set once the first load has run, so later visible passes go to finishLoadData instead of
     * loading again.
     */
    private boolean isInit = false;     //判断加载
    /**
     * When false, lazyLoad loads on every call; newFragment sets it true.
     */
    public boolean islazyload = true; //设置懒加载

    /**
     * Adapter for the horizontal plan list; its intent callback reports which plan the user
     * picked.
     */
    public AdapterVipItem adapterGridStaggered;
    /**
     * Adapter for the privilege grid, filled in setView.
     */
    AdapterVipRight adapterVipItem;
    public List<RightBean> vipListV = new ArrayList<>();
    public List<VipBean> keyValue_adapter = new ArrayList<>();

    public BaseRecyclerView recyclerView;
    public BaseRecyclerView recyclerViewV;
    StaggeredGridLayoutManager manager;

    /**
     * Id of the selected plan as a string. It stays empty until setView or a plan tap sets it, and
     * openVip refuses an empty value.
     */
    public String id_order = "";

    public static FragmentVipGirlMoney newFragment() {
        FragmentVipGirlMoney newFragment = new FragmentVipGirlMoney();
        newFragment.setIslazyload(true);
        return newFragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVipGirlMoneyBinding.inflate(inflater);
        return binding.getRoot();
    }

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    /**
     * Same gate as the invite page: it loads once, when prepared and visible, then calls
     * finishLoadData on later prepared and visible passes; non-lazy mode loads on every call.
     */
    @Override
    protected void lazyLoad() {
        if (islazyload) {
            if (!isPrepared || !isVisible || isInit) {
                //判断需要在完成初始化完成和view层可见的时候才加载数据
                if (isPrepared && isVisible) {
                    if (isInit) finishLoadData();
                }
                return;
            } else {
                loadData();
                // Clearing isPrepared makes later calls skip until it is set true again.
                isPrepared = false;
                isInit = true;
            }
        } else {
            loadData();
            isPrepared = false;
            isInit = true;
        }
    }

    @Override
    public void setOnClickView() {
        binding.vipOrderInPlay.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);

                // Payment starts only if the agreement box is checked; otherwise a toast asks the
                // user to accept first and no request is sent.
                if(binding.agreeBox.isChecked()){
                    openVip(id_order);
                }else{
                    ViewTool.showToastShort("请先阅读并同意协议");
                }
            }
        });
    }

    @Override
    public void initView() {
        recyclerViewV = binding.recyclerViewV;

        // Agreement line with three clickable titles, each opening its text from UserPreferences
        // in a dialog, styled without underline on a transparent background.
        TextSpan.getInstance().with(binding.agree)
                .addString("*点击支付即表示同意", R.color.gray3)
                .addClick("《用户协议》", new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "用户协议", UserPreferences.getInstance().agreeUserGet("agree_user"));
                        agree.show(getChildFragmentManager(), "comment");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .addClick("《隐私政策》", new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "隐私政策", UserPreferences.getInstance().agreeUserGet("agree_policy"));
                        agree.show(getChildFragmentManager(), "comment");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .addClick("《会员协议》", new ClickableSpan()
                {
                    @Override
                    public void onClick(@NonNull View widget)
                    {
                        FragmentDialogMatchAgree agree = new FragmentDialogMatchAgree(mActivity, "会员协议", UserPreferences.getInstance().agreeUserGet("agree_vip_rule"));
                        agree.show(getChildFragmentManager(), "comment");
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .endSpan();

        initRecyclerV();

        initRecyclerH();
    }

    public void initRecyclerV(){
        recyclerViewV = binding.recyclerViewV;
        // Two-column vertical grid with a null item animator, so list refreshes are not animated.
        manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerViewV.setItemAnimator(null);//去除动画
        recyclerViewV.setHasFixedSize(true);
        recyclerViewV.setLayoutManager(manager);
        adapterVipItem = new AdapterVipRight(recyclerViewV);
        recyclerViewV.setAdapter(adapterVipItem);
    }

    public void initRecyclerH(){
        recyclerView = binding.recyclerViewH;
        // Horizontal, not reversed. The attached GallerySnapHelper makes scrolling settle on an
        // item.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
        gallerySnapHelper.attachToRecyclerView(recyclerView);

        adapterGridStaggered = new AdapterVipItem(recyclerView);
        // The adapter passes the chosen VipBean as the Parcelable extra "final_value". Its id
        // becomes id_order and the button shows its price; for example, a price of 30 formats as
        // pay-now text with 30 and the currency unit.
        adapterGridStaggered.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String intent_key) {
                super.startIntentActivity(intent, intent_key);
                VipBean keyValue = intent.getParcelableExtra("final_value");
                id_order = String.valueOf(keyValue.getId());

                binding.vipOrderInPlay.setText(String.format("立即支付%1$s元",keyValue.getPrice()));
            }
        });
        recyclerView.setAdapter(adapterGridStaggered);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Registered here and unregistered in onDestroy, so searchKeywordEvent receives payment
        // results between the two.
        EventBus.getDefault().register(this);
        apiGetData();
    }

    public void apiGetData(){
        ViewTool.showProgressDialog(mActivity,"");
        HttpManagerFun
                .getInstance()
                .setLifecycleOwner(this)
                .getUserMyVip(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object obj) {
                        VipRes res = (VipRes) obj;
                        if (res.getCode() == 1) {
                            setView(res.getData());
                        } else {
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    public void setView(VipInfo data) {
        //默认选中第一个
        data.getVip().get(0).setSel(true);
        id_order = String.valueOf(data.getVip().get(0).getId());
        binding.vipOrderInPlay.setText(String.format("立即支付%1$s元",data.getVip().get(0).getPrice()));
        // The selection flag is set before the list reaches the adapter, so the first item draws
        // as selected.
        adapterGridStaggered.setDataList(data.getVip());
        adapterVipItem.setDataList(data.getRights());
        binding.vipRightTitle.setText(String.format("%1$s项专属特权",data.getRights_num()));
    }

    public void openVip(String id_order){
        // Stops the request when no plan id is known, for example before the plan list has loaded.
        if(id_order.isEmpty()){
            ViewTool.showToastShort("未获取到正确的订单！");
            return;
        }
        HttpManagerFun
                .getInstance()
                .setLifecycleOwner(this)
                .openVip(id_order,new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object obj) {
                        PayRes res = (PayRes) obj;
                        // On code 1, the seven payinfo fields are passed in the order the helper
                        // takes them. The payment outcome is not handled in this callback;
                        // searchKeywordEvent listens for it.
                        if (res.getCode() == 1) {
                            WeChatPayHelper.pay(mActivity
                                    ,res.getData().getPayinfo().getAppid()
                                    ,res.getData().getPayinfo().getPartnerid()
                                    ,res.getData().getPayinfo().getPrepayid()
                                    ,res.getData().getPayinfo().getNoncestr()
                                    ,res.getData().getPayinfo().getTimestamp()
                                    ,res.getData().getPayinfo().getPkg()
                                    ,res.getData().getPayinfo().getSign()
                            );
                        } else {
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        // Only this failure path closes the progress dialog.
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in finishCreateView.
        EventBus.getDefault().unregister(this);
    }

    //监听支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordEvent(KeyWordEvent event) {
        // With ThreadMode.MAIN, EventBus delivers on the main thread. Every value is logged, and
        // only "pay_success" triggers a refresh.
        LoggerEx.eLogText(event.getValue());
        if(event.getValue().equals("pay_success")){
            getUserInfo();
        }
    }

    //获取用户信息
    public void  getUserInfo(){
        // Fetches the profile again after payment, so the stored fields, including the VIP level,
        // come from the server.
        HttpManagerFun
                .getInstance()
                .setLifecycleOwner(this)
                .getUserInfo(new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object obj) {
                        UserDetailRes res = (UserDetailRes) obj;
                        // Code 1 saves the profile; any other code shows the server message.
                        if (res.getCode() == 1) {
                            saveUserData(res);
                        } else {
                            ViewTool.showToastShort(mActivity,res.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    public void saveUserData(UserDetailRes data){
        // A response without data returns and leaves the stored preferences unchanged.
        if(data.getData()==null){
            return;
        }

        UserDetailBean userDetailBean = data.getData();
        // Overwrites the saved profile in one call; the numeric id becomes a string by
        // concatenation with an empty string.
        UserPreferences
                .getInstance()
                .saveUserInfo(userDetailBean.getAlbum(),
                        userDetailBean.getAlbum_vip_open(),
                        userDetailBean.getVip_level(),
                        userDetailBean.getGender(),
                        userDetailBean.getReal_person_auth(),
                        ""+userDetailBean.getId(),
                        userDetailBean.getNickname(),
                        userDetailBean.getMobile(),
                        userDetailBean.getAvatar_cdn(),
                        userDetailBean.getToken_im());
    }
}
