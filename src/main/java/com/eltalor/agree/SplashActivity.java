/*
 * Launch screen that first fetches the agreement texts and stores each one in UserPreferences
 * under its own key. Only after a successful fetch does showSplashDialog decide whether to show
 * the consent dialog. If consent was already given, the flag makes it skip straight to startSkipG.
 * Accepting sets that flag and then routes to login or home after 2000 ms, depending on whether an
 * API token is stored. A failed or rejected fetch leads to no navigation from this screen.
 */
package com.eltalor.agree;

import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogMatchAgree;
import com.eltalor.dialog.FragmentDialogSplash;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.AgreeRes;
import com.eltalor.http.module.bean.AgreeBean;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    public void initWindow() {
        WindowSystem.setWindow(this, "status_hide_normal");
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivitySplashBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {

    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // Startup waits on the agreement request instead of routing straight away.
        getAgree();
    }

    public void getAgree() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getIndexAgree(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object object) {
                AgreeRes mAgreeRes = (AgreeRes) object;
                if (mAgreeRes.getCode() == 1) {
                    // A code of 1 stores the list and continues the flow; any other code only
                    // toasts the message.
                    saveAgree(mAgreeRes.getData().getList());
                } else {
                    ViewTool.showToastShort(mActivity, mAgreeRes.getMsg());
                }
            }
        });
    }

    public void saveAgree(AgreeBean mAgreeBean) {
        // The keys written here are the ones showAgree reads back for the two links in the dialog.
        UserPreferences.getInstance().agreeUser("agree_user", mAgreeBean.getUser_rule());
        UserPreferences.getInstance().agreeUser("agree_policy", mAgreeBean.getPrivacy_rule());
        UserPreferences.getInstance().agreeUser("agree_vip_rule", mAgreeBean.getVip_rule());
        UserPreferences.getInstance().agreeUser("agree_user_conduct_rule", mAgreeBean.getUser_conduct_rule());
        UserPreferences.getInstance().agreeUser("agree_fraud_prevention_rule", mAgreeBean.getFraud_prevention_rule());
        UserPreferences.getInstance().agreeUser("agree_punish_rule", mAgreeBean.getPunish_rule());
        UserPreferences.getInstance().agreeUser("agree_active_rule", mAgreeBean.getActive_rule());
        UserPreferences.getInstance().agreeUser("agree_article_rule", mAgreeBean.getArticle_rule());
        UserPreferences.getInstance().agreeUser("read_agree_check_phone", mAgreeBean.getAuth_rule());
        showSplashDialog();
    }

    public void startSkipG() {
        // An empty token leads to login. Otherwise SDK setup runs immediately, before the 2000 ms
        // wait, and home opens afterwards. Both branches call finish so Back can't return here.
        if (UserPreferences.getInstance().getApitoken().isEmpty()) {
            binding.imageLogo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityAliLogin.startToActivity(mActivity);
                    finish();
                }
            }, 2000L);
        } else {
            App.getInstance().initSDK();
            binding.imageLogo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityHomeMain.startToActivity(mActivity);
                    finish();
                }
            }, 2000L);
        }
    }

    public void showSplashDialog() {
        // A true flag means consent was given on an earlier launch, since confirmSplash sets it;
        // the dialog is then skipped.
        if (UserPreferences.getInstance().getIsFirstTimeOpen()) {
            startSkipG();
        } else {
            FragmentDialogSplash mDialogSplash = new FragmentDialogSplash(mActivity);
            mDialogSplash.setCallCurValue(new DialogFragmentCallReq() {
                @Override
                public void curSValue(String s) {
                    super.curSValue(s);
                    // The dialog reports its action as a string. The two title strings open the
                    // stored agreement under the matching key.
                    switch (s) {
                        case "cancel":
                            // Cancel removes this activity through App and goes nowhere else.
                            App.getInstance().removeActivity(SplashActivity.this);
                            break;
                        case "ok":
                            confirmSplash();
                            break;
                        case "用户协议":
                            showAgree("用户协议","agree_user");
                            break;
                        case "隐私政策":
                            showAgree("隐私政策","agree_policy");
                            break;
                    }
                }
            });
            mDialogSplash.show(getSupportFragmentManager(), "comment");
        }
    }

    public void confirmSplash() {
        // The flag is saved before routing, so the next launch skips the dialog.
        UserPreferences.getInstance().saveFirstTimeOpen(true);
        startSkipG();
    }

    public void showAgree(String title,String url) {
        // The second argument is a preferences key. The text stored under it by saveAgree is what
        // the dialog shows.
        new FragmentDialogMatchAgree(mActivity,title, UserPreferences.getInstance().agreeUserGet(url)).show(getSupportFragmentManager(),"comment");
    }

    @Override
    public void initView() {
    }
}
