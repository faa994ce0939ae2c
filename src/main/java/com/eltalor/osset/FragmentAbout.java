/*
 * Shows an about page with the app name, version name, logo, a query link and a filing number.
 * initView fills the labels from AppLess and the link field. setOnClickView passes that same link
 * to PermissionSettings.skipAppDetail when the link text is tapped.
 */
package com.eltalor.osset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.BaseFragment;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.os.AppLess;
import com.eltalor.system.PermissionSettings;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentVersionDetailBinding;

/**
 * 关于
 **/

public class FragmentAbout extends BaseFragment<FragmentVersionDetailBinding> {
    public Context mContext;

    public void setContent(Context mContext) {
        this.mContext = mContext;
    }

    public static FragmentAbout newFragment() {
        return new FragmentAbout();
    }

    /**
     * Inflated in initBinding and read by both initView and the click handler, so initBinding must
     * run first.
     */
    FragmentVersionDetailBinding binding;

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVersionDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.versionLink.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                PermissionSettings.skipAppDetail(link);
            }
        });
    }

    /**
     * One field feeds both the displayed link text and the click handler, so changing it here
     * changes both together.
     */
    String link = "https:xxxxx";

    @Override
    public void initView() {
        binding.versionAppName.setText(AppLess.$appname());
        // %1$s is a positional placeholder filled with the version name from AppLess.$vername().
        binding.versionCodeName.setText(String.format("Verision:%1$s", AppLess.$vername()));
        binding.verLogo.setImageResource(R.mipmap.default_logo);
        binding.versionLink.setText(String.format("查询链接:%1$s", link));
        binding.versionCode.setText(String.format("APP备案编号:%1$s", "川ICP备2024092号-58A"));
    }

}
