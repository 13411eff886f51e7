package com.galneren.xiaoitv.listener;

import com.galneren.xiaoitv.view.WheelView;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when wheel view is scrolling
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when wheel view started scrolling
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when wheel view finished scrolling
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView wheel);
}
