/*
 * Shows the paid membership screen: a horizontal row of plan cards and a two-column grid of member
 * rights, both filled from one server response in setView. The plan to buy is kept in id_order,
 * set first by setView to the first plan and then by the plan-selection callback. openVip sends it
 * to the server and passes the returned payment fields to WeChatPayHelper.pay. A KeyWordEvent with
 * value "pay_success" arriving through EventBus refetches the user profile and stores it in
 * UserPreferences. Registration with EventBus happens in finishCreateView and is undone in
 * onDestroy.
 */
package com.eltalor.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.evenbus.KeyWordEvent;
import com.eltalor.glide.LibGlideTool;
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
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityVipBoyMainBinding;
import com.elridex.mm.wxapi.WeChatPayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 支付
 */
public class ActivityBoyVipMain extends BaseActivity<ActivityVipBoyMainBinding> {
    public List<VipBean> keyValue_adapter = new ArrayList<>();
    public List<RightBean> vipListV = new ArrayList<>();
    public AdapterVipItem adapterGridStaggered;
    AdapterVipRight adapterVipItem;
    StaggeredGridLayoutManager manager;
    public BaseRecyclerView recyclerView;
    public BaseRecyclerView recyclerViewV;
    /**
     * Id of the plan to buy. It stays empty until setView or the plan callback fills it, and
     * openVip refuses to send an order while it is empty.
     */
    public String id_order = "";

    public ActivityBoyVipMain() {
    }

    public static void startToActivity(Context activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ActivityBoyVipMain.class);
        activity.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityVipBoyMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityBoyVipMain.this);
            }
        });

        binding.vipOrderInPlay.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Payment needs the agreement checkbox ticked; otherwise only a toast is shown and
                // no request is made.
                if (binding.agreeBox.isChecked()) {
                    openVip();
                } else {
                    ViewTool.showToastShort("请先阅读并同意协议");
                }
            }
        });
    }

    @Override
    public void initView() {
        // Builds one line of agreement text: a gray prefix followed by three clickable titles.
        // Each title opens FragmentDialogMatchAgree with that title and the text stored in
        // UserPreferences under its own key (agree_user, agree_policy, agree_vip_rule).
        TextSpan.getInstance().with(binding.agree)
                .addString("*点击支付即表示同意", R.color.gray3)
                .addClick("《用户协议》", new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        FragmentDialogMatchAgree dialogFragmentTips = new FragmentDialogMatchAgree(mActivity, "用户协议", UserPreferences.getInstance().agreeUserGet("agree_user"));
                        dialogFragmentTips.show(getSupportFragmentManager(), "comment");
                    }

                    // Replaces the default link look with no underline, a fixed link colour and a
                    // transparent background; the other two titles repeat the same styling.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .addClick("《隐私政策》", new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        FragmentDialogMatchAgree dialogFragmentTips = new FragmentDialogMatchAgree(mActivity, "隐私政策", UserPreferences.getInstance().agreeUserGet("agree_policy"));
                        dialogFragmentTips.show(getSupportFragmentManager(), "comment");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .addClick("《会员协议》", new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        FragmentDialogMatchAgree dialogFragmentTips = new FragmentDialogMatchAgree(mActivity, "会员协议", UserPreferences.getInstance().agreeUserGet("agree_vip_rule"));
                        dialogFragmentTips.show(getSupportFragmentManager(), "comment");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#5A93FF"));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                })
                .endSpan();
        // Avatar and nickname come from the user info cached in UserPreferences, not from the VIP
        // response; the avatar falls back to default_head.
        LibGlideTool.loadImage(mActivity, UserPreferences.getInstance().getUserInfo().getAvatar(), binding.head, R.mipmap.default_head);
        binding.tvNick.setText(UserPreferences.getInstance().getUserInfo().getUsername());
        initRecyclerH();
        initRecyclerV();
    }

    /**
     * Sets up the plan row as a horizontal list with GallerySnapHelper attached for snapping and
     * AdapterVipItem as its adapter.
     */
    public void initRecyclerH() {
        recyclerView = binding.recyclerViewH;
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        /*Gallery效果*/
        GallerySnapHelper galleryEx = new GallerySnapHelper();
        galleryEx.attachToRecyclerView(recyclerView);
        adapterGridStaggered = new AdapterVipItem(recyclerView);
        adapterGridStaggered.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent, String tag) {
                super.startIntentActivity(intent, tag);
                // When this callback runs, it reads the plan from the "final_value" extra, which
                // is the key AdapterVipItem puts the tapped plan under. That plan becomes the one
                // openVip will order.
                VipBean vipBean = intent.getParcelableExtra("final_value");
                id_order = String.valueOf(vipBean.getId());
                // For a plan priced 30 the button reads "立即支付30元".
                binding.vipOrderInPlay.setText(String.format("立即支付%1$s元", vipBean.getPrice()));
            }
        });
        recyclerView.setAdapter(adapterGridStaggered);
    }

    public void initRecyclerV() {
        recyclerViewV = binding.recyclerViewV;
        manager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        // Without an item animator, the notifyDataSetChanged in AdapterVipRight redraws the grid
        // with no change animations.
        recyclerViewV.setItemAnimator(null);
        recyclerViewV.setHasFixedSize(true);
        recyclerViewV.setLayoutManager(manager);
        adapterVipItem = new AdapterVipRight(recyclerViewV);
        recyclerViewV.setAdapter(adapterVipItem);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        EventBus.getDefault().register(this);
        apiGetData();
    }

    /**
     * Loads plans and rights. A response with code 1 goes to setView, any other code shows the
     * server's message as a toast, and fail() dismisses the progress dialog opened here.
     */
    public void apiGetData() {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyVip(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object object) {
                VipRes re = (VipRes) object;
                if (re.getCode() == 1) {
                    setView(re.getData());
                } else {
                    ViewTool.showToastShort(mActivity, re.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    /**
     * Fills both lists from one response and preselects the first plan, so the pay button works
     * without a tap. Both adapters keep the lists passed in, so the flag set on item 0 before
     * setDataList appears on the first bind. rights_num fills two labels; with 8 they read
     * "开通即可享8项会员特权" and "8项专属特权".
     */
    public void setView(VipInfo data) {
        // Assumes at least one plan: an empty vip list makes get(0) throw
        // IndexOutOfBoundsException.
        data.getVip().get(0).setSel(true);
        id_order = String.valueOf(data.getVip().get(0).getId());
        binding.vipOrderInPlay.setText(String.format("立即支付%1$s元", data.getVip().get(0).getPrice()));
        adapterGridStaggered.setDataList(data.getVip());
        adapterVipItem.setDataList(data.getRights());
        binding.address.setText(String.format("开通即可享%1$s项会员特权", data.getRights_num()));
        binding.vipRightTitle.setText(String.format("%1$s项专属特权", data.getRights_num()));
    }

    /**
     * Creates the order for id_order. With code 1 the response's payinfo fields are passed, in
     * this order, to WeChatPayHelper.pay; otherwise the server message is toasted. This method
     * does not wait for the payment outcome; the profile refresh is driven by searchKeywordEvent.
     */
    public void openVip() {
        if (id_order.isEmpty()) {
            ViewTool.showToastShort("未获取到正确的订单！");
            return;
        }
        HttpManagerFun.getInstance().setLifecycleOwner(this).openVip(id_order, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object object) {
                PayRes re = (PayRes) object;
                if (re.getCode() == 1) {
                    WeChatPayHelper.pay(mActivity, re.getData().getPayinfo().getAppid(), re.getData().getPayinfo().getPartnerid(), re.getData().getPayinfo().getPrepayid(), re.getData().getPayinfo().getNoncestr(), re.getData().getPayinfo().getTimestamp(), re.getData().getPayinfo().getPkg(), re.getData().getPayinfo().getSign());
                } else {
                    ViewTool.showToastShort(mActivity, re.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from finishCreateView so EventBus no longer holds or calls this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can start UI-bound requests directly. Every event value
     * is logged, but only "pay_success" triggers a profile refresh; a null value would throw on
     * equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordEvent(KeyWordEvent event) {
        LoggerEx.eLogText(event.getValue());
        if (event.getValue().equals("pay_success")) {
            getUserInfo();
        }
    }

    /**
     * Fetches the profile again so the stored vip_level and other fields take the server's current
     * values. Code 1 results are saved; other codes show the server message.
     */
    public void getUserInfo() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserInfo(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object object) {
                UserDetailRes re = (UserDetailRes) object;
                if (re.getCode() == 1) {
                    saveUserData(re);
                } else {
                    ViewTool.showToastShort(mActivity, re.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    public void saveUserData(UserDetailRes re) {
        //保存个人信息
        UserDetailBean userDetailBean = re.getData();
        // A response without data leaves the cached profile unchanged.
        if (userDetailBean == null) return;

        // The string array is positional: id (converted to a string), nickname, mobile, CDN avatar
        // and IM token, in that order. Reordering it changes which value is stored under which
        // slot.
        UserPreferences.getInstance().saveUserInfo(userDetailBean.getAlbum(), userDetailBean.getAlbum_vip_open(), userDetailBean.getVip_level(), userDetailBean.getGender(), userDetailBean.getReal_person_auth(),
                new String[]{String.valueOf(userDetailBean.getId()), userDetailBean.getNickname(), userDetailBean.getMobile(), userDetailBean.getAvatar_cdn(), userDetailBean.getToken_im()});
    }
}
