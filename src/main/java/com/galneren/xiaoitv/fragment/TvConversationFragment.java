/*
 * Extends the library conversation screen so that a click on a message row acts as a click on that
 * message's content view. onResolveAdapter supplies the custom adapter and keeps a reference to
 * it. onViewCreated then finds the message list, hooks this class in as its item click listener
 * and hands the list to the adapter.
 */
package com.galneren.xiaoitv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.adapter.TvMessageListAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class TvConversationFragment extends ConversationFragment implements AdapterView.OnItemClickListener {
    protected TvMessageListAdapter adapter;
    protected AutoRefreshListView mList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up after super.onViewCreated, once the inherited layout containing rc_list is in
        // place.
        mList = (AutoRefreshListView) this.findViewById(view,R.id.rc_list);
        mList.setOnItemClickListener(this);
        // Relies on onResolveAdapter having run before this point; otherwise adapter is null here.
        adapter.setListView(mList);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        adapter = new TvMessageListAdapter(context);
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose rc_content is a ProviderContainerView are forwarded. The click goes to
        // the view that container last inflated, and other rows ignore the click.
        View content = view.findViewById(R.id.rc_content);
        if (content instanceof ProviderContainerView) {
            ((ProviderContainerView) content).getCurrentInflateView().performClick();
        }
    }
}
