/*
 * Final page of the ActivityAuthSet flow, shown directly when the host's auth extra is above zero;
 * it only inflates its layout and sets no listeners or view state.
 */
package com.eltalor.my.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.BaseFragment;
import com.elridex.mm.databinding.FragmentAuthSetThreeBinding;

public class FragmentAuthSetThree extends BaseFragment<FragmentAuthSetThreeBinding> {
    public ActivityAuthSet mContext;

    public void setContent(ActivityAuthSet mContext) {
        this.mContext = mContext;
    }

    /**
     * Use newFragment to create this page, because it stores the host activity through setContent
     * before the pager shows the page.
     */
    public static FragmentAuthSetThree newFragment(ActivityAuthSet mContext) {
        FragmentAuthSetThree newFragment = new FragmentAuthSetThree();
        newFragment.setContent(mContext);
        return newFragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAuthSetThreeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {

    }

    @Override
    public void initView() {

    }
}
