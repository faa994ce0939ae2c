/*
 * Collects a name and an ID number for real-name authentication and submits them. As the user
 * types, text watchers copy each field, trimmed, into up_name and up_code. The submit button hides
 * the keyboard and passes those fields to getUserAuthName, which validates them and calls the
 * server. A reply with code 1 shows its message and closes the screen. Any other code only shows
 * the message and leaves the form open for another try.
 */
package com.eltalor.my.auth;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.databinding.ActivityAuthRealBinding;

//个人认证实名
public class ActivityAuthReal extends BaseActivity<ActivityAuthRealBinding> {

    public static void startToActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityAuthReal.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAuthRealBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityAuthReal.this);
            }
        });

        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                getUserAuthName(up_name,up_code);
            }
        });

        // Because the trimmed text is stored on every change, submit never reads the views; input
        // made only of spaces becomes an empty string and fails validation.
        binding.editName.addTextChangedListener(new MyWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                up_name = s.toString().trim();
            }
        });

        binding.editIcNum.addTextChangedListener(new MyWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                up_code = s.toString().trim();
            }
        });
    }

    public String up_name = "";
    public String up_code = "";

    /**
     * The name is checked before the ID, so with both empty only the name prompt appears. Nothing
     * is sent unless both are non-empty.
     */
    public void getUserAuthName(String name, String code) {
        if (name.isEmpty()) {
            ViewTool.showToastShort("填写姓名");
            return;
        }
        if (code.isEmpty()) {
            ViewTool.showToastShort("填写身份证号");
            return;
        }
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserAuthName(name, code, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object o) {
                BaseInfo res = (BaseInfo) o;
                if (res.getCode() == 1) {
                    ViewTool.showToastShort(res.getMsg());
                    App.getInstance().removeActivity(ActivityAuthReal.this);
                } else {
                    ViewTool.showToastShort(res.getMsg());
                }
            }

            // The body is empty, so a failed request leaves the form as it was and shows no
            // message.
            @Override
            public void fail() {

            }
        });
    }

    @Override
    public void initView() {

    }

}
