/*
 * Verification-code login step. It shows the masked phone, runs a 60-second resend lockout, and
 * submits the code once the input view reports completion. The check request either sends
 * unregistered users to profile completion or stores the token and opens home. On a successful
 * reply both branches finish the host activity. The resend button restarts the countdown and
 * requests a new SMS. The timer is closed before each start and when the fragment is destroyed,
 * because its callbacks write into binding views.
 */
package com.eltalor.agree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.add.ActivityPerfectUserInfo;
import com.eltalor.base.BaseFragment;
import com.eltalor.bean.UserBean;
import com.eltalor.db.UserPreferences;
import com.eltalor.home.ActivityHomeMain;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.app.UserRes;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.timer.BaseTimer;
import com.eltalor.timer.ReqTimerFace;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.eltalor.view.verificationcode.VerificationCodeInputView;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentLoginVerificationCodeBinding;

public class FragmentLoginVerificationCode extends BaseFragment<FragmentLoginVerificationCodeBinding>
        implements VerificationCodeInputView.OnInputListener {
    /**
     * Set by the factory to the host activity; the factory is the only caller of setContent.
     */
    public ActivityLoginPhoneInfo mContext;
    /**
     * Holds the full phone number from the host. It is used for display, for the login check and
     * for resending.
     */
    public String phone_code = "";
    public boolean isclick = false;
    public void setContent(ActivityLoginPhoneInfo mActivity) {
        mContext = mActivity;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }
    /**
     * Wires the host and the phone at construction time instead of through fragment arguments.
     */
    public static FragmentLoginVerificationCode newIntentFragment(ActivityLoginPhoneInfo mActivity,String phone_code) {
        FragmentLoginVerificationCode mFragment = new FragmentLoginVerificationCode();
        mFragment.setContent(mActivity);
        mFragment.setPhone_code(phone_code);
        return mFragment;
    }
    @Override
    public View initBinding(LayoutInflater inflate, ViewGroup container) {
        binding = FragmentLoginVerificationCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void setOnClickView() {
        binding.back.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Clears any typed digits before the host closes.
                binding.vcivCode3.clearCode();
                getActivity().finish();
            }
        });
        binding.tvSelfPhoneLoginEnter.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The lockout restarts before the request, so the button is already disabled while
                // the resend is in flight.
                startTimer();
                postSmsSend(phone_code);
            }
        });
    }
    @Override
    public void initView() {
        binding.vcivCode3.setOnInputListener(this);
        // Keeps the first 3 characters and everything from index 9 onward, e.g. "13812345678"
        // shows 138******78. The phone needs at least 9 characters, or substring throws.
        binding.tvGetVerificationCodeToPhone.setText(String.format("已发送到 %1$s******%2$s",
                phone_code.substring(0,3),
                phone_code.substring(9,phone_code.length())));
        isclick = false;
    }

    @Override
    public void finishCreateView() {
        // initView runs first, then the countdown starts, because the previous screen has just
        // requested a code.
        initView();
        startTimer();
    }

    @Override
    public void onComplete(String content) {
        LoggerEx.eLogText( "验证码输入完成:" + content);
        // Each completed entry sends one check request with the stored phone.
        getLoginCheckPhoneAcc(content);
    }
    public void getLoginCheckPhoneAcc(String code) {
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).getLoginCheckPhoneAcc(phone_code,code, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
            }
            @Override
            public void success(Object object) {
                UserRes mUserRes = (UserRes) object;
                // Only code 1 proceeds. is_register 0 opens profile completion with the phone; any
                // other value logs in directly.
                if (mUserRes.getCode() == 1) {
                    if (mUserRes.getData().getIs_register()==0) {
                        ActivityPerfectUserInfo.startToActivity(mActivity,phone_code);
                        mActivity.finish();
                    }else {
                        saveUser(mUserRes.getData().getUserinfo());
                        ActivityHomeMain.startToActivity(mActivity);
                        mActivity.finish();
                    }
                } else {
                    ViewTool.showToastShort(mActivity, mUserRes.getMsg());
                }
            }
        });
    }
    public void saveUser(UserBean userBean) {
        // Only the token is persisted here; the other fields of the bean are not stored.
        UserPreferences.getInstance().saveApiToken(userBean.getToken());
    }
    public void postSmsSend(String phone) {
        // Resend request. Code 1 makes the countdown label visible; any other code toasts the
        // server message.
        HttpManagerFun.getInstance().setLifecycleOwner(this).setDataBackCall().postLoginSms(phone, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {}

            @Override
            public void success(Object object) {
                BaseInfo mBaseInfo = (BaseInfo) object;
                if (mBaseInfo.getCode() == 1) {
                    binding.smsCode.setVisibility(View.VISIBLE);
                } else {
                    ViewTool.showToastShort(mActivity, mBaseInfo.getMsg());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the timer on destroy, because its tick and finish callbacks write to binding
        // views.
        BaseTimer.closeTimer();
    }

    public void startTimer() {
        // Any earlier countdown is closed first. Then the button is disabled and dimmed for 60,000
        // ms with ticks every 1,000 ms.
        BaseTimer.closeTimer();
        binding.tvSelfPhoneLoginEnter.setClickable(false);
        binding.tvSelfPhoneLoginEnter.setBackgroundResource(R.drawable.gradient_ok_btn_bg_a);
        BaseTimer.getInstance(60 * 1000L, 1000L).setReqParam(new ReqTimerFace() {
            @Override
            public void finishTimer() {
                super.finishTimer();
                // When the countdown ends, resend is enabled again and the countdown label is
                // hidden.
                binding.tvSelfPhoneLoginEnter.setClickable(true);
                binding.tvSelfPhoneLoginEnter.setBackgroundResource(R.drawable.gradient_ok_btn_bg);
                binding.smsCode.setVisibility(View.GONE);

            }
            @Override
            public void tickTimer(long millisUntilFinished) {
                super.tickTimer(millisUntilFinished);
                LoggerEx.eLogText("秒后可重新发送:" + millisUntilFinished);
                binding.smsCode.setVisibility(View.VISIBLE);
                // Integer division floors the remaining time, e.g. 59,400 ms displays as 59.
                TextSpan.getInstance().with(binding.smsCode)
                        .addString(millisUntilFinished / 1000 +"",R.color.colorAccent)
                        .addString("秒后可重新发送",R.color.gray9)
                        .endSpan();
            }
        }).start();
    }

    @Override
    public void onInput() {
    }
}
