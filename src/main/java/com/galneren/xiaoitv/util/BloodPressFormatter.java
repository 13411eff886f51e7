package com.galneren.xiaoitv.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class BloodPressFormatter implements IValueFormatter {
    private List<String> dataList;
    private float lastX;

    public BloodPressFormatter(List<String> dataList) {
        this.dataList = dataList;
        lastX = -1;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // lastX holds the previous entry's x. A repeated x prints the entry's own y, and a new x
        // prints value. Both are truncated to int.
        if (lastX == entry.getX()) {
            return String.valueOf((int) entry.getY());
        } else {
            lastX = entry.getX();
            return String.valueOf((int) value);
        }
    }
}
