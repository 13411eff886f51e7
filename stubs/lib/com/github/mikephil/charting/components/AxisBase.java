/* Stand-in for MPAndroidChart's AxisBase (the library is not available here): settings shared by the
 * x and y axes. A minimum/maximum that was not set is taken from the data when drawing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean mDrawGridLines = true;
    private boolean mCustomMin = false;
    private boolean mCustomMax = false;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private IAxisValueFormatter mValueFormatter;

    /** Used when no formatter was set: the value with no decimals when whole, else one. */
    private static final IAxisValueFormatter DEFAULT_FORMATTER = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The library's default formatter instead uses a digit count derived from the axis
            // label spacing, and it groups thousands.
            if (value == (int) value) {
                return String.valueOf((int) value);
            }
            return String.format(java.util.Locale.US, "%.1f", value);
        }

        @Override
        public int getDecimalDigits() {
            return 1;
        }
    };

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return mCustomMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter;
    }
}
