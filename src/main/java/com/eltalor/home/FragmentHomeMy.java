/*
 * Shows the user's own page: a profile header, affinity counters, a VIP card and a set of entries
 * that open other screens or rule dialogs. After the view is created it registers on the EventBus,
 * shows the logged-out placeholder and requests the user detail. A reply with code 1 fills the
 * header through endLoginView, which also sets is_login and userDetailBean, and saveUserData then
 * stores part of the reply in UserPreferences. Most entry clicks return early until that has
 * happened. Screens started through userInfoLauncher trigger another fetch when they return
 * RESULT_OK, as does any KeyEventPageMy event. Gender code 0 selects the female layout and
 * screens, and any positive code selects the male ones.
 */
package com.eltalor.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.eltalor.SkipToPager;
import com.eltalor.add.ActivityUserInfoSet;
import com.eltalor.base.App;
import com.eltalor.base.BaseFragment;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.evenbus.KeyEventPageMy;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.home.my.ActivityGuideList;
import com.eltalor.home.my.ActivityMyDaZi;
import com.eltalor.home.my.ActivityMyDynamics;
import com.eltalor.home.my.ActivityUserMyFollow;
import com.eltalor.home.my.ActivityUserMyLike;
import com.eltalor.home.my.ActivityUserPhoto;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.my.auth.ActivityAuthMain;
import com.eltalor.my.auth.ActivityAuthWxQq;
import com.eltalor.my.bank.ActivityBankInfo;
import com.eltalor.my.invite.ActivityInviteBoyMain;
import com.eltalor.my.invite.ActivityInviteGirlMain;
import com.eltalor.my.money.ActivityMoneyBox;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.eltalor.vip.ActivityBoyVipMain;
import com.eltalor.vip.ActivityVipGirlMain;
import com.eltalor.wx.tools.WXOpenTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentHomeMyBinding;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentHomeMy extends BaseFragment<FragmentHomeMyBinding> {

    public String content = "";

    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * Creates an instance with the no-argument constructor, then stores the given text through
     * setContent before returning it.
     */
    public static FragmentHomeMy newFragment(final String content) {
        final FragmentHomeMy fragment = new FragmentHomeMy();
        fragment.setContent(content);
        return fragment;
    }

    /**
     * Set to true only by endLoginView, after a user detail reply with code 1. islogin() returns
     * it, and most entries in setOnClickView return early while it is false.
     */
    public boolean is_login = false;
    FragmentHomeMyBinding binding;

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without a parent, so the root gets no layout params from the container. The
        // binding is kept in this field and used by every view update below.
        binding = FragmentHomeMyBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {
    }

    public ActivityResultLauncher editLauncher;//注册一个返回的
    /**
     * Used for screens whose success should refresh the profile: its callback in initLaunch calls
     * getUserInfo on RESULT_OK.
     */
    public ActivityResultLauncher userInfoLauncher;


    @Override
    public void setOnClickView() {
        binding.infoBase.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // is_login gates this, so the edit screen opens only after a profile reply has
                // arrived. Returning RESULT_OK re-fetches the profile.
                if (!islogin()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityUserInfoSet.class);
                userInfoLauncher.launch(intent);
            }
        });
        /////亲密度start
        //查看我的
        binding.myAffInLeekLayout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // These three affinity entries check login through App rather than is_login. They
                // read the VIP level from the copy saved in UserPreferences, not from
                // userDetailBean, and a level of 0 shows a toast instead.
                if (App.getInstance().isNotLogin()) {
                    return;
                }
                if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                    // Only this affinity entry goes through userInfoLauncher, so a RESULT_OK
                    // return refreshes the counters. The two below start their screens without a
                    // result callback.
                    ActivityUserMyFollow.startToActivity(userInfoLauncher, "查看我的");
                } else {
                    ViewTool.showToastShort("请先开通会员");
                }
            }
        });
        //我喜欢的
        binding.myAffMyLikeLayout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (App.getInstance().isNotLogin()) {
                    return;
                }
                if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                    ActivityUserMyLike.startToActivity(mActivity, "我喜欢的", "1");
                } else {
                    ViewTool.showToastShort("请先开通会员");
                }
            }
        });
        //喜欢我的
        binding.myAffMyPriseLayout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (App.getInstance().isNotLogin()) {
                    return;
                }
                if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                    ActivityUserMyLike.startToActivity(mActivity, "喜欢我的", "2");
                } else {
                    ViewTool.showToastShort("请先开通会员");
                }
            }
        });
        /////亲密度end
        //vip开通or续费
        binding.vipOpen.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (App.getInstance().isNotLogin()) {
                    return;
                }
                //先判断性别--0女--1男
                int gender = UserPreferences.getInstance().getUserInfo().getGender();
                // Any positive gender code opens the male VIP screen, and 0 or any value not above
                // 0 opens the female one. The invite entry below uses the same split.
                if (gender > 0) {
                    //男
                    ActivityBoyVipMain.startToActivity(mActivity);
                } else {
                    //女
                    ActivityVipGirlMain.startToActivity(mActivity);
                }
            }
        });
        //我的相册
        binding.myPhoto.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                ActivityUserPhoto.startToActivity(mActivity);
            }
        });
        //真人认证
        binding.myRenZe.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                // userDetailBean is non-null here because is_login and userDetailBean are set
                // together in endLoginView, so the islogin check protects both getters.
                ActivityAuthMain.startToActivity(userInfoLauncher, userDetailBean.getReal_name_auth(), userDetailBean.getReal_person_auth());
            }
        });
        //微信认证
        binding.myWx.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mActivity, ActivityAuthWxQq.class);
                // The current WeChat and QQ values are passed as extras under the keys "wx" and
                // "qq" for the auth screen.
                intent.putExtra("wx", userDetailBean.getWechat());
                intent.putExtra("qq", userDetailBean.getQq());
                userInfoLauncher.launch(intent);
            }
        });
        //我的动态
        binding.myDynamics.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                ActivityMyDynamics.startToActivity(mActivity);
            }
        });
        //我的搭子
        binding.myDaZi.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                ActivityMyDaZi.startToActivity(mActivity);
            }
        });
        //我的邀请有奖
        binding.myYaoQin.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                //先判断性别--0女--1男
                int gender = UserPreferences.getInstance().getUserInfo().getGender();
                if (gender > 0) {
                    //男
                    ActivityInviteBoyMain.startToActivity(mActivity);
                } else {
                    //女
                    ActivityInviteGirlMain.startToActivity(mActivity);
                }
            }
        });
        //意见反馈
        binding.layoutSuggest.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                // A WeChat API instance is created on each click. The customer-service request is
                // sent only when the installed WeChat reports a support level at or above the
                // threshold; otherwise the click has no visible effect.
                final IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                //判断微信版本是否支持
                int supportApi = api.getWXAppSupportAPI();
                if (supportApi >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    // Corp id and URL both come from WXOpenTool constants.
                    req.corpId = WXOpenTool.KF_ID;
                    req.url = WXOpenTool.KF_URL;
                    api.sendReq(req);

                }
            }
        });
        //指南列表
        binding.one.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                // Guide list type "1" needs login; type "2", under binding.five, opens without any
                // login check.
                ActivityGuideList.startToActivity(mActivity, "1");
            }
        });

        //用户行为规范
        binding.two.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The rule text is read from UserPreferences under a fixed key. This dialog and
                // the next two open without a login check and all use the tag "comment".
                FragmentDialogMatchAgree fragment = new FragmentDialogMatchAgree(mActivity, "用户行为规范", UserPreferences.getInstance().agreeUserGet("agree_user_conduct_rule"));
                fragment.show(getChildFragmentManager(), "comment");
            }
        });

        //防骗指南
        binding.three.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                FragmentDialogMatchAgree fragment = new FragmentDialogMatchAgree(mActivity, "防骗指南", UserPreferences.getInstance().agreeUserGet("agree_fraud_prevention_rule"));
                fragment.show(getChildFragmentManager(), "comment");
            }
        });
        //处罚公告
        binding.four.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                FragmentDialogMatchAgree fragment = new FragmentDialogMatchAgree(mActivity, "处罚公告", UserPreferences.getInstance().agreeUserGet("agree_punish_rule"));
                fragment.show(getChildFragmentManager(), "comment");
            }
        });
        binding.five.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                ActivityGuideList.startToActivity(mActivity, "2");
            }
        });
        //设置
        binding.se.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                // The first argument is the page title and the second names the fragment the
                // shared settings screen shows. 关于我们 below uses the same route without a login
                // check.
                SkipToPager.toActivitySetInfo("设置", "FragmentAppSet");
            }
        });
        //关于我们
        binding.myAbout.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                SkipToPager.toActivitySetInfo("关于我们", "FragmentAbout");
            }
        });
        //银行卡
        binding.seven.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                // The bank entry is made visible only for gender code 0 in setInfoView, and it
                // still requires login.
                ActivityBankInfo.startToActivity(mActivity, "选择银行卡", "FragmentBankList");
            }
        });
        //我的钱包
        binding.myMoneyBox.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (!islogin()) {
                    return;
                }
                ActivityMoneyBox.startToActivity(mActivity);
            }
        });
    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Registration here is paired with the unregister in onDestroy. While registered, any
        // KeyEventPageMy triggers searchKeywordEvent.
        EventBus.getDefault().register(this);
        // The placeholder header is shown first so the page has content while the getUserInfo
        // request is in flight. A failed request leaves the placeholder in place.
        unLoginView();
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void initLaunch() {
        super.initLaunch();
        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                result.getResultCode();
            }
        });
        //返回成功后刷新用户信息
        userInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                // Only RESULT_OK refreshes; a cancelled result keeps the current data.
                if (resultCode == Activity.RESULT_OK) {
                    getUserInfo();
                }
            }
        });
    }

    /**
     * True when the last loaded profile has gender code 0, and also true before any profile is
     * loaded. setInfoView reads it to choose the female or male layout.
     */
    boolean gender = true;
    UserDetailBean userDetailBean;

    public boolean islogin() {
        return is_login;
    }

    /**
     * Resets the header to the default avatar and the placeholder nickname, and hides the info
     * button, age and address. is_login is not changed here.
     */
    public void unLoginView() {
        LibGlideTool.loadImage(mActivity, R.mipmap.default_head, binding.head);
        binding.tvNick.setText("昵称");
        binding.infoBase.setVisibility(View.GONE);
        binding.age.setVisibility(View.GONE);
        binding.address.setVisibility(View.GONE);
    }

    /**
     * Stores the bean that setVipView reads and the gender flag that setInfoView reads, so both
     * calls come after those assignments in this method.
     */
    public void endLoginView(UserDetailBean data) {
        this.userDetailBean = data;
        is_login = true;
        LibGlideTool.loadImage(mActivity, data.getAvatar_cdn(), binding.head, R.mipmap.default_head);
        binding.tvNick.setText(data.getNickname());
        binding.infoBase.setVisibility(View.VISIBLE);
        binding.age.setVisibility(View.VISIBLE);
        binding.address.setVisibility(View.VISIBLE);
        binding.address.setText(data.getCity());
        gender = data.getGender() == 0;
        if (data.getGender() == 0) {
            gender = true;
        } else {
            gender = false;
        }
        setInfoView(data.getAge());
        //////未读消息start
        if (data.getLook_no_read() > 0) {
            binding.myAffUnRead.setVisibility(View.VISIBLE);
        } else {
            binding.myAffUnRead.setVisibility(View.GONE);
        }
        // Counts are ints turned into text by concatenation; for example, look 12 becomes "12".
        binding.myAffInLeek.setText("" + data.getLook());//查看我的
        binding.myAffMyLike.setText("" + data.getMy_like());//我喜欢的
        binding.myAffMyPrise.setText("" + data.getLike());//喜欢我的
        //////未读消息end
        if (data.getReal_name_auth() == 0) {
            binding.myRenZe.setText("马上认证");
        } else {
            binding.myRenZe.setText("已认证");
        }
        setVipView();
    }

    //设置ui
    public void setInfoView(String age) {
        // Sets the badge tint, then builds the age text as an icon followed by "·" and the age.
        // For example, age "25" gives the icon, then "·25" in the gender color.
        if (gender) {
            ViewTool.alterViewBgTintColor(binding.ageLayout, "#FFEAF4");
            TextSpan.getInstance().with(binding.age).addIcon(R.mipmap.item_gender_gir)
                    .addString(String.format("·%1$s", age), R.color.gender_gir)
                    .endSpan();
            //女性
            binding.layoutMoney.setVisibility(View.VISIBLE);
            // The female layout shows the money area and bank entry and hides layoutFlag; the male
            // branch does the opposite. Only the female layout puts reward text on the invite
            // entry.
            binding.seven.setVisibility(View.VISIBLE);
            binding.layoutFlag.setVisibility(View.GONE);
            binding.myYaoQin.setText("送7天会员");
        } else {
            ViewTool.alterViewBgTintColor(binding.ageLayout, "#EAF9FF");
            TextSpan.getInstance().with(binding.age).addIcon(R.mipmap.item_gender_boy)
                    .addString(String.format("·%1$s", age), R.color.gender_boy)
                    .endSpan();
            //男性
            binding.layoutMoney.setVisibility(View.GONE);
            binding.seven.setVisibility(View.GONE);
            binding.layoutFlag.setVisibility(View.VISIBLE);
            binding.myYaoQin.setText("");
        }
    }

    //会员显示
    public void setVipView() {
        // Levels 0, 1 and 2 each set the button, title, subtitle and badge. Any other level leaves
        // these views as they were.
        switch (userDetailBean.getVip_level()) {
            case 0://非会员显示
                binding.vipOpen.setText("立即开通");
                binding.vipTitle.setText("会员中心");
                binding.vipContent.setText("开通VIP，享受专属会员特权");
                binding.vipFlag.setImageResource(R.drawable.transparent_bg);
                break;
            case 1:
                binding.vipOpen.setText("立即续费");
                binding.vipTitle.setText("会员中心");
                // The expiry text is getVipEnd() inserted into the label as returned, with no date
                // formatting here.
                binding.vipContent.setText(String.format("会员到期时间：%1$s", userDetailBean.getVipEnd()));
                binding.vipFlag.setImageResource(R.mipmap.vip_head);
                break;
            case 2:
                binding.vipOpen.setText("立即续费");
                binding.vipTitle.setText("会员中心");
                binding.vipContent.setText(String.format("会员到期时间：%1$s", userDetailBean.getVipEnd()));
                //先判断性别--0女--1男
                int gender = userDetailBean.getGender();//0女--1男
                // At level 2 the badge depends on gender: a positive code shows vip_head, and code
                // 0 shows svip.
                if (gender > 0) {
                    //男
                    binding.vipFlag.setImageResource(R.mipmap.vip_head);
                } else {
                    //女
                    binding.vipFlag.setImageResource(R.mipmap.svip);
                }
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Passes this fragment as lifecycle owner to the request helper, and the result comes back
        // through the DataBackCall below.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserInfo(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                // Failure only closes the progress dialog; the view, is_login and userDetailBean
                // stay as they were.
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object response) {
                UserDetailRes res = (UserDetailRes) response;
                // Code 1 updates the view first and then saves the data. Any other code shows the
                // server message as a toast and changes nothing.
                if (res.getCode() == 1) {
                    endLoginView(res.getData());
                    saveUserData(res);
                } else {
                    ViewTool.showToastShort(mActivity, res.getMsg());
                }
            }
        });
    }

    /**
     * 保存用户数据
     */
    public void saveUserData(UserDetailRes res) {
        // A reply without data stores nothing, so values saved earlier remain.
        if (res.getData() == null) {
            return;
        }

        final UserDetailBean resDataDTO = res.getData();
        // The string array has a fixed order: id, nickname, mobile, avatar URL, IM token. The
        // numeric id becomes text by concatenation; for example, 42 becomes "42".
        UserPreferences.getInstance().saveUserInfo(
                resDataDTO.getAlbum(),
                resDataDTO.getAlbum_vip_open(),
                resDataDTO.getVip_level(),
                resDataDTO.getGender(),
                resDataDTO.getReal_person_auth(),
                new String[]{"" + resDataDTO.getId(), resDataDTO.getNickname(), resDataDTO.getMobile(), resDataDTO.getAvatar_cdn(), resDataDTO.getToken_im()});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further bus events from calling getUserInfo on this instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordEvent(KeyEventPageMy pageMy) {
        // Any KeyEventPageMy posted on the default bus re-fetches the profile. ThreadMode.MAIN
        // makes this run on the main thread, so the view updates that follow a reply start from
        // there.
        LoggerEx.eLogText("KeyEventPageMy");
        getUserInfo();
    }
}
