/*
 * Lets the user pick a birth date and hands it back to the host activity as a result. initView
 * sets up the picker. Its callback keeps birthday current, and the Next button puts that value
 * under "final_value" with RESULT_OK before finishing. Back finishes without setting a result.
 */
package com.eltalor.agree;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalor.base.BaseFragment;
import com.eltalor.date_select.DateTool;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.eltalor.view.picker.CustomDatePickerView;
import com.eltalor.view.picker.DateFormatUtils;
import com.elridex.mm.databinding.FragmentChoiceAgeBinding;

public class FragmentChoiceAge extends BaseFragment<FragmentChoiceAgeBinding> {
    /**
     * Default used as the first selection and returned if the picker is never scrolled. Each
     * selection replaces it with a year-month-day string.
     */
    public String birthday = "2001-1-1";
    public static FragmentChoiceAge newIntentFragment(){
        FragmentChoiceAge mFragment =new FragmentChoiceAge();
        return mFragment;
    }
    @Override
    public View initBinding(LayoutInflater inflate, ViewGroup container) {
        binding = FragmentChoiceAgeBinding.inflate(getLayoutInflater());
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
        binding.tvCreateNext.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                Intent intent = new Intent();
                // Sends whatever birthday holds at tap time, which is either the last scrolled
                // date or the default.
                intent.putExtra("final_value", birthday);
                getSupportActivity().setResult(Activity.RESULT_OK, intent);
                getSupportActivity().finish();
            }
        });
    }
    @Override
    public void initView() {
        initCusDateChoice();
    }

    public void initCusDateChoice() {
        // The current time is the upper bound, so a future date can't be chosen. The lower bound
        // is fixed at 1975-01-01 18:00.
        String nowDate = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        binding.datePicker.init(new CustomDatePickerView.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                birthday = DateTool.getDateTime(timestamp, "%Y-%m-%d");
                LoggerEx.eLogText( "birthday:" + birthday);
            }
        },"1975-01-01 18:00", nowDate);
        // The scroll and animation options are set after init, and the default selection is
        // applied last.
        binding.datePicker.setScrollLoop();
        binding.datePicker.setCanShowAnim(true);
        binding.datePicker.initScrollUnit();
        LoggerEx.eLogText( "datestr:" + birthday);
        //设置显示默认选中时间
        binding.datePicker.setSelectedTime(birthday, false);
    }
}
