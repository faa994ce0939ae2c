/*
 * Opens a one-to-one chat screen that hosts the RongCloud IM ConversationFragment in its
 * container, with a menu button that leads to the other user's profile. initView takes the user id
 * and title from the intent extras, setOnClickView wires the back and menu buttons, and
 * finishCreateView adds the conversation fragment. Opening the profile depends on the current
 * user's own stored gender and real-person verification, and showAuth prompts for verification
 * when it is missing.
 */
package com.eltalor.home.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.dialog.FragmentDialogAffPrompt;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.my.auth.ActivityAuthSet;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityRongImTalkBinding;

import io.rong.imkit.conversation.ConversationFragment;

public class ActivityRongImTalk extends BaseActivity<ActivityRongImTalkBinding> {
    /**
     * Stays empty if the activity starts without extras. If extras exist but lack "final_id",
     * Bundle.getString sets it to null instead.
     */
    public String uid = "";

    /**
     * The extra is the other user's id, stored under "final_id" where initView reads it. No
     * "final_title" is given, so the title stays empty.
     */
    public static void startToActivity(Context context, String extra) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityRongImTalk.class);
        intent.putExtra("final_id", extra);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityRongImTalkBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityRongImTalk.this);
            }
        });
        binding.layoutMenu.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                //性别为0时需完成真人认证才可查看
                if (UserPreferences.getInstance().getUserInfo().getGender() == 0) {
                    if (UserPreferences.getInstance().getUserInfo().getReal_person_auth() > 0) {
                        ActivityUserHotDetail.startToActivity(mActivity, uid);
                    }else {
                        showAuth();
                    }
                }else {
                    ActivityUserHotDetail.startToActivity(mActivity, uid);
                }
            }
        });
    }

    public void showAuth() {
        FragmentDialogAffPrompt dialogAffPrompt = new FragmentDialogAffPrompt(mActivity);
        dialogAffPrompt.setValue_ok("去认证");
        dialogAffPrompt.setValue_content("未进行真人认证！无法查看");
        // When the dialog reports a value, the authentication settings screen is opened.
        dialogAffPrompt.setCallCurValue(new DialogFragmentCallReq() {
            @Override
            public void curSValue(String value) {
                super.curSValue(value);
                ActivityAuthSet.startToActivity(mActivity, 0);
            }
        });
        dialogAffPrompt.show(getSupportFragmentManager(), "comment");
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without extras the method returns before reading anything, so uid keeps its empty
        // default and the title text is never set.
        if (intent == null || intent.getExtras() == null)
            return;
        Bundle bundle = intent.getExtras();
        String value_title = bundle.getString("final_title");
        uid = bundle.getString("final_id");
        LoggerEx.eLogText("用户ID:"+uid);
        binding.title.setText(value_title);
    }

    @Override
    public void initLaunch() {
        super.initLaunch();
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        LoggerEx.eLogText("ConversationFragment 的子类添加会话界面");
        ConversationFragment fragment = new ConversationFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the container, so repeated calls leave a single
        // conversation fragment there.
        transaction.replace(R.id.container, fragment);
        //提交
        transaction.commit();
    }
}
