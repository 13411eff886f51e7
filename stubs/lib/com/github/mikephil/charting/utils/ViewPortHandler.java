/* Stand-in for MPAndroidChart's ViewPortHandler (the library is not available here): the area of
 * the chart view the data is drawn into, in pixels. The chart sets it before each draw. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Keeps only the content rectangle, unlike MPAndroidChart's ViewPortHandler, which also holds the
 * chart size, offsets and zoom and pan matrix.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
