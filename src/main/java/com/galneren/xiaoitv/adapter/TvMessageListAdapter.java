/*
 * Extends the Rong message list adapter for the TV chat screen. After each data change it scrolls
 * the attached list to its last row and shows or hides a "no chat" placeholder in the host
 * Activity: hidden when there are messages, shown when there are none. Scrolling happens only
 * after setListView has supplied the list.
 */
package com.galneren.xiaoitv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galneren.xiaoitv.R;

import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class TvMessageListAdapter extends MessageListAdapter {
    protected Context context;
    protected AutoRefreshListView listView;

    public TvMessageListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the list to scroll and right away syncs the placeholder with the current count, so it
     * is correct before the first data change.
     */
    public void setListView(AutoRefreshListView listView) {
        this.listView = listView;

        // The placeholder is looked up only when the context is an Activity, and it is left alone
        // when the layout has no no_chat view.
        if(context instanceof Activity) {
            View view = ((Activity)context).findViewById(R.id.no_chat);
            if(view != null) {
                if (getCount() > 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The superclass call comes first so that getCount below reflects the new data.
        super.notifyDataSetChanged();

        if(listView != null) {
            // Selecting the last index scrolls the list to its newest row after every data change.
            listView.setSelection(this.getCount() - 1);
        }

        if(context instanceof Activity) {
            View view = ((Activity)context).findViewById(R.id.no_chat);
            if(view != null) {
                if (this.getCount() > 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
