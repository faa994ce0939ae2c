/*
 * Hosts one login-flow fragment picked by the "final_fragment_flag" extra and passes the phone
 * from the optional "final_value" extra to the fragments that need it. The two static launchers
 * build the intent, and initView reads it back before initFragmentView places the fragment into
 * fl_main. The phone-entry screen reopens this activity with the verification tag and the typed
 * number. The age picker gets no phone and returns its result through the activity.
 */
package com.eltalor.agree;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.eltalor.base.BaseActivity;
import com.eltalor.system.WindowSystem;
import com.elridex.mm.R;
import com.elridex.mm.databinding.ActivityLoginInfoBinding;

public class ActivityLoginPhoneInfo extends BaseActivity<ActivityLoginInfoBinding> {
    public String type_fragment="";
    public String phone="";
    /**
     * Puts only the fragment tag, so phone keeps its empty default; used for tags that need no
     * number.
     */
    public static void startToActivity(Context mContext,String type) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ActivityLoginPhoneInfo.class);
        mIntent.putExtra("final_fragment_flag",type);
        mContext.startActivity(mIntent);
    }
    /**
     * Also stores the phone under "final_value", which the verification-code fragment masks and
     * submits.
     */
    public static void startToActivity(Context mContext,String type,String phone) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ActivityLoginPhoneInfo.class);
        mIntent.putExtra("final_fragment_flag",type);
        mIntent.putExtra("final_value",phone);
        mContext.startActivity(mIntent);
    }
    @Override
    public void initWindow() {
        WindowSystem.setWindow(mActivity, "status_show_normal");
        WindowSystem.setDarkStatusIcon(mActivity,true);
    }

    @Override
    public View initBinding(LayoutInflater inflate) {
        binding = ActivityLoginInfoBinding.inflate(inflate);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        Intent mIntent = getIntent();
        // Both launchers always put the tag, so getExtras() has a bundle here. A missing tag reads
        // as "", which matches no case below.
        type_fragment = mIntent.getExtras().getString("final_fragment_flag","");
        // The phone is overwritten only when the extra exists, so launches without it keep "".
        if(mIntent.getExtras().containsKey("final_value")) {
            phone = mIntent.getExtras().getString("final_value","");
        }
        initFragmentView();
    }
    @Override
    public void setOnClickView() {

    }
    public void initFragmentView() {
        // Tags must match these strings exactly. An unknown tag leaves fl_main empty, and replace
        // swaps out any fragment already there.
        switch (type_fragment) {
            case "FragmentLoginPhoneOther":
                FragmentLoginPhoneOther mFragmentLoginPhoneOther =FragmentLoginPhoneOther.newIntentFragment("");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main,mFragmentLoginPhoneOther).commit();
                break;
            case "FragmentLoginVerificationCode":
                FragmentLoginVerificationCode mFragmentLoginVerificationCode =FragmentLoginVerificationCode.newIntentFragment(ActivityLoginPhoneInfo.this,phone);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, mFragmentLoginVerificationCode).commit();
                break;
            case "FragmentChoiceAge":
                FragmentChoiceAge mFragmentChoiceAge =FragmentChoiceAge.newIntentFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, mFragmentChoiceAge).commit();
                break;
        }
    }
}
