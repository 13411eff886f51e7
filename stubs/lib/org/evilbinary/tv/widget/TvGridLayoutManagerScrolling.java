/*
 * Stand-in for org.evilbinary.tv's TvGridLayoutManagerScrolling (not available here): a grid
 * layout manager that scrolls the focused item into view, as the D-pad moves the focus.
 */
package org.evilbinary.tv.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class TvGridLayoutManagerScrolling extends GridLayoutManager {

    public TvGridLayoutManagerScrolling(Context context, int spanCount) {
        super(context, spanCount);
    }
}
