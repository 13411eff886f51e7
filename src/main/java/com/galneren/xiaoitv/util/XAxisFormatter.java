/*
 * Turns chart axis positions into text from a caller-supplied label list, held by reference.
 */
package com.galneren.xiaoitv.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X axis labels from a list: position i shows labels.get(i). Positions outside the list (the
 * charts pad the axis by half a unit on each side) show nothing.
 */
public class XAxisFormatter implements IAxisValueFormatter {
    private List<String> labels;

    public XAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        // The float is tested, not index, because (int) -0.5 is 0 and would otherwise show the
        // first label. With 7 labels, -0.5 and 6.5 give "", while 2.7 gives labels.get(2).
        if (labels == null || value < 0 || value > labels.size() - 1) {
            return "";
        }
        return labels.get(index);
    }

    @Override
    public int getDecimalDigits() {
        // Zero decimal digits, since labels are looked up by whole position.
        return 0;
    }
}
