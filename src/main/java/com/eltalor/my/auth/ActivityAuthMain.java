/*
 * Shows the two authentication entry rows with their status and routes to the detail screens. A
 * caller launches it through an ActivityResultLauncher with two int flags. initView reads the
 * flags into fields and labels each row as done when its flag is above zero, or as a prompt
 * otherwise. The person row opens ActivityAuthSet with its flag, the real-name row opens
 * ActivityAuthReal, and every path through finish() reports RESULT_OK back to the launcher.
 */
package com.eltalor.my.auth;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.elridex.mm.databinding.ActivityAuthMainBinding;

public class ActivityAuthMain extends BaseActivity<ActivityAuthMainBinding> {

    /**
     * The extras use the keys name_auth and person_auth, which initView reads back; any value
     * above zero counts as authenticated, so 1 shows the success label and 0 shows the prompt.
     */
    public static void startToActivity(ActivityResultLauncher mLauncher, int name_auth, int  person_auth) {
        Intent intent = new Intent();
        intent.setClass($.sAppContext, ActivityAuthMain.class);
        intent.putExtra("name_auth",name_auth);
        intent.putExtra("person_auth",person_auth);
        mLauncher.launch(intent);
    }

    @Override
    public void finish() {
        // setResult must run before super.finish() so the launcher's callback receives RESULT_OK;
        // a result set after finishing would not reach the caller.
        setValueResult();
        super.finish();
    }

    public void setValueResult() {
        setResult(RESULT_OK,new Intent());
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAuthMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityAuthMain.this);
            }
        });

        binding.authPeopleIn.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // person_auth is forwarded so that ActivityAuthSet can open on its final page when
                // the person is already authenticated.
                ActivityAuthSet.startToActivity(mActivity,person_auth);
            }
        });

        binding.authRealIn.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                ActivityAuthReal.startToActivity(mActivity);
            }
        });
    }

    public int name_auth = 0;
    public int person_auth = 0;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Missing extras default to 0, so a start without flags shows both rows as needing
        // authentication.
        name_auth =  intent.getIntExtra("name_auth",0);
        person_auth =  intent.getIntExtra("person_auth",0);

        if (name_auth>0){
            binding.authRealIn.setText("认证成功");
        }else {
            binding.authRealIn.setText("立即认证");
        }

        if ( person_auth>0){
            binding.authPeopleIn.setText("认证成功");
        }else {
            binding.authPeopleIn.setText("立即认证");
        }
    }
}
