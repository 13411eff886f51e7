/* Stand-in for MPAndroidChart's ScatterDataSet (the library is not available here): points drawn as
 * a shape, optionally with a hole of another colour. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    /**
     * No setter here, while the library's setScatterShapeSize changes this size.
     */
    private float mShapeSize = 15f;
    private float mHoleRadius = 0f;
    private int mHoleColor = 0;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setScatterShapeHoleRadius(float radius) {
        mHoleRadius = radius;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mHoleRadius;
    }

    public void setScatterShapeHoleColor(int color) {
        mHoleColor = color;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mHoleColor;
    }
}
