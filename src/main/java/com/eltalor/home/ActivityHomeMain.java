/*
 * Hosts the app's main screen: a four-page ViewPager2 driven only by a bottom navigation bar, with
 * swiping turned off. Each tab selection first resets all four icons to their unselected images,
 * then moves the pager, sets the chosen icon and either adjusts the status bar or posts an
 * EventBus event for the page. Once the view is built it loads the agreement texts into
 * UserPreferences and checks the server for a newer APK. If a newer one exists, the URL and remark
 * are kept in fields for the install-permission step that follows. Back presses need a second
 * press within two seconds before the app terminates.
 */
package com.eltalor.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.convert.ConvertToNum;
import com.eltalor.db.UserPreferences;
import com.eltalor.evenbus.KeyEventPageMy;
import com.eltalor.evenbus.KeyWordEvent;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AgreeRes;
import com.eltalor.http.module.app.UpAPKRes;
import com.eltalor.http.module.bean.AgreeBean;
import com.eltalor.os.AppLess;
import com.eltalor.system.PermissionSettings;
import com.eltalor.system.ReqSettingInterFace;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.upapk.UpdateHelper;
import com.google.android.material.navigation.NavigationBarView;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityHomeMainBinding;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ActivityHomeMain extends BaseActivity<ActivityHomeMainBinding> {
    MainNavigationAdapter navigationAdapter;
    /**
     * Index of the tab to open in initView; 0 keeps the home tab, and any other value moves the
     * pager to that page and selects the menu item at the same index.
     */
    public int position = 0;
    /**
     * Download URL from the last version check; it is set only when a newer version is found,
     * cleared on error or failure, and read by startInstallApp.
     */
    public String UpFile = "";
    /**
     * Update remark shown by UpdateHelper together with UpFile; set at the same time as UpFile.
     */
    public String up_msg = "";

    public static void startToActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityHomeMain.class);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityHomeMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        // Each branch keys on the menu item id and moves the pager to a fixed page: home 0,
        // business 1, cart 2, mine 3.
        binding.navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
                // Resets every tab to its unselected icon first, so only the branch below leaves
                // one selected icon.
                refreshItemIcon();
                int itemId = item.getItemId();
                if (itemId == R.id.navigation_home) {
                    binding.viewpagerMain.setCurrentItem(0);
                    item.setIcon(R.mipmap.main_tab_front_selected);
                    item.setChecked(true);
                    WindowSystem.setDarkStatusIcon(mActivity, true);
                } else if (itemId == R.id.navigation_business) {
                    binding.viewpagerMain.setCurrentItem(1);
                    item.setIcon(R.mipmap.main_tab_business_selected);
                    item.setChecked(true);
                    WindowSystem.setDarkStatusIcon(mActivity, true);
                } else if (itemId == R.id.navigation_cart) {
                    binding.viewpagerMain.setCurrentItem(2);
                    item.setIcon(R.mipmap.main_tab_cart_selected);
                    item.setChecked(true);
                    // Posts an empty-keyword event to EventBus subscribers when the cart page
                    // opens; the mine branch below does the same with its own event type.
                    EventBus.getDefault().post(new KeyWordEvent(""));
                } else if (itemId == R.id.navigation_mine) {
                    binding.viewpagerMain.setCurrentItem(3);
                    item.setIcon(R.mipmap.main_tab_mine_selected);
                    item.setChecked(true);
                    EventBus.getDefault().post(new KeyEventPageMy(""));
                }
                // Returning false means the bar does not mark the item selected on its own; each
                // branch has already called setChecked(true).
                return false;
            }
        });
    }

    @Override
    public void initView() {
        if (position == 0) {
            binding.navigation.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.main_tab_front_selected);
        } else {
            binding.viewpagerMain.setCurrentItem(position);
            binding.navigation.setSelectedItemId(binding.navigation.getMenu().getItem(position).getItemId());
            if (position == 2) {
                binding.navigation.getMenu().findItem(R.id.navigation_cart).setIcon(R.mipmap.main_tab_cart_selected);
            }
        }
        // A null tint list makes the bar draw the mipmap icons in their own colours, so the
        // selected and unselected images stay visible.
        binding.navigation.setItemIconTintList(null);
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        navigationAdapter = new MainNavigationAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewpagerMain.setOffscreenPageLimit(1);
        binding.viewpagerMain.setAdapter(navigationAdapter);
        // With user swiping off, pages change only through the navigation listener, which keeps
        // the pager and the selected icon in step.
        binding.viewpagerMain.setUserInputEnabled(false);
        // This later call overrides the limit of 1 set above, so the default limit is the one in
        // effect.
        binding.viewpagerMain.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        LoggerEx.eLogText("zxx");
        Log.e("zxx", "init");
        // Both requests are tied to this activity as lifecycle owner, and neither waits for the
        // other.
        getAgree();
        apiGetApkVersionDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the IM connection when no user is logged in; otherwise it connects again on every
        // resume, including returns from other screens.
        if (App.getInstance().isNotLogin()) return;
        App.getInstance().connectIM();
    }

    public void refreshItemIcon() {
        binding.navigation.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.main_tab_front_unselected);
        binding.navigation.getMenu().findItem(R.id.navigation_business).setIcon(R.mipmap.main_tab_business_unselected);
        binding.navigation.getMenu().findItem(R.id.navigation_cart).setIcon(R.mipmap.main_tab_cart_unselected);
        binding.navigation.getMenu().findItem(R.id.navigation_mine).setIcon(R.mipmap.main_tab_mine_unselected);
    }

    /**
     * Code 1 means success and the rule texts are saved. Any other code shows the server message,
     * and a network failure only closes the progress dialog.
     */
    public void getAgree() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getIndexAgree(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object obj) {
                AgreeRes bean = (AgreeRes) obj;
                if (bean.getCode() == 1) {
                    saveAgree(bean.getData().getList());
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }

    /**
     * Stores eight rule texts from the response under fixed preference keys, one key per rule
     * type; other screens can read them by those keys.
     */
    public void saveAgree(AgreeBean agreeBean) {
        UserPreferences.getInstance().agreeUser("agree_user", agreeBean.getUser_rule());

        UserPreferences.getInstance().agreeUser("agree_policy", agreeBean.getPrivacy_rule());

        UserPreferences.getInstance().agreeUser("agree_vip_rule", agreeBean.getVip_rule());
        UserPreferences.getInstance().agreeUser("agree_user_conduct_rule", agreeBean.getUser_conduct_rule());
        UserPreferences.getInstance().agreeUser("agree_fraud_prevention_rule", agreeBean.getFraud_prevention_rule());
        UserPreferences.getInstance().agreeUser("agree_punish_rule", agreeBean.getPunish_rule());

        UserPreferences.getInstance().agreeUser("agree_active_rule", agreeBean.getActive_rule());
        UserPreferences.getInstance().agreeUser("agree_article_rule", agreeBean.getArticle_rule());
    }

    public void apiGetApkVersionDetail() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).apiGetApkVersionDetail(new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object obj) {
                UpAPKRes bean = (UpAPKRes) obj;
                if (bean.getCode() == 1) {
                    UpAPKRes.UpApkBean upApkBean = bean.getData().getAndroid();
                    // The server version string is turned into an int and compared with the local
                    // version code; for example "105" against a current 104 starts the update,
                    // while 104 or lower does nothing.
                    int up_int = ConvertToNum.stringToInt(upApkBean.getVersion());
                    int cur = AppLess.$vercode();
                    if (up_int > cur) {
                        UpFile = upApkBean.getUrl();
                        up_msg = upApkBean.getRemark();
                        startInstallApp();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, bean.getMsg());
                    UpFile = "";
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
                UpFile = "";
            }
        });
    }

    /**
     * Asks for APK-install permission through reqApkInstall(); the setting callback registered
     * first then builds UpdateHelper with the saved UpFile and up_msg.
     */
    public void startInstallApp() {
        PermissionSettings.getInstance().setReqSetting(new ReqSettingInterFace() {
            @Override
            public void isReqSettingAble() {
                UpdateHelper updateHelper = new UpdateHelper(mActivity, new UpdateHelper.ChooseListener() {
                    @Override
                    public void ChooseCallBack(int isShow) {
                        // UpdateHelper reports 0 when it shows no update dialog, and the user then
                        // gets the "already latest" toast.
                        if (isShow == 0) {
                            ViewTool.showToastShort("当前是最新版本");
                        }
                    }
                });
                updateHelper.checkUpdateInfo(UpFile, up_msg);
            }
        }).reqApkInstall();
    }

    /**
     * Static, so the two-press state is shared by every instance of this activity and lasts as
     * long as the class stays loaded.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press comes here, and only the back key gets its own handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitBy2Click();
                break;
        }
        return false;
    }

    /**
     * The first press sets the flag, shows a toast and schedules a timer that clears the flag
     * after 2000 ms; a second press while the flag is still set terminates the app.
     */
    private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true;
            ViewTool.showToastShort("再按一次退出程序");
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; //取消退出
                }
            }, 2000); //等待2秒，若两秒内未点击返回键，则恢复原样
        } else {
            App.getInstance().onTerminate();
        }
    }
}
