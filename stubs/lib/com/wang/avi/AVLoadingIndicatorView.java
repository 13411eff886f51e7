/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi, not available here): a plain spinner shown
 * while something loads.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        // The real AVLoadingIndicatorView is a View that draws the animation named by its
        // indicatorName attribute; here the attributes only feed a plain ProgressBar.
        super(context, attrs);
        setIndeterminate(true);
    }
}
