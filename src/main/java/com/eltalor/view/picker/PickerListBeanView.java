/*
 * Shows the names of a PickerBean list in a NumberPicker wheel and reports the bean at the newly
 * selected position. setData maps list indices directly to picker values 0 to size-1, so the value
 * handed to the change listener is also the index into the stored list.
 */
package com.eltalor.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.eltalor.dialog.util.PickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择器：显示 PickerBean 的名称，滚动选中时回调 onSelectListener。
 */
public class PickerListBeanView extends NumberPicker {
    private List<PickerBean> data = new ArrayList<>();

    public interface onSelectListener {
        void onSelect(PickerBean bean);
    }

    public PickerListBeanView(Context context) {
        this(context, null);
    }

    public PickerListBeanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 只能滚动选择，不弹输入法
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<PickerBean> data) {
        this.data = data;
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        // Displayed values are cleared before the range changes, so the old names array is never
        // indexed with the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(names.length - 1, 0));
        // An empty list still gets one blank entry, because the maximum is clamped to 0 and value
        // 0 must have a label.
        setDisplayedValues(names.length == 0 ? new String[]{""} : names);
    }

    public void setIsLoop(boolean loop) {
        setWrapSelectorWheel(loop);
    }

    public void setSelected(int index) {
        setValue(index);
    }

    public void setOnSelectListener(onSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onSelect(data.get(newVal));
            }
        });
    }
}
