package com.galneren.xiaoitv.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BloodPressFormatter implements IValueFormatter {
    private List<String> dataList;
    private float lastYvalue;

    public BloodPressFormatter(List<String> dataList) {
        this.dataList = dataList;
        lastYvalue = -1;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // lastYvalue holds the previous x, not a y. A repeated x prints the entry's own y, and a
        // new x prints value. Both are truncated to int.
        if (lastYvalue == entry.getX()) {
            return String.valueOf((int) entry.getY());
        } else {
            lastYvalue = entry.getX();
            return String.valueOf((int) value);
        }
    }
}
