/*
 * Shows a settings screen with two switches that mirror stored preferences. initView sets each
 * switch from getOffAff and getOffHot. The change listeners installed in setOnClickView write each
 * new state straight back through saveOffAff and saveOffHot, so the screen has no separate save
 * step. The back control hands this activity to App.removeActivity.
 */
package com.eltalor.osset;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.db.UserPreferences;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.elridex.mm.databinding.ActivityOffSetBinding;

/**
 * 系统设置
 **/

public class ActivityOffSet extends BaseActivity<ActivityOffSetBinding> {
    /**
     * No extras are needed, because initView reads the switch states from UserPreferences rather
     * than from the intent.
     */
    public static void startToActivity(Context mContext){
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityOffSet.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityOffSetBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        // As in every handler here, super.fastClick runs before the screen-specific action.
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityOffSet.this);
            }
        });

        // Each toggle is persisted at once. If this listener is already attached when initView
        // calls setChecked, it only rewrites the stored value with the value just read.
        binding.offAffSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPreferences.getInstance().saveOffAff(isChecked);
            }
        });

        binding.offHotSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPreferences.getInstance().saveOffHot(isChecked);
            }
        });
    }

    @Override
    public void initView() {
       // Seeding from preferences makes the switches show the last saved choice each time the
       // screen is built.
       binding.offAffSet.setChecked(UserPreferences.getInstance().getOffAff());
       binding.offHotSet.setChecked(UserPreferences.getInstance().getOffHot());
    }


}
