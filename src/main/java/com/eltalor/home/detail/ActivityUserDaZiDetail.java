/*
 * Shows the detail screen of one DaZi entry whose id arrives in the "final_value" intent extra.
 * Once the view is created, getDaZiDetail requests that entry with the selected city's
 * coordinates, and a response with code 1 is passed to setView, which fills the text fields, the
 * member avatars and the image banner. The field bean holds the last loaded entry, and the address
 * click reads it to open a map. Signing up through the sub button opens a dialog whose callback
 * reloads the detail. The collapsing toolbar turns white and shows a title only when it is fully
 * collapsed.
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

public class ActivityUserDaZiDetail extends BaseActivity<ActivityUserDzDetailBinding> {

    /**
     * The id is stored under "final_value", the same key initView reads back into id_2.
     */
    public static void startToActivity(Context mProvider, String result) {
        Intent intent = new Intent();
        intent.setClass(mProvider, ActivityUserDaZiDetail.class);
        intent.putExtra("final_value", result);
        mProvider.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflaterView) {
        binding = ActivityUserDzDetailBinding.inflate(inflaterView);

        return binding.getRoot();
    }

    public AppBarLayout appBarLayout;
    /**
     * Cached on the first offset callback; while it is still 0 it is read again on the next
     * callback.
     */
    int totalScrollRange = 0;
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    public Toolbar mToolbar;

    /**
     * Entry id sent both to the detail request and to the sign-up dialog; it stays empty until
     * initView runs.
     */
    public String id_2 = "";

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityUserDaZiDetail.this);
            }
        });
        binding.layoutAddress.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // bean stays null until a response with data arrives, so taps before that do
                // nothing.
                if (bean == null) return;
                PermissionSettings.openMap(bean.getLat(), bean.getLng(), bean.getAddress());
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                FragmentDialogSign comment = new FragmentDialogSign(mActivity);
                comment.setId(id_2);
                comment.setCallCurValue(new DialogFragmentCallReq() {
                    @Override
                    public void curSValue(String result) {
                        super.curSValue(result);
                        // Reloading after the dialog reports back refreshes bean, the texts and
                        // the member count, but the banner is kept because initialize builds it
                        // only once.
                        getDaZiDetail();
                    }
                });
                comment.show(getSupportFragmentManager(), "comment");
            }
        });

    }

    public void initCollapsing() {
        mCollapsingToolbarLayout = binding.collapsing;
        // The toolbar's own title is a blank space; the visible heading is binding.title, which
        // the offset listener sets.
        mCollapsingToolbarLayout.setTitle(" ");
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mToolbar = binding.toolbar;
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the navigation icon removed, binding.back provides the way back.
        mToolbar.setNavigationIcon(null);
        appBarLayout = binding.appbar;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == 0) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed:
                // with a range of 300, an offset of -300 gives a white toolbar and "详情", while
                // -299 keeps it transparent and untitled.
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
        id_2 = getIntent().getStringExtra("final_value");
        initCollapsing();

    }

    public ActivityResultLauncher photoLauncher;

    @Override
    public void initLaunch() {
        super.initLaunch();
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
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
        // The first load runs only after the view has been created, so setView always finds the
        // binding ready.
        getDaZiDetail();
    }

    public void getDaZiDetail() {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .getDzDetail(id_2, UserPreferences.getInstance().getSelCityLat(), UserPreferences.getInstance().getSelCityLng(), new HttpManagerFun.DataBackCall() {
                    @Override
                    public void success(Object o) {
                        DaZiDetailRes obj = (DaZiDetailRes) o;
                        // Only code 1 counts as success; any other code shows the server message
                        // as a toast and leaves the screen unchanged.
                        if (obj.getCode() == 1) {
                            setView(obj);
                        } else {
                            ViewTool.showToastShort(mActivity, obj.getMsg());
                        }
                    }

                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }
                });
    }

    /**
     * Replaced on every successful load; null if the response carried no data.
     */
    DaZiBean bean;

    public void setView(DaZiDetailRes res) {
        bean = res.getData();
        // Without data the views keep their old content, but bean is now null, so the address
        // click is disabled again.
        if (bean == null) {
            return;
        }
        initStackView();

        binding.daziTitle.setText(bean.getTitle());
        binding.adressLen.setText(String.format("跟我距离：%1$s", bean.getDistance()));
        // 0 maps to 女 and 1 to 男; any other value, for example 2, keeps the default 不限.
        int s = bean.getSex();
        String ss = "不限";
        switch (s) {
            case 0:
                ss = "女";
                break;
            case 1:
                ss = "男";
                break;
        }
        binding.sex.setText(String.format("性别要求：  %1$s", ss));
        binding.date.setText(String.format("活动时间：  %1$s", bean.getTimelong()));
        binding.adressDetail.setText(bean.getAddress());
        binding.daziContent.setText(bean.getContent());
    }


    public void initStackView() {

        ArrayList<String> daview = new ArrayList<>();
        // Collects one avatar URL per member, in the order the server lists them.
        for (UserBean userBean : bean.getMember()) {
            daview.add(userBean.getAvatar());
        }
        // At most eight avatars are shown: with 11 members, only the first 8 are passed on. The
        // sublist is copied into a new ArrayList rather than handed over as a view of the full
        // list.
        if (daview.size() > 8) {
            daview = new ArrayList<>(daview.subList(0, 8));
            binding.daview.initDatas(daview);
        } else {
            binding.daview.initDatas(daview);
        }
        // Builds the sign-up line with only the count highlighted: memberNum 3 and num 10 give
        // "已有3/10人报名".
        TextSpan.getInstance().with(binding.signPersonNum)
                .addString("已有", R.color.gray9)
                .addString(String.format("%1$s", bean.getMemberNum()), R.color.text_span_sel)
                .addString(String.format("/%1$s人报名", bean.getNum()), R.color.gray9)
                .endSpan();

        // Only the first call builds the banner; later reloads pass new image lists that
        // initialize ignores.
        initialize(bean.getImages());

    }

    public List<ImageView> views = new ArrayList<>();
    public List<ADInfo> infos = new ArrayList<>();
    public CycleViewPager cycleViewPager;
    /**
     * Clicks on banner images are accepted but do nothing.
     */
    public CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

    };

    /**
     * With no images the banner is not built, because the first and last entries are read directly.
     */
    private void initialize(List<String> activityBannerBeans) {
        // Once cycleViewPager is assigned the banner counts as built, so views and infos are
        // filled only once and never collect duplicates.
        if (cycleViewPager != null || activityBannerBeans.isEmpty()) {
            return;
        }

        // The pager is the fragment already placed in the layout, found by its container id.
        cycleViewPager = (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content);

        // Each URL becomes one ADInfo, labelled with its index, so infos holds exactly one entry
        // per image.
        for (int i = 0; i < activityBannerBeans.size(); i++) {
            ADInfo info = new ADInfo();
            info.setUrl(activityBannerBeans.get(i));
            info.setContent("图片-->" + i);
            infos.add(info);
        }
        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));
        // The real pages are placed between a leading copy of the last image and a trailing copy
        // of the first. For URLs A, B and C, views becomes C, A, B, C, A: five views for three
        // infos, which is the padded list used in cycle mode.
        for (int i = 0; i < infos.size(); i++) {
            views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));

        // 设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true);

        // views carries the two extra edge copies, while infos keeps one entry per real image.
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        // 设置轮播
        cycleViewPager.setWheel(true);

        // 设置轮播时间
        cycleViewPager.setTime(4000);
        // 设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }
}
