/* Stand-in for MPAndroidChart's IValueFormatter (the library is not available here): turns a
 * drawn value (for stacked bars: one segment's value) into the text shown next to it. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
