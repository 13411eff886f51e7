/* Stand-in for MPAndroidChart's ScatterChart (the library is not available here): draws each point
 * as its set's shape in the set's colour (with a hole of the hole colour when a hole radius is set)
 * and writes the value formatter's text above it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

public class ScatterChart extends BarLineChartBase<ScatterData> {

    /**
     * The library also has TRIANGLE, CROSS, X, CHEVRON_UP and CHEVRON_DOWN.
     */
    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IScatterDataSet set : mData.getDataSets()) {
            float half = dp(set.getScatterShapeSize()) / 2f;
            float hole = dp(set.getScatterShapeHoleRadius());
            int n = visibleCount(set);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY() * mPhaseY);
                mPaint.setColor(set.getColor(i));
                if (set.getScatterShape() == ScatterShape.CIRCLE) {
                    canvas.drawCircle(px, py, half, mPaint);
                } else {
                    canvas.drawRect(px - half, py - half, px + half, py + half, mPaint);
                }
                if (hole > 0f) {
                    mPaint.setColor(set.getScatterShapeHoleColor());
                    // The hole is always a circle here, while the library draws a square shape's
                    // hole as a square.
                    canvas.drawCircle(px, py, Math.min(hole, half), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IScatterDataSet set = mData.getDataSetByIndex(s);
            prepareValuePaint(set);
            float half = dp(set.getScatterShapeSize()) / 2f;
            int n = visibleCount(set);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(formatValue(set, e.getY(), e, s), toPixelX(e.getX()),
                        toPixelY(e.getY() * mPhaseY) - half - dp(4f), mPaint);
            }
        }
    }
}
