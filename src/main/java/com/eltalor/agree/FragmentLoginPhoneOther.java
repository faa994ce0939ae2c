/*
 * Phone-number entry for SMS login. A text watcher enables the submit button only while the field
 * holds a number that RegexUtils accepts. Tapping it trims the input, hides the keyboard and
 * requests an SMS code. When the server replies, the host activity is reopened with the
 * verification-code fragment and that number.
 */
package com.eltalor.agree;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.BaseFragment;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.RegexUtils;
import com.eltalor.tools.ViewTool;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentLoginStatusPhoneOtherBinding;

public class FragmentLoginPhoneOther extends BaseFragment<FragmentLoginStatusPhoneOtherBinding> {
    public String content="";
    public static FragmentLoginPhoneOther newIntentFragment(String content){
        FragmentLoginPhoneOther mFragment =new FragmentLoginPhoneOther();
        return mFragment;
    }
    @Override
    public View initBinding(LayoutInflater inflate, ViewGroup container) {
        binding = FragmentLoginStatusPhoneOtherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                mActivity.finish();
            }
        });
        binding.tvOtherPhoneLoginEnter.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The trimmed text is what gets sent, so surrounding spaces don't reach the
                // request or the next screen.
                String phone = binding.etPhoneOther.getText().toString().trim();
                closeKeyWord();
                postSmsSend(phone);
            }
        });
    }
    @Override
    public void initView() {
        // Starts disabled with the dimmed background until the watcher sees a valid number.
        binding.tvOtherPhoneLoginEnter.setClickable(false);
        binding.tvOtherPhoneLoginEnter.setBackgroundResource(R.drawable.gradient_ok_btn_bg_a);
        binding.etPhoneOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The whole field is checked again after every edit, so deleting one digit of a
                // valid number disables the button again.
                if (RegexUtils.isMobilePhoneNumber(editable.toString())){
                    binding.tvOtherPhoneLoginEnter.setClickable(true);
                    binding.tvOtherPhoneLoginEnter.setBackgroundResource(R.drawable.gradient_ok_btn_bg);
                }else{
                    binding.tvOtherPhoneLoginEnter.setClickable(false);
                    binding.tvOtherPhoneLoginEnter.setBackgroundResource(R.drawable.gradient_ok_btn_bg_a);
                }
            }
        });
    }
    public void postSmsSend(String phone) {
        // The progress dialog is shown before the request and dismissed in fail.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postLoginSms(phone, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }
            @Override
            public void success(Object object) {
                BaseInfo mBaseInfo = (BaseInfo) object;
                // Opens the verification screen as soon as any reply arrives. A code other than 1
                // only adds a toast with the server message.
                ActivityLoginPhoneInfo.startToActivity(mActivity,"FragmentLoginVerificationCode",phone);
                if (mBaseInfo.getCode() != 1) {
                    ViewTool.showToastShort(mActivity, mBaseInfo.getMsg());
                }
            }
        });
    }
}
