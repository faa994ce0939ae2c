/*
 * Form for adding a bank card. Watchers copy each trimmed field into a string as the user types,
 * and the switch sets the default flag to "1" or "0". Submit checks the four text fields in order,
 * stops at the first empty one with its own prompt, then posts all five values. On code 1 the host
 * activity sets RESULT_OK and closes, which a caller that started it through a launcher receives.
 */
package com.eltalor.my.bank;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.eltalor.base.BaseFragment;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.MyWatcher;
import com.elridex.mm.databinding.FragmentBankAddBinding;

public class FragmentBankAdd extends BaseFragment<FragmentBankAddBinding> {
    public String up_name = "";
    public String up_bank = "";
    public String up_bank_sub = "";
    public String up_ic_num = "";
    /**
     * Default flag, sent as "0" or "1"; it stays "0" until the switch changes, whatever state the
     * switch starts in.
     */
    public String up_def_sel = "0";

    public static FragmentBankAdd newFragment( ) {
        return new FragmentBankAdd();
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = FragmentBankAddBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOnClickView() {
        //初始化输入框
        binding.bankUserName.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input made only of spaces counts as empty in apiBankAdd.
                up_name = s.toString().trim();
            }
        });
        binding.bankName.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_bank = s.toString().trim();
            }
        });
        binding.bankMarginName.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_bank_sub = s.toString().trim();
            }
        });
        binding.bankIcNum.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_ic_num = s.toString().trim();
            }
        });
        binding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    up_def_sel = "1";
                } else {
                    up_def_sel = "0";
                }
            }
        });
        binding.sub.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                apiBankAdd();
            }
        });
    }

    /**
     * 添加银行卡
     */
    public void apiBankAdd() {
        // Checked in screen order: name, bank, branch, card number. Only the first empty field is
        // reported; for example, with the name filled and the bank empty, only the bank prompt
        // shows.
        if (up_name.equals("")) {
            ViewTool.showToastShort("请输入姓名");
            return;
        }
        if (up_bank.equals("")) {
            ViewTool.showToastShort("请输入开户行");
            return;
        }
        if (up_bank_sub.equals("")) {
            ViewTool.showToastShort("请输入开户支行名称");
            return;
        }
        if (up_ic_num.equals("")) {
            ViewTool.showToastShort("请输入开户银行卡号");
            return;
        }
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance()
                .setLifecycleOwner(this)
                .postUserMyBankAdd(up_name, up_bank, up_bank_sub, up_ic_num, up_def_sel, new HttpManagerFun.DataBackCall() {
                    @Override
                    public void fail() {
                        ViewTool.dismissProgressDialog();
                    }

                    @Override
                    public void success(Object bean) {
                        BaseInfo res = (BaseInfo) bean;
                        // Code 1 returns RESULT_OK with an empty intent and closes the host. Any
                        // other code only shows the server message and leaves the form filled, so
                        // the user can try again.
                        if (res.getCode() == 1) {
                            ViewTool.showToastShort(res.getMsg());
                            Intent intent = new Intent();
                            mActivity.setResult(Activity.RESULT_OK, intent);
                            mActivity.finish();
                        } else {
                            ViewTool.showToastShort(res.getMsg());
                        }
                    }

                });
    }
}
