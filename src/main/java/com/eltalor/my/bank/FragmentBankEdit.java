/*
 * Edits one saved bank card. newFragment stores the card both in the field and in the arguments
 * under "final_value", and initView fills the shared add-card layout from the arguments copy. Four
 * text watchers copy each non-blank edit back into that same BankBean. The submit button posts the
 * bean through apiBankEdit, and a success code of 1 returns RESULT_OK to the hosting activity and
 * closes it, which the list screen's launcher answers by reloading.
 */
package com.eltalor.my.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.BaseFragment;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.bean.BankBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.databinding.FragmentBankAddBinding;

public class FragmentBankEdit extends BaseFragment<FragmentBankAddBinding> {

    /**
     * Read from the arguments by initView, so a fragment the system re-creates gets it back.
     * Create the fragment through newFragment.
     */
    public BankBean bankBean;

    public void setBankBean(BankBean bankBean) {
        this.bankBean = bankBean;
    }

    /**
     * 需要传参时使用
     */
    public static FragmentBankEdit newFragment(BankBean bankBean) {
        FragmentBankEdit sampleFragment = new FragmentBankEdit();
        sampleFragment.setBankBean(bankBean);
        Bundle args = new Bundle();
        args.putParcelable("final_value", bankBean);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentBankAddBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Replaces the field with the copy from the arguments, so the arguments must hold that
        // key, as newFragment sets them, or the getters below fail on null.
        bankBean = getArguments().getParcelable("final_value");
        binding.bankUserName.setText(bankBean.getName());
        binding.bankName.setText(bankBean.getBank());
        binding.bankMarginName.setText(bankBean.getBank_sub());
        binding.bankIcNum.setText(bankBean.getCard_num());
        // The layout is the add-card one, so layoutDef is hidden for editing.
        binding.layoutDef.setVisibility(View.GONE);
    }

    @Override
    public void setOnClickView() {
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Sends the bean as the watchers have left it, not a fresh read of the text
                // fields.
                apiBankEdit(bankBean);
            }
        });

        // Blank or whitespace-only input is ignored, so clearing a field keeps its previous value
        // in the bean; e.g. "  ABC  " is stored as "ABC", while "   " leaves the old name in
        // place.
        binding.bankUserName.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (!str.equals("")) {
                    bankBean.setName(str);
                }
            }
        });

        binding.bankName.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (!str.equals("")) {
                    bankBean.setBank(str);
                }
            }
        });

        binding.bankMarginName.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (!str.equals("")) {
                    bankBean.setBank_sub(str);
                }
            }
        });

        // Same trim-and-skip-blank rule, applied to the card number.
        binding.bankIcNum.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (!str.equals("")) {
                    bankBean.setCard_num(str);
                }
            }
        });

    }

    public void apiBankEdit(BankBean bankBean) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUserMyBankEdit(bankBean, new HttpManagerFun.DataBackCall() {
            @Override
            public void success(Object data) {
                BaseInfo baseRes = (BaseInfo) data;
                // Only code 1 counts as success; the empty result Intent carries no data, and the
                // RESULT_OK code alone tells FragmentBankList to reload.
                if (baseRes.getCode() == 1) {
                    Intent intent = new Intent();
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                } else {
                    // Any other code shows the server's message and leaves the screen open for
                    // another try.
                    ViewTool.showToastShort(baseRes.getMsg());
                }
            }

            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
        });
    }
}
