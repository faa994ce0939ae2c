/*
 * Hosts one of several settings fragments in the fl_main container, chosen by a string flag.
 * startToActivity packs a title and a flag into the extras "final_title" and
 * "final_fragment_flag". initView reads them back into s_title and type, then calls initFl, which
 * sets the title text and replaces the container with the matching fragment. An unrecognised flag
 * still shows the title but leaves the container untouched.
 */
package com.eltalor.osset;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivitySetInfoBinding;

/**
 * 设置详情
 **/

public class ActivitySetInfo extends BaseActivity<ActivitySetInfoBinding> {
    /**
     * These fields are filled from the intent in initView and read by initFl, so initFl must run
     * after those reads.
     */
    public String s_title = "";
    public String type="";

    public String value="";
    /**
     * The value argument becomes the title extra and type becomes the fragment flag. The extra
     * keys must match the ones read in initView.
     */
    public static void startToActivity(Context context, String value, String type) {
        Intent intent = new Intent();
        intent.setClass(context, ActivitySetInfo.class);
        intent.putExtra("final_title", value);
        intent.putExtra("final_fragment_flag", type);
        context.startActivity(intent);
    }

    public void initFl(){
        binding.title.setText(s_title);
        // The flag is matched exactly against these literal strings. For example, "FragmentAbout"
        // loads FragmentAbout, while "fragmentabout" or an empty string falls through to default
        // and loads nothing.
        switch (type){
           case "FragmentAccountDis":
               FragmentAccountDis fragmentAccountDis = FragmentAccountDis.newFragment();
               // replace rather than add, so calling initFl again swaps the fragment instead of
               // stacking a second one in fl_main.
               getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragmentAccountDis).commit();
               break;
           case "FragmentAbout":
               FragmentAbout fragmentAbout = FragmentAbout.newFragment();
               getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragmentAbout).commit();
               break;
           case "FragmentAppSet":
               FragmentAppSet fragmentAppSet = FragmentAppSet.newFragment();
               getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragmentAppSet).commit();
               break;
           default:
               break;
       }
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivitySetInfoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivitySetInfo.this);
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The "" default turns a missing key into an empty string. An empty type then reaches the
        // default branch of initFl.
        s_title = intent.getExtras().getString("final_title","");
        type = intent.getExtras().getString("final_fragment_flag","");
        initFl();
    }


}
