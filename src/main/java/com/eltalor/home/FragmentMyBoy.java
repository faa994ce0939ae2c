/*
 * Inflates the user layout and defers its data load until the base class reports the view as
 * prepared and visible, loading at most once per preparation. finishCreateView marks the view
 * prepared and triggers lazyLoad, which calls loadData to log and fetch the person list.
 */
package com.eltalor.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.RxLazyFragment;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.databinding.FragmentLazyUserBinding;

public class FragmentMyBoy extends RxLazyFragment<FragmentLazyUserBinding> {

    private boolean isInit = false;
    public boolean islazyload = true;

    public static FragmentMyBoy newFragment() {
        FragmentMyBoy fragment = new FragmentMyBoy();
        fragment.setIslazyload(true);
        return fragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLazyUserBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void finishCreateView() {
        // Must come before lazyLoad, because every load branch checks isPrepared.
        isPrepared = true;
        lazyLoad();
    }

    public void setIslazyload(boolean islazyload) {
        this.islazyload = islazyload;
    }

    @Override
    protected void lazyLoad() {
        // With lazy loading off, every call loads. With it on, the first call that finds the view
        // prepared and visible loads and sets isInit. Clearing isPrepared means the finishLoadData
        // branch runs only after isPrepared is set again.
        if (!islazyload || (isPrepared && isVisible && !isInit)) {

            loadData();
            isPrepared = false;
            isInit = true;
        } else if (isPrepared && isVisible && isInit) {
            finishLoadData();
        }
    }

    @Override
    public void initView() {


    }

    @Override
    public void loadData() {
        LoggerEx.eLogText("Fragment延迟加载基类");
        getPersonALLList();
    }

    public void getPersonALLList() {

    }

    @Override
    public void setOnClickView() {

    }


}
