/*
 * Shows the invite page. startToActivity opens it, and after the base class finishes creating the
 * view, finishCreateView requests the invite data once. setView then fills the rule list, the two
 * friend counters and the reward lines from the returned ShareInfo. The back button removes the
 * activity through App, and the submit button opens a share-poster dialog with fixed title texts.
 */
package com.eltalor.my.invite;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.dialog.FragmentDialogShareGirl;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.ShareInfo;
import com.eltalor.http.module.app.ShareRes;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityInviteBoyMainBinding;

import java.util.Iterator;

public class ActivityInviteBoyMain extends BaseActivity<ActivityInviteBoyMainBinding> {

    /**
     * Uses an explicit Intent with no extras or flags, so the page needs no input and loads all of
     * its data itself.
     */
    public static void startToActivity(Context mActivity) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ActivityInviteBoyMain.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityInviteBoyMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Closes the page through the App activity registry; the call runs after
                // super.fastClick.
                App.getInstance().removeActivity(ActivityInviteBoyMain.this);
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // A new dialog is built on every click; the title and subtitle are set before show
                // so they are in place when it appears.
                FragmentDialogShareGirl dialog = new FragmentDialogShareGirl(mActivity);
                dialog.setTitleValue("分享海报到朋友圈");
                dialog.setTitleSub("邀请1位男性注册，送1天会员\n邀请1位男性开通会员，送3天会员");
                dialog.show(getSupportFragmentManager(), "comment");
            }
        });

    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        // The request is sent only after super.finishCreateView, so binding already exists when
        // setView writes into it.
        apiGetData();
    }

    public void apiGetData(){
        ViewTool.showProgressDialog(mActivity,"");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyInviteMain(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object data) {
                ShareRes res = (ShareRes)data;
                // Code 1 counts as success; any other code shows the server message as a short
                // toast and leaves the views as they are.
                if(res.getCode() == 1){
                    setView(res.getData());
                }else{
                    ViewTool.showToastShort(mActivity,res.getMsg());
                }
            }
        });
    }

    public void setView(ShareInfo data){
        // numbered list: "1、text\n2、text\n..."
        TextSpan span = TextSpan.getInstance().with(binding.txt);
        Iterator<String> iterator = data.getTxt().iterator();
        int index = 1;
        // Each item gets its 1-based position, so a list of "a" and "b" becomes "1、a\n2、b\n" in
        // one span, which endSpan then closes.
        while (iterator.hasNext()) {
            span.addString(String.format("%1$s、%2$s\n", index, iterator.next()),R.color.txt);
            index++;
        }
        span.endSpan();
        // The friend count is turned into a string with + "" and drawn at size 18 before a gray
        // label; the member count below uses size 24.
        TextSpan.getInstance().with(binding.signNum).
                fontSize(data.getGift().getChild() + "",18).addString("好友登录",R.color.gray3).endSpan();
        TextSpan.getInstance().with(binding.vipNum).
                fontSize(data.getBuy().getChild() + "",24).addString("好友开通会员",R.color.gray3).endSpan();

        binding.signContent.setText(String.format("获取了%1$s天的体验会员",data.getGift().getDays()));
        // Fills the purchase reward from getBuy().getDays(), inserted as-is after the prefix.
        binding.vipContent.setText(String.format("获取了%1$s",data.getBuy().getDays()));

    }
}
