/* Stand-in for MPAndroidChart's IScatterDataSet (the library is not available here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {

    ScatterChart.ScatterShape getScatterShape();

    /** Shape size in dp. */
    float getScatterShapeSize();

    /** Hole radius in dp; 0 draws no hole. */
    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();
}
