/*
 * Shows the details of one partner posting, identified by the id passed in the intent. It fetches
 * the posting from the server on creation and fills the header banner, member avatars, sign-up
 * count and text fields from the response. The base activity drives the lifecycle hooks: initView
 * reads the id and sets up the collapsing toolbar, and finishCreateView starts the first request.
 * getDaZiDetail passes a successful response to setView, which stores it in bean and calls
 * initStackView, which in turn builds the image banner through initialize. The address and sign-up
 * buttons rely on bean and id_2, and a completed sign-up dialog triggers another fetch to refresh
 * the screen.
 */
package com.eltalor.home.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.bean.UserBean;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogSign;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.DaZiDetailRes;
import com.eltalor.http.module.bean.DaZiBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.PermissionSettings;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.banner.ADInfo;
import com.eltalor.view.banner.CycleViewPager;
import com.eltalor.view.banner.ViewFactory;
import com.eltalor.view.text.TextSpan;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityUserDzDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyDaZiDetail extends BaseActivity<ActivityUserDzDetailBinding> {
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    public CycleViewPager cycleViewPager;
    public Toolbar mToolbar;
    public ActivityResultLauncher photoLauncher;

    /**
     * Null until a response with data arrives; the address click checks it so the map is not
     * opened before then.
     */
    DaZiBean bean;
    /**
     * Zero means the app bar has not yet reported its scroll range; the offset listener fills it
     * in on its first callback.
     */
    int totalScrollRange = 0;
    public String id_2 = "";
    /**
     * Banner image views, built once by initialize with one extra copy at each end of the image
     * list.
     */
    public List<ImageView> views = new ArrayList<>();
    public List<ADInfo> infos = new ArrayList<>();
    public CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int postion, View imageView) {
        }
    };

    /**
     * The id is stored under the same "final_value" key that initView reads into id_2.
     */
    public static void startToActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityMyDaZiDetail.class);
        intent.putExtra("final_value", id);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityUserDzDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityMyDaZiDetail.this);
            }
        });
        binding.layoutAddress.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                if (bean == null)
                    return;
                PermissionSettings.openMap(bean.getLat(), bean.getLng(), bean.getAddress());
            }
        });
        // Only users whose VIP level is above zero get the sign-up dialog for this posting. When
        // the dialog reports a value, the detail is fetched again so the counts and avatars
        // reflect the new sign-up.
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                //是会员
                if (UserPreferences.getInstance().getUserInfo().getVip_level() > 0) {
                    FragmentDialogSign dialogSign = new FragmentDialogSign(mActivity);
                    dialogSign.setId(id_2);
                    dialogSign.setCallCurValue(new DialogFragmentCallReq() {
                        @Override
                        public void curSValue(String value) {
                            super.curSValue(value);
                            getDaZiDetail();
                        }
                    });
                    dialogSign.show(getSupportFragmentManager(), "comment");
                }else {
                    ViewTool.showToastShort("报名搭子需要成为会员");
                }
            }
        });
    }

    /**
     * 初始化头部收起的view
     */
    public void initCollapsing() {
        mCollapsingToolbarLayout = binding.collapsing;
        mCollapsingToolbarLayout.setTitle(" ");
        //设置没收起前
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        //设置收起后的颜色
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        mToolbar = binding.toolbar;
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationIcon(null);
        appBarLayout = binding.appbar;

        // The range is cached on the first callback, and the toolbar turns white with the title
        // text only when the bar is fully collapsed. With a range of 400, an offset of -400 shows
        // the title, while -399 or 0 keeps the toolbar transparent with an empty title.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == 0) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                if (verticalOffset == -totalScrollRange) {
                    mToolbar.setBackgroundColor(Color.WHITE);
                    binding.title.setText("详情");
                } else {
                    mToolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.title.setText("");
                }
            }
        });
    }

    @Override
    public void initView() {
        // Becomes null if the activity was started without the extra, and that null is then sent
        // with the detail request.
        id_2 = getIntent().getStringExtra("final_value");
        initCollapsing();
    }

    @Override
    public void initLaunch() {
        super.initLaunch();
        // AndroidX requires this registration before the activity reaches the started state, which
        // is why it happens in this setup hook.
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            result.getData().getStringExtra("final_value");
                        }
                    }
                });
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        getDaZiDetail();
    }

    /**
     * 获取搭子详情
     */
    public void getDaZiDetail() {
        ViewTool.showProgressDialog(mActivity, "");
        // The posting id is sent together with the selected city's latitude and longitude. Only a
        // response code of 1 reaches setView; any other code shows the server message as a toast.
        HttpManagerFun.getInstance().setLifecycleOwner(this).getDzDetail(id_2,
                UserPreferences.getInstance().getSelCityLat(), UserPreferences.getInstance().getSelCityLng(),
                new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object object) {
                        DaZiDetailRes res = (DaZiDetailRes) object;
                        if (res.getCode() == 1) { //成功
                            setView(res);
                        } else {
                            ViewTool.showToastShort(mActivity, res.getMsg());
                        }
                    }
                });
    }

    public void setView(DaZiDetailRes res) {
        // bean is overwritten before the null check. A response without data therefore clears it
        // and makes the address button a no-op again, while the views keep their old text.
        bean = res.getData();
        if (bean == null)
            return;
        initStackView();
        binding.daziTitle.setText(bean.getTitle());
        binding.adressLen.setText(String.format("跟我距离：%1$s", bean.getDistance()));
        String str_sex = "";
        // Code 0 maps to female, 1 to male, and any other value to the no-requirement label.
        switch (bean.getSex()) {
            case 0:
                str_sex = "女";
                break;
            case 1:
                str_sex = "男";
                break;
            default:
                str_sex = "不限";
                break;
        }
        binding.sex.setText(String.format("性别要求：  %1$s", str_sex));
        binding.date.setText(String.format("活动时间：  %1$s", bean.getTimelong()));
        binding.adressDetail.setText(bean.getAddress());
        binding.daziContent.setText(bean.getContent());
    }

    public void initStackView() {
        ArrayList<String> list1 = new ArrayList<>();
        List<UserBean> userBeans = bean.getMember();
        for (UserBean bean1 : userBeans) {
            list1.add(bean1.getAvatar());
        }
        // More than eight avatars are cut down to the first eight. The subList is copied into a
        // new ArrayList so the view does not hold a view into the full list.
        if (list1.size() > 8) {
            List<String> list2 = list1.subList(0, 8);
            list1 = new ArrayList<>(list2);
            binding.daview.initDatas(list1);
        }else
            binding.daview.initDatas(list1);

        // The sign-up line joins three colored pieces. For 3 members out of 10 places it reads as
        // the gray prefix, a highlighted 3, then "/10" with the gray suffix.
        TextSpan.getInstance().with(binding.signPersonNum).addString("已有",R.color.gray9)
                .addString(String.format("%1$s",bean.getMemberNum()),R.color.text_span_sel)
                .addString(String.format("/%1$s人报名",bean.getNum()),R.color.gray9)
                .endSpan();

        // Each refetch reaches initialize again, but it returns early once the banner exists.
        initialize(bean.getImages());
    }

    private void initialize(List<String> list) {
        // The banner is built at most once per activity, and only from a non-empty list, so later
        // refreshes never replace the images. An empty list leaves cycleViewPager null, so a later
        // non-empty list can still build the banner.
        if (cycleViewPager != null || list.isEmpty())
            return;
        cycleViewPager = (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content);
        for (int i = 0; i < list.size(); i++) {
            ADInfo info = new ADInfo();
            info.setUrl(list.get(i));
            info.setContent("图片-->" + i);
            infos.add(info);
        }

        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));
        // For images a, b and c the views become c, a, b, c, a. That gives five views for three
        // infos, so the looping pager has a neighbor to wrap to at either end.
        for (int i = 0; i < infos.size(); i++) {
            views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));

        // 设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true);
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        //设置轮播
        cycleViewPager.setWheel(true);
        // 设置轮播时间
        cycleViewPager.setTime(4000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }

}
