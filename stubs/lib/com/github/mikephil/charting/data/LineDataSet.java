/* Stand-in for MPAndroidChart's LineDataSet (the library is not available here): points joined by a
 * line of one colour, each point marked by a circle of its own colour. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * The library's default width is 2.5, not 1.
     */
    private float mLineWidth = 1f;
    private List<Integer> mCircleColors = new ArrayList<>();

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(android.graphics.Color.rgb(140, 234, 255));
    }

    public void setLineWidth(float width) {
        // Stored unclamped here, while the library limits the width and converts it from dp to
        // pixels.
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColors(int... colors) {
        mCircleColors = new ArrayList<>();
        for (int c : colors) {
            mCircleColors.add(c);
        }
    }

    public List<Integer> getCircleColors() {
        return mCircleColors;
    }

    @Override
    public int getCircleColor(int index) {
        if (mCircleColors.isEmpty()) {
            return getColor();
        }
        return mCircleColors.get(index % mCircleColors.size());
    }
}
