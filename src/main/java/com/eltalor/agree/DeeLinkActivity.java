/*
 * A logo screen used on entry from a link. It forwards to login or home only when the
 * first-time-open flag is already set; it leaves out the agreement dialog that the regular splash
 * shows.
 */
package com.eltalor.agree;

import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.ali.ActivityAliLogin;
import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.system.WindowSystem;
import com.elridex.mm.databinding.ActivitySplashBinding;

public class DeeLinkActivity extends BaseActivity<ActivitySplashBinding> {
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
    public void initView() {
        // When the flag is false, nothing is scheduled and the activity just keeps showing its
        // layout.
        if (UserPreferences.getInstance().getIsFirstTimeOpen()) {
            startSkipG();
        }
    }
    @Override
    public void setOnClickView() {

    }
    /**
     * After 2000 ms, an empty token goes to login, else the SDKs start and home opens. finish()
     * keeps Back from returning here.
     */
    public void startSkipG() {
        binding.imageLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserPreferences.getInstance().getApitoken().isEmpty()) {
                    ActivityAliLogin.startToActivity(mActivity);
                } else {
                    // SDK setup runs inside the delayed callback, right before home opens, and
                    // only when a token is stored.
                    App.getInstance().initSDK();
                    ActivityHomeMain.startToActivity(mActivity);
                }
                finish();
            }
        }, 2000L);
    }
}
