/*
 * Shows the same bank-card list as a picker. The add button is hidden and the cards are loaded
 * once in finishCreateView. Tapping a row hands the adapter's Intent back to the hosting activity
 * as its RESULT_OK data before finishing it, so whatever extras AdapterBankListChoice put in that
 * Intent reach the caller.
 */
package com.eltalor.my.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltalor.base.BaseFragment;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.BankRes;
import com.eltalor.recyc.listener.StartIntentInterface;
import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.databinding.FragmentBankListBinding;

public class FragmentBankListChoice extends BaseFragment<FragmentBankListBinding> {

    //recycle
    public BaseRecyclerView recyclerView;
    public AdapterBankListChoice adapter;

    public static FragmentBankListChoice newFragment() {
        return new FragmentBankListChoice();
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentBankListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The layout is shared with the managing list, and its add button has no role when only
        // choosing.
        binding.sub.setVisibility(View.GONE);
    }

    @Override
    public void setOnClickView() {
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        recyclerView = binding.recycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AdapterBankListChoice(mActivity);
        adapter.setIntentStart(new StartIntentInterface() {
            @Override
            public void startIntentActivity(Intent intent) {
                // Uses the one-argument form of the callback: a tap carries no action string,
                // because choosing is the only thing a row does here.
                super.startIntentActivity(intent);
                // The Intent is returned unchanged, and nothing is added to it here.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void finishCreateView() {
        super.finishCreateView();
        apiBankList();
    }

    /**
     * Same request as in FragmentBankList; nothing here triggers a reload, so the list stays as it
     * was at the first load.
     */
    public void apiBankList() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyBankList(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object data) {
                BankRes baseRes = (BankRes) data;
                if (baseRes.getCode() == 1) {
                    adapter.setDataList(baseRes.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ViewTool.showToastShort(baseRes.getMsg());
                }
            }
        });
    }
}
