/*
 * Lets the user file a withdrawal request. The screen shows the available balance and the fee and
 * rule text from the server, takes an amount and a bank card picked on another screen, and posts
 * them. finishCreateView fetches the user info and the rule. The launcher registered in initLaunch
 * stores the picked card in curBank, and a text watcher keeps up_money in step with the amount
 * field. addWithdraw checks that both are present, sends them as a map, and closes the screen when
 * the server returns code 1.
 */
package com.eltalor.my.money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.eltalor.base.App;
import com.eltalor.base.BaseActivity;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.RuleRes;
import com.eltalor.http.module.app.UserDetailRes;
import com.eltalor.http.module.bean.BankBean;
import com.eltalor.http.module.bean.RuleBean;
import com.eltalor.http.module.bean.UserDetailBean;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.my.bank.ActivityBankInfo;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.textWatcher.MyWatcher;
import com.eltalor.wap.HtmlUtil;
import com.elridex.mm.databinding.ActivityMoneyWithdrawAddBinding;

import java.util.HashMap;
import java.util.Map;

public class ActivityMoneyWithdrawSub extends BaseActivity<ActivityMoneyWithdrawAddBinding> {
    /**
     * Launcher for the bank card chooser; its callback fills curBank.
     */
    public ActivityResultLauncher refLauncher;
    /**
     * Trimmed text of the amount field, updated on every edit; an empty string means nothing has
     * been entered.
     */
    public String up_money = "";  //提交金额
    /**
     * Null until a card comes back from the chooser; each later pick replaces it.
     */
    public BankBean curBank;

    public static void startToActivity(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivityMoneyWithdrawSub.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity, true);
    }

    @Override
    public View initBinding(LayoutInflater inflater) {
        binding = ActivityMoneyWithdrawAddBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void initLaunch() {
        super.initLaunch();
        // The AndroidX result API requires registration before the activity is started; the
        // callback runs when the chooser returns.
        refLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        // Only RESULT_OK replies are read, so a cancelled chooser keeps the
                        // previous card. A missing "final_value" leaves curBank null and the label
                        // unchanged.
                        if (o.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = o.getData();
                            curBank = intent.getParcelableExtra("final_value");
                            if(curBank!=null) {
                                // The label shows the card holder name and the card number,
                                // separated by two tabs.
                                binding.moneyWithdrawBank.setText(String.format("%1$s\t\t%2$s",curBank.getName(),curBank.getCard_num()));
                            }
                        }
                    }
                });
    }


    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                App.getInstance().removeActivity(ActivityMoneyWithdrawSub.this);
            }
        });
        binding.layoutMe.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Opens the withdrawal record list, passing its title through the intent.
                ActivityMoneyWithdrawList.startToActivity(mActivity, "提现记录");
            }
        });
        binding.moneyAllHas.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The fill-all button does nothing until getUserInfo has stored userDetailBean.
                if (userDetailBean == null) {
                    return;
                }
                closeKeyWord();
                // setText fires the text watcher, so up_money also takes the full balance.
                binding.editWithdrawNum.setText(userDetailBean.getMoney());
            }
        });
        binding.editWithdrawNum.addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                up_money = s.toString().trim();
            }
        });
        binding.moneyWithdrawBank.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                closeKeyWord();
                Intent intent = new Intent();
                // Opens ActivityBankInfo through refLauncher with a title and a fragment name; the
                // initLaunch callback handles the picked card.
                ActivityBankInfo.startToActivity(refLauncher, intent,"选择银行卡", "FragmentBankListChoice");
            }
        });
        binding.subWithdraw.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                addWithdraw();
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void finishCreateView() {
        super.finishCreateView();
        getUserInfo();
        getRule();
    }

    /*-提现提交-*/
    public void addWithdraw() {
        // The amount is checked first, then the card; if either is missing, a toast shows and
        // nothing is sent.
        if (up_money.equals("")) {
            ViewTool.showToastShort("请输入金额");
            return;
        }
        if (curBank == null) {
            ViewTool.showToastShort("请选提现择银行卡");
            return;
        }
        // The amount goes out as the raw trimmed text, and the other four fields are copied from
        // the picked card.
        Map<String, Object> param = new HashMap<>();
        param.put("money", up_money);
        param.put("bank", curBank.getBank());
        param.put("name", curBank.getName());
        param.put("bank_sub", curBank.getBank_sub());
        param.put("card_num", curBank.getCard_num());
        HttpManagerFun.getInstance().setLifecycleOwner(this).postUserMyMoneyWithdrawAdd(param, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
            @Override
            public void success(Object obj) {
                BaseInfo logRes = ((BaseInfo) obj);
                // On code 1 the server message is shown and the screen closes; any other code
                // keeps it open with the input intact for another try.
                if (logRes.getCode() == 1) {
                    ViewTool.showToastShort(logRes.getMsg());
                    App.getInstance().removeActivity(ActivityMoneyWithdrawSub.this);
                } else {
                    ViewTool.showToastShort(mActivity, logRes.getMsg());
                }
            }
        });
    }

    /**
     * Set by setView from the user-info reply and read by the fill-all button.
     */
    UserDetailBean userDetailBean;  //用户信息详情

    public void getUserInfo() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserInfo(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object obj) {
                UserDetailRes logRes = ((UserDetailRes) obj);
                if (logRes.getCode() == 1) {
                    setView(logRes.getData());
                } else {
                    ViewTool.showToastShort(mActivity, logRes.getMsg());
                }
            }
        });
    }

    public void setView(UserDetailBean userDetailBean) {
        this.userDetailBean = userDetailBean;
        if (this.userDetailBean == null) {
            return;
        }
        // Only the available balance is shown on this screen.
        binding.moneyHasNum.setText(this.userDetailBean.getMoney());
    }

    public void getRule() {
        HttpManagerFun.getInstance().setLifecycleOwner(this).getUserMyMoneyWithdrawRule(new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object obj) {
                RuleRes logRes = ((RuleRes) obj);
                if (logRes.getCode() == 1) {
                    setRuleView(logRes.getData());
                } else {
                    ViewTool.showToastShort(mActivity, logRes.getMsg());
                }
            }
        });
    }

    public void setRuleView(RuleBean mData) {
        if (mData == null) {
            return;
        }
        LoggerEx.eLogText("setRuleView");
        // The fee is rat followed by a percent sign; for example, rat "5" shows 手续费：5%.
        binding.moneyTax.setText(String.format("手续费：%1$s", mData.getRat() + "%"));
        initWebView(mData.getRule());
    }

    public void initWebView(String content) {
        binding.webTestWap.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The rule text is wrapped by HtmlUtil and loaded with no base URL and no history URL.
        binding.webTestWap.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(content), "text/html", "UTF-8", null);
    }
}
