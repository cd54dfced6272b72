/* Stand-in for Android-PickerView 3.2.7 (com.contrarywind:Android-PickerView), which is not served. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Picks an option from one list, or an option and one of its sub-options from two linked lists.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final RelativeLayout rv_top_bar;
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;

    private OptionsPickerView(Builder builder) {
        super(builder);
        rv_top_bar = topBar;
        mListener = builder.listener;
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel2.setVisibility(View.GONE);
        mWheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fillSecond(newValue));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        fill(mWheel1, options1);
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillSecond(mWheel1.getValue());
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mWheel1.setValue(option1);
        fillSecond(mWheel1.getValue());
        mWheel2.setValue(option2);
    }

    private void fillSecond(int option1) {
        if (mOptions2 != null) {
            fill(mWheel2, option1 < mOptions2.size() ? mOptions2.get(option1) : null);
        }
    }

    private static void fill(NumberPicker wheel, List<?> options) {
        int count = options == null ? 0 : options.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void returnData(View submitButton) {
        if (mListener != null && mOptions1 != null && !mOptions1.isEmpty()) {
            mListener.onOptionsSelect(mWheel1.getValue(), mOptions2 != null ? mWheel2.getValue() : 0, 0, submitButton);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BaseBuilder<Builder> {

        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int sizeSp) {
            contentTextSize = sizeSp;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView<>(this);
        }
    }
}
