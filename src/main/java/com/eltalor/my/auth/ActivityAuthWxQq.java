/*
 * Edits and saves the user's WeChat and QQ numbers. The caller passes the current values as
 * extras, and initView puts them into the two fields. The submit button hides the keyboard and
 * runs saveInfo, which reads both fields, requires each to be non-empty and sends them to the
 * server behind a progress dialog. A reply with code 1 shows a saved toast and closes through
 * resultData with RESULT_OK. Any other code shows the server message and keeps the screen open.
 */
package com.eltalor.my.auth;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.ActivityAuthWxQqBinding;

//个人微信号
public class ActivityAuthWxQq extends BaseActivity<ActivityAuthWxQqBinding> {

    public static void startToActivity(Context context, String wx, String qq) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityAuthWxQq.class);
        intent.putExtra("wx", wx);
        intent.putExtra("qq", qq);
        context.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAuthWxQqBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityAuthWxQq.this);
            }
        });

        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                saveInfo();
            }
        });
    }

    public String wx = "";
    public String qq = "";

    @Override
    public void initView() {
        Intent intent = getIntent();
        // saveInfo later overwrites these fields from the edit boxes, so the extras serve only as
        // the initial text.
        wx = intent.getStringExtra("wx");
        qq = intent.getStringExtra("qq");

        binding.editWx.setText(wx);
        binding.editQq.setText(qq);
    }

    public void saveInfo() {
        // The text is not trimmed here, so a field holding only spaces passes the empty check and
        // is sent as typed.
        wx = binding.editWx.getText().toString().toString();
        qq = binding.editQq.getText().toString().toString();
        if(wx.isEmpty()){
            ViewTool.showToastShort("填写微信号");
            return;
        }
        if(qq.isEmpty()){
            ViewTool.showToastShort("填写QQ号");
            return;
        }
        // The dialog is shown only after validation, so an empty field produces a toast and no
        // dialog.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserSaveWxQq(wx, qq, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object t) {
                BaseInfo homeDataRes = (BaseInfo) t;
                if (homeDataRes.getCode() == 1) {
                    ViewTool.showToastShort("保存成功！");
                    resultData();
                } else {
                    ViewTool.showToastShort(mActivity, homeDataRes.getMsg());
                }
            }
        });
    }

    public void resultData() {
        // The result is set before removeActivity runs, so it is already in place when the screen
        // closes.
        setResult(RESULT_OK, new Intent());
        App.getInstance().removeActivity(this);
    }
}
