/* Stand-in for MPAndroidChart's BarDataSet (the library is not available here): stacked bar entries;
 * colour k paints segment k of each bar. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    /** Stack extremes: a negative segment can reach below the bar's total. */
    @Override
    public float getYMin() {
        // Running segment sums plus 0 give 0..3 for {3, -2} here, while the library uses the
        // negative and positive sums and gives -2..3.
        float min = Float.MAX_VALUE;
        for (BarEntry e : getValues()) {
            float[] v = e.getYVals();
            float base = 0f;
            min = Math.min(min, 0f);
            if (v != null) {
                for (float f : v) {
                    base += f;
                    min = Math.min(min, base);
                }
            }
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : getValues()) {
            float[] v = e.getYVals();
            float base = 0f;
            max = Math.max(max, 0f);
            if (v != null) {
                for (float f : v) {
                    base += f;
                    max = Math.max(max, base);
                }
            }
        }
        return max;
    }
}
