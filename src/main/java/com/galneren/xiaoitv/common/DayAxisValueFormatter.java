package com.galneren.xiaoitv.common;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatter implements IAxisValueFormatter {

    protected String[] mMonths = new String[] {};

    /**
     * The array is kept by reference, not copied.
     */
    public DayAxisValueFormatter(String[] months) {
        mMonths = months;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // "value" represents the position of the label on the axis (x or y)
        int val = (int)value;
        // The index wraps and the float is truncated toward zero. With 7 labels, a value of 8.6
        // becomes 8, which gives index 1.
        return mMonths[val % mMonths.length];
    }

    /** this is only needed if numbers are returned, else return 0 */
    @Override
    public int getDecimalDigits() { return 0; }
}
