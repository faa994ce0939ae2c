/*
 * Container screen for the bank card pages: the caller passes a title and a page key, and initFl
 * shows the matching fragment in fl_main under that title. There are two ways to start it. A plain
 * start just opens the screen; a start through an ActivityResultLauncher lets a page such as the
 * add form report RESULT_OK back to the caller. The edit page also needs a BankBean under
 * "final_value", which only the launcher form can carry, through its prefilled Intent.
 */
package com.eltalor.my.bank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.eltalor.base.BaseActivity;
import com.eltalor.http.module.bean.BankBean;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.system.WindowSystem;
import com.eltalor.tools.$;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivitySetInfoBinding;

public class ActivityBankInfo extends BaseActivity<ActivitySetInfoBinding> {
    public String s_title = "";
    public String type = "";
    public String value = "";
    public BankBean bankBean;

    public static void startToActivity(Context context, String title, String key) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityBankInfo.class);
        intent.putExtra("final_title", title);
        intent.putExtra("final_fragment_flag", key);
        context.startActivity(intent);
    }

    /**
     * The caller's intent keeps any extras it already holds, such as the BankBean for editing; the
     * class is set with the application context because no activity context is passed in.
     */
    public static void startToActivity(ActivityResultLauncher launcher, Intent intent, String title, String key) {
        intent.setClass($.sAppContext, ActivityBankInfo.class);
        intent.putExtra("final_title", title);
        intent.putExtra("final_fragment_flag", key);
        launcher.launch(intent);
    }

    @Override
    public void finish() {
        super.finish();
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
                finish();
            }
        });
    }

    @Override
    public void initView() {
        Intent data = getIntent();
        // Both start methods put extras, so getExtras() has a bundle here; the empty default
        // covers a missing key.
        s_title = data.getExtras().getString("final_title", "");
        type = data.getExtras().getString("final_fragment_flag", "");
        // Null unless the caller put a BankBean under this key.
        bankBean = data.getExtras().getParcelable("final_value");
        initFl();
    }

    /**
     * The switch keys match the fragment class names; an unknown key shows only the title over an
     * empty container.
     */
    public void initFl() {
        binding.title.setText(s_title);
        switch (type) {
            //银行卡列表
            case "FragmentBankList": {
                FragmentBankList fragmentBankList = FragmentBankList.newFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragmentBankList).commit();
                break;
            }
            //添加银行卡
            case "FragmentBankAdd": {
                FragmentBankAdd fragment = FragmentBankAdd.newFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
                break;
            }
            //编辑银行卡
            case "FragmentBankEdit": {
                // Without a card to edit, no fragment is added and the screen stays empty apart
                // from the title.
                if(bankBean==null){
                    return;
                }
                FragmentBankEdit fragment = FragmentBankEdit.newFragment(bankBean);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commit();
                break;
            }
            //选择银行卡
            case "FragmentBankListChoice": {
                FragmentBankListChoice fragmentBankList = FragmentBankListChoice.newFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragmentBankList).commit();
                break;
            }
        }
    }
    public void setValueResult() {
    }
}
