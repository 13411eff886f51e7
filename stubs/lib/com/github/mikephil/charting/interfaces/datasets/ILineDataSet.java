/* Stand-in for MPAndroidChart's ILineDataSet (the library is not available here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    /** Line width in dp. */
    float getLineWidth();

    /** Colour of the circle of point number index, wrapping round the circle colours. */
    int getCircleColor(int index);
}
