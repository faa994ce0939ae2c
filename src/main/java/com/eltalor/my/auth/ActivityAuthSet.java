/*
 * Runs personal identity authentication as a three-page ViewPager flow. initView reads the auth
 * extra, builds the page fragments and attaches a TabFragmentAdapter over them. It then opens page
 * index 2 when auth is above zero, or page 0 otherwise. Each fragment receives this activity so it
 * can move the pager through setPageCurPosition. The adapter hands out the prebuilt fragments and
 * shows or hides them instead of removing them, so each page keeps one instance while the activity
 * lives.
 */
package com.eltalor.my.auth;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.elridex.mm.databinding.ActivityAuthSetBinding;

import java.util.ArrayList;
import java.util.List;

//个人身份认证
public class ActivityAuthSet extends BaseActivity<ActivityAuthSetBinding> {

    public static void startToActivity(Context mContext, int auth ) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityAuthSet.class);
        intent.putExtra("auth",auth);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityAuthSetBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityAuthSet.this);
            }
        });
    }

    List<Fragment> fragments = new ArrayList<>();
    public TabFragmentAdapter adapter;

    public int auth = 0;

    @Override
    public void initView() {
        auth = getIntent().getIntExtra("auth",0);

        // The list must be filled before setAdapter, because getCount reads its size; an empty
        // list would give the pager zero pages.
        initFragment();
        adapter = new TabFragmentAdapter(getSupportFragmentManager());
        // With only three pages, a limit of 3 keeps every page instantiated, whichever one is
        // shown.
        binding.vpCreateUserMain.setOffscreenPageLimit(3);
        binding.vpCreateUserMain.setAdapter(adapter);

        if (auth>0){
            setPageCurPosition(2);
        }else {
            setPageCurPosition(0);
        }
    }

    public void setPageCurPosition(int position) {
        binding.vpCreateUserMain.setCurrentItem(position, true);
    }

    private class TabFragmentAdapter extends FragmentStatePagerAdapter {

        FragmentManager fm;

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment instantiateItem(ViewGroup viewGroup, int i) {
            // The base class returns the page's fragment; the explicit show reverses any hide done
            // by destroyItem when the page comes back into range.
            Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragments.get(position);
            fm.beginTransaction().hide(fragment).commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Appends without clearing, so it relies on initView calling it once; the order of the adds
     * gives the page indexes 0, 1 and 2.
     */
    public void initFragment() {
        fragments.add(FragmentAuthSetOne.newFragment(this));
        fragments.add(FragmentAuthSetTwo.newFragment(this));
        fragments.add(FragmentAuthSetThree.newFragment(this));
    }
}
