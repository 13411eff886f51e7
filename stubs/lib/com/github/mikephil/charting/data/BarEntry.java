/* Stand-in for MPAndroidChart's BarEntry (the library is not available here): a stacked bar at x.
 * Its y is the sum of its segments; segments are drawn bottom-up in array order. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] mYVals;

    /**
     * Unlike the library, no positive or negative sums or stack ranges are kept.
     */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }
}
