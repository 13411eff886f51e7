/* Stand-in for MPAndroidChart's IDataSet (the library is not available here): what a chart and its
 * data container read from any data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    List<T> getValues();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    List<Integer> getColors();

    /** The first colour. */
    int getColor();

    /** Colour number index, wrapping round the colour list. */
    int getColor(int index);

    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueTextColor(int color);

    int getValueTextColor();

    void setValueFormatter(IValueFormatter f);

    /** The formatter set, or null when none was set. */
    IValueFormatter getValueFormatter();
}
