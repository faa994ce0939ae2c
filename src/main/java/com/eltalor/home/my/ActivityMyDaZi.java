/*
 * Shows a titled screen with a radio group that swaps one of two fragments into the flMain
 * container. initView places FragmentMyDaZi there as the starting page. Each later check change
 * replaces the current fragment with a new instance of the chosen one.
 */
package com.eltalor.home.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityMyDaziListBinding;

public class ActivityMyDaZi extends BaseActivity<ActivityMyDaziListBinding> {

    public static void startToActivity(Context mContext) {
        Intent intent2 = new Intent();
        intent2.setClass(mContext, ActivityMyDaZi.class);
        mContext.startActivity(intent2);
    }

    @Override
    public void initWindow() {
        //顶部通知栏状态
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {

        binding = ActivityMyDaziListBinding.inflate(inflater);

        return binding.getRoot();
    }


    @Override
    public void setOnClickView() {

        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The back button closes the screen through App's removeActivity.
                App.getInstance().removeActivity(ActivityMyDaZi.this);
            }
        });

        // 按选中的tab切换页面
        binding.layoutFlag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                 // Each selection builds a fresh fragment, and replace() removes the previous one.
                 // The previous page's state is lost, and with no addToBackStack, the back button
                 // does not step through tabs.
                 if (checkedId == R.id.myAdd){
                     FragmentMyDaZi f = FragmentMyDaZi.newFragment();
                     getSupportFragmentManager().beginTransaction().replace(R.id.flMain, f).commit();
                 }
                 if (checkedId == R.id.mySign){
                     FragmentMySign f = FragmentMySign.newFragment();
                     getSupportFragmentManager().beginTransaction().replace(R.id.flMain, f).commit();
                 }
             }
         });
    }



    @Override
    public void initView() {

        binding.title.setText("我的搭子");

        // The starting page is placed here directly, because the check listener only reacts to
        // changes.
        FragmentMyDaZi f = FragmentMyDaZi.newFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.flMain, f).commit();
    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();


    }

}
