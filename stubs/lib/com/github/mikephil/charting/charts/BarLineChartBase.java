/* Stand-in for MPAndroidChart's BarLineChartBase (the library is not available here): the part of
 * the bar, line and scatter charts that lays out the plot, scales values into it and draws the
 * axes (x labels through the x axis' value formatter at whole x positions), the legend, and then
 * the data through the subclass. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Locale;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(true);
    protected final YAxis mAxisRight = new YAxis(false);

    /** Ranges of the current draw. */
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** X range of the data alone, before the x axis' own minimum/maximum apply. */
    protected float dataXMin() {
        return mData.getXMin();
    }

    protected float dataXMax() {
        return mData.getXMax();
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        layoutContent();
        RectF r = mViewPortHandler.getContentRect();
        drawYAxis(canvas, mAxisLeft, r);
        drawYAxis(canvas, mAxisRight, r);
        drawXAxis(canvas, r);
        canvas.save();
        canvas.clipRect(r);
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);
        drawLegend(canvas, r);
    }

    private void computeRanges() {
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataXMin();
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataXMax();
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax = mXMin + 1f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float space = (yMax - yMin) * 0.1f;
        if (space == 0f) {
            space = Math.max(1f, Math.abs(yMax) * 0.1f);
        }
        // Both y axes take this one range, built from the left axis' settings and all the data; in
        // MPAndroidChart each axis gets its own range from the sets that depend on it and from its
        // own minimum and maximum.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yMin - space;
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : yMax + space;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    private void layoutContent() {
        float pad = dp(8f);
        float left = pad;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad - dp(getExtraBottomOffset());
        if (mAxisLeft.isEnabled()) {
            left += yLabelWidth(mAxisLeft) + dp(4f);
        }
        if (mAxisRight.isEnabled()) {
            right -= yLabelWidth(mAxisRight) + dp(4f);
        }
        if (mXAxis.isEnabled()) {
            float h = dp(mXAxis.getTextSize()) + dp(4f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= h;
            } else {
                top += h;
            }
        }
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(6f);
        }
        mViewPortHandler.setContentRect(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    /**
     * Maps the full range straight onto the content rectangle, with no zoom or scroll;
     * MPAndroidChart's bar and line charts pan and pinch-zoom by default through a transform
     * matrix.
     */
    protected float toPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mXMin) / (mXMax - mXMin) * r.width();
    }

    protected float toPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYMin) / (mYMax - mYMin) * r.height();
    }

    /** Evenly spaced round label values covering the y range. */
    private float yStep() {
        double raw = (mYMax - mYMin) / 5.0;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        double step = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (step * mag);
    }

    private float yLabelWidth(YAxis axis) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        IAxisValueFormatter f = axis.getValueFormatter();
        return Math.max(mPaint.measureText(f.getFormattedValue(mYMin, axis)),
                mPaint.measureText(f.getFormattedValue(mYMax, axis)));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF r) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = axis.isLeft() ? r.left : r.right;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(lineX, r.top, lineX, r.bottom, mPaint);

        float step = yStep();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(axis.isLeft() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = axis.isLeft() ? r.left - dp(4f) : r.right + dp(4f);
        for (float v = (float) Math.ceil(mYMin / step) * step; v <= mYMax + step * 0.001f; v += step) {
            float y = toPixelY(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFDDDDDD);
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), textX, y + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? r.bottom : r.top;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(r.left, lineY, r.right, lineY, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? r.bottom + dp(2f) + mPaint.getTextSize() : r.top - dp(4f);
        // Labels fall only on whole x values at least one apart, about 13 at most; MPAndroidChart
        // aims for the axis' label count, 6 by default, and can put labels at fractions unless
        // granularity is set.
        int step = Math.max(1, (int) Math.ceil((mXMax - mXMin) / 12f));
        for (int x = (int) Math.ceil(mXMin); x <= mXMax; x += step) {
            float px = toPixelX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFDDDDDD);
                canvas.drawLine(px, r.top, px, r.bottom, mPaint);
            }
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x, mXAxis), px, textY, mPaint);
        }
    }

    private void drawLegend(Canvas canvas, RectF r) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        float x = r.left;
        float y = getHeight() - dp(4f) - dp(getExtraBottomOffset());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        // One entry per set, in the set's first colour; MPAndroidChart gives a stacked bar set one
        // entry per stack colour, labelled from its stack labels.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size + dp(4f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + dp(12f);
        }
    }

    /** Text for a value: the set's formatter, or the value with no decimals when whole, else one. */
    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry e, int dataSetIndex) {
        IValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        }
        // With no formatter set, whole values show no decimals and others show one (3 gives "3",
        // 2.5 gives "2.5"); MPAndroidChart falls back to a default formatter that uses one decimal
        // count for all values, worked out from the chart's value range.
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    protected void prepareValuePaint(IDataSet<? extends Entry> set) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(set.getValueTextColor());
    }

    /** Number of a set's entries shown at the current x animation phase. */
    protected int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }
}
