package com.galneren.xiaoitv.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.galneren.xiaoitv.adapter.WheelViewAdapter;
import com.galneren.xiaoitv.listener.OnWheelChangedListener;
import com.galneren.xiaoitv.listener.OnWheelClickedListener;
import com.galneren.xiaoitv.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker for the remote: it shows the current item of its WheelViewAdapter with a few
 * neighbours above and below (dimmed). D-pad up/down moves one item and reports to the scrolling
 * and changed listeners; OK reports the current item to the clicked listeners.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 3;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setFocusable(true);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * @param count rows shown at once, the current one in the middle (odd numbers look best)
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (currentItem > 0) {
                    scrollBy(-1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (currentItem < itemsCount() - 1) {
                    scrollBy(1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (itemsCount() > 0) {
                    for (OnWheelClickedListener l : clickingListeners) {
                        l.onItemClicked(this, currentItem);
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void scrollBy(int items) {
        for (OnWheelScrollListener l : scrollingListeners) {
            l.onScrollingStarted(this);
        }
        setCurrentItem(currentItem + items);
        for (OnWheelScrollListener l : scrollingListeners) {
            l.onScrollingFinished(this);
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Lays out the visible rows again; rows outside the adapter's range are its empty items.
     */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        int count = itemsCount();
        for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
            View row = (i >= 0 && i < count) ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
            if (row == null) {
                continue;
            }
            row.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(row);
        }
    }
}
