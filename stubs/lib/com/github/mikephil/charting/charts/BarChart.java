/* Stand-in for MPAndroidChart's BarChart (the library is not available here): draws each bar entry
 * as a stack of segments (segment k in the set's colour k), and a value label in each segment,
 * asking the value formatter once per segment, bottom segment first, with the segment's value. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** When true the x range is widened by half a bar on each side, so edge bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    public boolean isFitBarsEnabled() {
        return mFitBars;
    }

    @Override
    protected float dataXMin() {
        return mFitBars ? mData.getXMin() - mData.getBarWidth() / 2f : mData.getXMin();
    }

    @Override
    protected float dataXMax() {
        return mFitBars ? mData.getXMax() + mData.getBarWidth() / 2f : mData.getXMax();
    }

    private static float[] segments(BarEntry e) {
        return e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            // Every entry is drawn, whatever mPhaseX is; in MPAndroidChart an x animation draws
            // only the first ceil(count × phaseX) bars.
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                float[] vals = segments(e);
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    // Each segment starts where the last one ended, whatever its sign;
                    // MPAndroidChart stacks positive values up from zero and negative values down
                    // from zero, each side separately.
                    float top = base + vals[k];
                    mPaint.setColor(set.getColor(k));
                    float y1 = toPixelY(base * mPhaseY);
                    float y2 = toPixelY(top * mPhaseY);
                    canvas.drawRect(left, Math.min(y1, y2), right, Math.max(y1, y2), mPaint);
                    base = top;
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        // Values are drawn for every set and entry; MPAndroidChart draws them only when the set
        // has values enabled and the entry count is below the chart's max visible value count.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            prepareValuePaint(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float px = toPixelX(e.getX());
                float[] vals = segments(e);
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float top = base + vals[k];
                    float middle = (toPixelY(base * mPhaseY) + toPixelY(top * mPhaseY)) / 2f;
                    String text = formatValue(set, vals[k], e, s);
                    canvas.drawText(text, px, middle + mPaint.getTextSize() / 3f, mPaint);
                    base = top;
                }
            }
        }
    }
}
