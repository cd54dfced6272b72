/* Stand-in for Android-PickerView 3.2.7 (com.contrarywind:Android-PickerView), which is not served. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and time within a range on up to six wheels: year, month, day, hour, minute,
 * second. The type flags say which wheels show; hidden ones keep the value of the date set.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final boolean mCyclic;

    private TimePickerView(Builder builder) {
        super(builder);
        mListener = builder.listener;
        mCyclic = builder.cyclic;
        mStart = builder.start != null ? builder.start : date(1900, 0, 1);
        mEnd = builder.end != null ? builder.end : date(2100, 11, 31);
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = addWheel();
            String label = builder.labels[i];
            wheel.setFormatter(value -> value + label);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateRanges());
            mWheels[i] = wheel;
        }
        setDate(Calendar.getInstance());
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /** Turns the wheels to this date, kept within the range. */
    public void setDate(Calendar date) {
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < mWheels.length; i++) {
            updateRanges();
            mWheels[i].setValue(values[i]);
        }
        updateRanges();
    }

    /** Limits each wheel to the values the range allows under the wheels before it. */
    private void updateRanges() {
        int year = setRange(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        boolean startYear = year == mStart.get(Calendar.YEAR);
        boolean endYear = year == mEnd.get(Calendar.YEAR);
        int month = setRange(1, startYear ? mStart.get(Calendar.MONTH) + 1 : 1, endYear ? mEnd.get(Calendar.MONTH) + 1 : 12);
        boolean startMonth = startYear && month == mStart.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == mEnd.get(Calendar.MONTH) + 1;
        int days = date(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1, endMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : days);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
    }

    private int setRange(int index, int min, int max) {
        NumberPicker wheel = mWheels[index];
        if (wheel.getMinValue() != min || wheel.getMaxValue() != max) {
            wheel.setMinValue(min);
            wheel.setMaxValue(Math.max(min, max));
            wheel.setWrapSelectorWheel(mCyclic);
        }
        return wheel.getValue();
    }

    @Override
    protected void returnData(View submitButton) {
        if (mListener != null) {
            Calendar calendar = date(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue());
            calendar.set(Calendar.HOUR_OF_DAY, mWheels[3].getValue());
            calendar.set(Calendar.MINUTE, mWheels[4].getValue());
            calendar.set(Calendar.SECOND, mWheels[5].getValue());
            mListener.onTimeSelect(calendar.getTime(), submitButton);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BaseBuilder<Builder> {

        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar start;
        private Calendar end;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes and seconds show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setContentSize(int sizeSp) {
            contentTextSize = sizeSp;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** Text after each wheel's values: year, month, day, hours, minutes, seconds. */
        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The picker always shows in a dialog here. */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
