/* Stand-in for MPAndroidChart's YAxis (the library is not available here): a vertical axis on the
 * left or the right side of the plot. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private final boolean mLeft;

    /**
     * The library takes an AxisDependency, not a boolean.
     */
    public YAxis(boolean left) {
        mLeft = left;
    }

    public boolean isLeft() {
        return mLeft;
    }
}
