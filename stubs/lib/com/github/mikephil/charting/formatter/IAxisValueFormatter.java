/* Stand-in for MPAndroidChart's IAxisValueFormatter (the library is not available here):
 * turns an axis position into its label text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);

    /** Decimal digits the labels show; 0 when the labels are not numbers. */
    int getDecimalDigits();
}
