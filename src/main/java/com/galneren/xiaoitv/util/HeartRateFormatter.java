/*
 * Chart value labels with the fraction dropped.
 */
package com.galneren.xiaoitv.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Point labels as whole numbers: 72.0 shows "72".
 */
public class HeartRateFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast truncates toward zero rather than rounding, so 72.9 also shows "72".
        return String.valueOf((int) value);
    }
}
