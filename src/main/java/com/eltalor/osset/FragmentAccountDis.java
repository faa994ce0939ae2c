/*
 * Runs the account-closing page: a five-second countdown locks the confirm button, then a dialog
 * collects a string that is posted to the server. initView starts the timer and disables the
 * button. tickTimer redraws the label with the seconds left, and finishTimer enables the button
 * and sets the plain label that the click handler checks. When the dialog returns its value,
 * postLoginOff runs 800 ms later, shows a progress dialog and reports the server answer as a
 * toast. The timer is reached through BaseTimer's static methods and is closed both before
 * starting and in onDestroy.
 */
package com.eltalor.osset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.BaseFragment;
import com.eltalor.dialog.FragmentDialogDisAccount;
import com.eltalor.dialog.util.DialogFragmentCallReq;
import com.eltalor.http.HttpManagerFun;
import com.eltalor.http.module.res.BaseInfo;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.timer.BaseTimer;
import com.eltalor.timer.ReqTimerFace;
import com.eltalor.tools.LoggerEx;
import com.eltalor.tools.ViewTool;
import com.eltalor.view.text.TextSpan;
import com.elridex.mm.R;
import com.elridex.mm.databinding.FragmentSetAccountDisBinding;

/**
 * 注销账号
 **/

public class FragmentAccountDis extends BaseFragment<FragmentSetAccountDisBinding> {
    public Context mContext;

    public void setContent(Context mContext) {
        this.mContext = mContext;
    }

    public static FragmentAccountDis newFragment() {
        return new FragmentAccountDis();
    }

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSetAccountDisBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setOnClickView() {
        // Finishing the host activity closes the whole detail screen, not just this fragment.
        binding.cancel.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                mActivity.finish();
            }
        });

        binding.dis.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // The label text is the real gate. During the countdown tickTimer writes a spanned
                // label with a count inside brackets, which never equals the plain text, so taps
                // do nothing. The dialog opens only after finishTimer sets exactly this string.
                if(binding.dis.getText().toString().equals("继续注销")){
                    FragmentDialogDisAccount fragmentDialogDisAccount = new FragmentDialogDisAccount(getActivity());
                    fragmentDialogDisAccount.setCallCurValue(new DialogFragmentCallReq() {
                        @Override
                        public void curSValue(String sValue) {
                            super.curSValue(sValue);
                            // Posting on the button's view runs the request on the main thread 800
                            // ms after the dialog callback, with sValue captured from that
                            // callback.
                            binding.dis.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    postLoginOff(sValue);
                                }
                            }, 800);
                        }
                    });
                    fragmentDialogDisAccount.show(getChildFragmentManager(), "comment");
                }
            }
        });
    }

    @Override
    public void initView() {
        // The button starts disabled and becomes clickable only in finishTimer. tickTimer also
        // disables it again on each tick.
        startTimer();
        binding.dis.setClickable(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the timer when the fragment is destroyed, so its callbacks stop writing to this
        // fragment's binding.
        BaseTimer.closeTimer();
    }

    public void startTimer() {
        // Closing first keeps a repeated start from leaving two countdowns driving the same
        // button.
        BaseTimer.closeTimer();
        // The arguments are 5000 ms in total with a 1000 ms step. The shown seconds use integer
        // division, so a tick at 4999 ms left displays 4.
        BaseTimer.getInstance(5000, 1000).setReqParam(new ReqTimerFace() {
            @Override
            public void finishTimer() {
                super.finishTimer();
                binding.dis.setClickable(true);
                binding.dis.setTextColor(getResources().getColor(R.color.gray3));
                binding.dis.setText("继续注销");
            }

            @Override
            public void tickTimer(long millisUntilFinished) {
                super.tickTimer(millisUntilFinished);
                LoggerEx.eLogText("秒后可重新发送:" + millisUntilFinished);
                TextSpan.getInstance().with(binding.dis).addString("继续注销（", R.color.gray9).addString(millisUntilFinished / 1000 + "", R.color.colorAccent).addString("）", R.color.gray9)
                        .endSpan();
                binding.dis.setClickable(false);
            }
        }).start();
    }

    public void postLoginOff(String sValue) {
        // The progress dialog shown here is dismissed in fail. success instead reports the result:
        // code 1 shows the submitted toast, and any other code shows the server's message.
        ViewTool.showProgressDialog(mActivity, "");
        HttpManagerFun.getInstance().setLifecycleOwner(this).postLoginOff(sValue, new HttpManagerFun.DataBackCall() {
            @Override
            public void fail() {
                ViewTool.dismissProgressDialog();
            }

            @Override
            public void success(Object obj) {
                // The cast expects the callback to deliver a BaseInfo for this request.
                BaseInfo baseInfo = (BaseInfo) obj;
                if (baseInfo.getCode() == 1) {
                    ViewTool.showToastShort("已提交注销");
                } else {
                    ViewTool.showToastShort(baseInfo.getMsg());
                }
            }
        });
    }

}
