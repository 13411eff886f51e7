/* Stand-in for MPAndroidChart's LineChart (the library is not available here): joins each set's
 * points with a line in the set's colour, marks every point with a circle in its circle colour and
 * writes the value formatter's text above it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int n = visibleCount(set);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            for (int i = 1; i < n; i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(toPixelX(a.getX()), toPixelY(a.getY() * mPhaseY),
                        toPixelX(b.getX()), toPixelY(b.getY() * mPhaseY), mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                mPaint.setColor(set.getCircleColor(i));
                // The radius is fixed at 4 dp here, while the library uses the set's circle radius
                // (8 dp by default) and draws a hole.
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY() * mPhaseY), dp(4f), mPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            prepareValuePaint(set);
            int n = visibleCount(set);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawText(formatValue(set, e.getY(), e, s), toPixelX(e.getX()),
                        toPixelY(e.getY() * mPhaseY) - dp(8f), mPaint);
            }
        }
    }
}
