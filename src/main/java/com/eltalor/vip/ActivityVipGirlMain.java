/*
 * Shows a membership screen with two tabs. The vipVip tab places FragmentVipGirlInvite in fl_main
 * and loads rights from getUserMyVipInvite; the vipSvip tab places FragmentVipGirlMoney and loads
 * from getUserMyVip. The invite tab is set up first in finishCreateView. Each tab tap goes through
 * vipState, which after a delay swaps the marker views, reloads the data and replaces the
 * fragment. Of each response, setView uses only the rights count.
 */
package com.eltalor.vip;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.glide.LibGlideTool;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.VipInfo;
import com.eltalor.http.module.app.VipRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityVipGirlMainBinding;

public class ActivityVipGirlMain extends BaseActivity<ActivityVipGirlMainBinding> {
    public static void startToActivity(Context activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ActivityVipGirlMain.class);
        activity.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityVipGirlMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityVipGirlMain.this);
            }
        });
        binding.vipVipOn.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                vipState(true);
            }
        });
        binding.vipSvipOn.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                vipState(false);
            }
        });
    }

    @Override
    public void initView() {
        /*设置默认*/
        binding.vipVip.performLongClick();
        // Avatar and nickname come from the cached user info; the avatar falls back to
        // default_head.
        LibGlideTool.loadImage(mActivity, UserPreferences.getInstance().getUserInfo().getAvatar(), binding.head, R.mipmap.default_head);
        binding.tvNick.setText(UserPreferences.getInstance().getUserInfo().getUsername());
    }

    @Override
    public void finishCreateView() {
        // The first tab uses commit() during creation, before any state is saved. The delayed
        // swaps in vipState use commitAllowingStateLoss instead.
        super.finishCreateView();
        apiGetDataInvite();
        FragmentVipGirlInvite f = FragmentVipGirlInvite.newFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, f).commit();
    }

    /**
     * true selects the invite tab, false the paid tab. apiGetDataMoney opens no progress dialog of
     * its own, so for the paid tab the dialog shown here is the only one.
     */
    public void vipState(boolean VipType) {
        ViewTool.showProgressDialog(mActivity, "");
        // The swap runs 800 ms after the tap, while the progress dialog shown above is on screen,
        // and also when the screen has been left by then.
        binding.vipVip.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment f;
                if (VipType) {
                    // INVISIBLE rather than GONE keeps both markers' space in the layout, so the
                    // tabs do not shift when the selection changes.
                    binding.vipVip.setVisibility(View.VISIBLE);
                    binding.vipSvip.setVisibility(View.INVISIBLE);
                    apiGetDataInvite();
                    f = FragmentVipGirlInvite.newFragment();
                    // Unlike commit(), commitAllowingStateLoss does not throw if the activity
                    // state was already saved when the delayed task runs; the fragment change may
                    // then be lost on restore.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, f).commitAllowingStateLoss();
                } else {
                    binding.vipVip.setVisibility(View.INVISIBLE);
                    binding.vipSvip.setVisibility(View.VISIBLE);
                    apiGetDataMoney();
                    f = FragmentVipGirlMoney.newFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, f).commitAllowingStateLoss();
                }
            }
        }, 800);
    }

    /**
     * Loads rights for the invite tab. Code 1 goes to setView, other codes toast the server
     * message, and fail() dismisses the progress dialog.
     */
    public void apiGetDataInvite() {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyVipInvite(new HttpManagerFun.DataBackCall() {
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
     * Same handling as apiGetDataInvite, but against getUserMyVip, the endpoint ActivityBoyVipMain
     * also uses for its plan list.
     */
    public void apiGetDataMoney() {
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
     * With rights_num 5 the label reads "开通即可享5项会员特权".
     */
    public void setView(VipInfo data) {
        binding.address.setText(String.format("开通即可享%1$s项会员特权", data.getRights_num()));
    }
}
